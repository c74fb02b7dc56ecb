/*
 * Shows the gold membership page on the same layout as the diamond page. onCreateViewAfter leaves
 * the privilege list without an adapter and binds the notice list to noticeList. It then fills the
 * header from LoginUtils and the stored is_all_lift_vip and vip_end_time values. init shows a
 * non-cancellable tip dialog and starts a 6-second timer handled by DelayConsumer and
 * DelayErrorConsumer. requestUserDetail and showOrderDetail both fetch user detail with signed
 * base parameters, each through a different observer. showUserDetail announces the result by
 * posting UserDetailEvent on the shared event bus.
 */
package cn.albevo.photo.scanner.rai.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.main.base.module.contract.GoldVipComboContract;
import app.core.main.base.module.dialog.NoticeDialog;
import app.core.main.base.module.model.event.user.UserDetailEvent;
import app.core.main.base.module.presenter.DelayConsumer;
import app.core.main.base.module.presenter.DelayErrorConsumer;
import app.core.main.base.module.presenter.GoldVipComboPresenter;
import app.core.main.base.module.presenter.UserDetailObserver;
import app.core.main.base.module.presenter.UserInfoObserver;

import cn.albevo.photo.scanner.rai.adapter.ComboHitAdapter;
import cn.albevo.photo.scanner.rai.base.BaseFragment;
import cn.albevo.photo.scanner.rai.core.bean.auth.UserDetailBean;
import cn.albevo.photo.scanner.rai.core.bean.order.CallbackGetOrderDetailBean;
import cn.albevo.photo.scanner.rai.ui.auth.LoginActivity;
import cn.albevo.photo.scanner.rai.util.LoginUtils;

import com.scanner.photo.app.shared.mvp.EventBusHolder;
import com.scanner.photo.app.shared.net.ApiUtil;
import com.scanner.photo.app.shared.util.RxSchedulers;

import common.app.storage.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import lib.app.photo.scanner.common.utils.ResultTransformer;

import pic.shartine.mobile.R;

public class GoldVipComboFragment extends BaseFragment<GoldVipComboPresenter> implements GoldVipComboContract {

