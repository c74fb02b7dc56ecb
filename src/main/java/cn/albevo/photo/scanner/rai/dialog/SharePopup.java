/*
 * Bottom share popup with five share targets and a cancel button, sliding in from and out to the
 * bottom. The constructor inflates the layout, looks up each view and gives each its own click
 * listener class. Every listener class receives this popup, and the four platform targets also
 * receive the Context. The listener field holds the callback interface, with one method per share
 * option, and is reachable through the popup handed to those click classes.
 */
package cn.albevo.photo.scanner.rai.dialog;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pic.shartine.mobile.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 分享弹窗
 */
public class SharePopup extends BasePopupWindow {

    /**
     * Reassigned each time onCreateContentView runs, so the view lookups always use the most
     * recently inflated layout.
     */
    public View contentView;
    public LinearLayout wechatLayout;
    public LinearLayout circleLayout;
    public LinearLayout qqLayout;
    public LinearLayout zoomLayout;
    public LinearLayout moreLayout;
    public TextView cancelView;
    // 按钮点击回调
    public OnShareClickListener listener;

    /**
     * contentView is set by onCreateContentView() first, or these lookups throw a NullPointerException.
     */
    public SharePopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        moreLayout = contentView.findViewById(R.id.ll_more);
        wechatLayout = contentView.findViewById(R.id.ll_wetchat);
        circleLayout = contentView.findViewById(R.id.ll_circle);
        qqLayout = contentView.findViewById(R.id.ll_qq);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        zoomLayout = contentView.findViewById(R.id.ll_zoom);

        cancelView.setOnClickListener(new ShareCancelClickListener(this));
        wechatLayout.setOnClickListener(new ShareWechatClickListener(this, context));
        circleLayout.setOnClickListener(new ShareCircleClickListener(this, context));
        qqLayout.setOnClickListener(new ShareQqClickListener(this, context));
        zoomLayout.setOnClickListener(new ShareZoomClickListener(this, context));
        moreLayout.setOnClickListener(new ShareMoreClickListener(this));


    }

    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_share);
        return contentView;
    }

    /**
     * 从底部滑入、滑出（BasePopup 把动画用在内容上）
     */
    @Override
    public Animator onCreateShowAnimator() {
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public Animator onCreateDismissAnimator() {
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public interface OnShareClickListener {
        void onShareWechat();

        void onShareCircle();

        void onShareQq();

        void onShareQzone();

        void onShareMore();
    }

}
