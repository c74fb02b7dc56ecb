/*
 * A ButterKnife-style binder for LoginActivity. It finds required views in the source view, writes
 * nine of them to activity fields, and gives six views debounced listeners that call
 * target.onViewClicked. unbind() clears the fields and listeners and may run only once.
 * Activity-side click throttling adds to the debouncing here.
 */
package cn.albevo.photo.scanner.rai.ui.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.XEditText;

import pic.shartine.mobile.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * These six views are held only so unbind() can detach their listeners.
     */
    private View submitView;
    private View qqView;
    private View wechatView;
    private View navigationLeftView;
    private View privacyPolicyView;
    private View agreementView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        // Missing ids or wrong view classes throw at once, so a layout change that drops a view
        // fails when binding.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = (Button) Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        this.submitView = view;
        // Each listener forwards to onViewClicked, which applies its own two-second check before
        // acting on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views have no click handling; they are only looked up, type-checked and stored.
        target.edKey = (XEditText) Utils.findRequiredViewAsType(source, R.id.ed_key, "field 'edKey'", XEditText.class);
        target.edUserName = (XEditText) Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", XEditText.class);
        target.ivHintQq = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_hint_qq, "field 'ivHintQq'", ImageView.class);
        target.ivHintWx = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_hint_wx, "field 'ivHintWx'", ImageView.class);
        target.llContainerCheckMode = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_container_check_mode, "field 'llContainerCheckMode'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_container_qq, "field 'llContainerQq' and method 'onViewClicked'");
        target.llContainerQq = (LinearLayout) Utils.castView(view2, R.id.ll_container_qq, "field 'llContainerQq'", LinearLayout.class);
        this.qqView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_container_wechat, "field 'llContainerWechat' and method 'onViewClicked'");
        target.llContainerWechat = (LinearLayout) Utils.castView(view3, R.id.ll_container_wechat, "field 'llContainerWechat'", LinearLayout.class);
        this.wechatView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = (TextView) Utils.castView(view4, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        this.privacyPolicyView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back arrow and the agreement text get listeners but no fields, so only their ids
        // must exist.
        View view5 = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        this.navigationLeftView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        this.agreementView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before this.target is cleared, so its fields can still
        // be reset.
        LoginActivity target = this.target;
        if (target == null) {
            // A second unbind() finds target null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind() call fail, even if a step below
        // throws.
        this.target = null;
        target.btnSubmit = null;
        target.edKey = null;
        target.edUserName = null;
        target.ivHintQq = null;
        target.ivHintWx = null;
        target.llContainerCheckMode = null;
        target.llContainerQq = null;
        target.llContainerWechat = null;
        target.tvPrivacyPolicy = null;
        // Detaching each listener releases the captured activity, so the views no longer keep it
        // reachable.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.qqView.setOnClickListener(null);
        this.qqView = null;
        this.wechatView.setOnClickListener(null);
        this.wechatView = null;
        this.privacyPolicyView.setOnClickListener(null);
        this.privacyPolicyView = null;
        this.navigationLeftView.setOnClickListener(null);
        this.navigationLeftView = null;
        this.agreementView.setOnClickListener(null);
        this.agreementView = null;
    }
}