    @BindView(R.id.rv_hit)
    public RecyclerView rvHit;
    @BindView(R.id.rv_privilege)
    public RecyclerView rvPrivilege;
    @BindView(R.id.tv_btn_submit)
    public TextView tvBtnSubmit;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_nilkname)
    public TextView tvNilkname;
    @BindView(R.id.tv_privilege_title)
    public TextView tvPrivilegeTitle;
    @BindView(R.id.tv_type_title)
    public TextView tvTypeTitle;

    public ComboHitAdapter hitAdapter;

    /**
     * No method here reassigns it, so hitAdapter and the notice dialog always share this same
     * list.
     */
    public List<String> noticeList = new ArrayList<>();

    /**
     * Created on the first notice click and reused afterwards.
     */
    public NoticeDialog noticeDialog;

    @Override
    public void requestUserDetail() {
        // Signs the base parameters, applies main-thread scheduling and ResultTransformer, then
        // subscribes UserDetailObserver. subscribeWith returns that observer, which is cast to
        // Disposable so the presenter can hold it.
        presenter.addSubscribe((Disposable) presenter.api.getUserDetail(ApiUtil.sign(ApiUtil.getBaseParams())).compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE).subscribeWith(new UserDetailObserver(presenter, presenter.view)));
    }

    @Override
    public void error() {

    }

    @Override
    public void showUserDetail(UserDetailBean detailBean) {
        // Only the event is posted; the detail bean itself is not passed along.
        EventBusHolder.Holder.INSTANCE.bus.post(new UserDetailEvent());
    }

    @Override
    public void init() {
        // Shows a dialog that cannot be cancelled. The timer then emits once after 6 seconds on
        // the computation scheduler and is delivered on the main thread. Success goes to
        // DelayConsumer and errors go to DelayErrorConsumer, and the subscription is registered
        // with the presenter.
        presenter.view.showNotCancelQMUITipDialog();
        // 6秒后在主线程回调
        presenter.addSubscribe(Observable.timer(6L, TimeUnit.SECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelayConsumer(presenter), new DelayErrorConsumer(presenter), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public void initPresenter() {
        // Creates the presenter only when none exists yet.
        if (presenter == null) {
            presenter = new GoldVipComboPresenter();
        }
    }

    @Override
    public void showOrderDetail(CallbackGetOrderDetailBean d) {
        // Reads nothing from the order detail argument; it requests user detail through the same
        // transformer chain as requestUserDetail.
        Observable observable = presenter.api.getUserDetail(ApiUtil.sign(ApiUtil.getBaseParams())).compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        // The observer is constructed with null in place of a view.
        UserInfoObserver observer = new UserInfoObserver(presenter, null);
        observable.subscribe(observer);
        presenter.addSubscribe(observer);
    }

    @Override
    public void onCreateViewAfter() {
        super.onCreateViewAfter();

        // With no adapter set, the privilege list shows nothing on this page.
        rvPrivilege.setAdapter(null);

        // The adapter shares the empty noticeList field, which nothing here refills.
        hitAdapter = new ComboHitAdapter(R.layout.item_vip_hit, noticeList);
        rvHit.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHit.setAdapter(hitAdapter);

        tvTypeTitle.setText("黄金会员套餐");
        tvPrivilegeTitle.setText("黄金会员特权");

        if (LoginUtils.isLogin()) {
            tvNilkname.setText(LoginUtils.getNickname());

            // A VIP gets the renew label. The stored is_all_lift_vip flag then chooses the
            // permanent text for the value 1, or the expiry date for any other value, including
            // the default 0.
            if (LoginUtils.isVip()) {
                tvBtnSubmit.setText("立即续费");

                int is_all_lift_vip = (Integer) DateFormatUtils.get("is_all_lift_vip", 0);
                if (is_all_lift_vip == 1) {
                    tvDate.setText("黄金会员有效期至永久");
                } else {
                    // The stored value must be a Long; it is converted from seconds to
                    // milliseconds before Date, so a stored 60 becomes 60000.
                    long vip_end_time = (Long) DateFormatUtils.get("vip_end_time", 0L) * 1000;
                    Date d1 = new Date(vip_end_time);
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    tvDate.setText(sf.format(d1) + "到期，购买后有效期将顺延");
                }
            } else {
                tvDate.setText("未获得黄金会员，购买后可享受黄金特权");
                tvBtnSubmit.setText("立即开通");
            }

            LoginUtils.isVip();
        } else {
            // A guest gets the visitor name, the log-in prompt and the open label on the button.
            tvNilkname.setText("游客模式");
            tvDate.setText("登录可体验");

            tvBtnSubmit.setText("立即开通");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rl_container_userinfo, R.id.ll_container_pay, R.id.iv_notice})
    public void onViewClicked(View v) {
        if (overtakeClickInterval()) {
            return;
        }
        switch (v.getId()) {
            // Only a guest gets a response here, and it is sent to LoginActivity; a logged-in
            // user's click reaches break with no action.
            case R.id.rl_container_userinfo:
                if (!LoginUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                break;
            case R.id.ll_container_pay:
                // A guest is sent to login before the pay popup step.
                if (!LoginUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                showPayPopup();
                break;
            case R.id.iv_notice:
                // The dialog is reused and given noticeList again on every click.
                if (noticeDialog == null) {
                    noticeDialog = new NoticeDialog(getActivity());
                    noticeDialog.setNoticeList(noticeList);
                } else {
                    noticeDialog.setNoticeList(noticeList);
                }
                noticeDialog.showDialog();
                break;
        }
    }

    @Override
    public int getViewId() {
        // Uses the same layout as DiamondVipComboFragment, so the ids bound above come from that
        // layout.
        return R.layout.fragment_combo_vip;
    }

    // 支付弹窗
    public final void showPayPopup() {
    }
}
