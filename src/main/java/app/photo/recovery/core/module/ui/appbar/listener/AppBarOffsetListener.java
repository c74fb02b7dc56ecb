/*
 * Shows the activity's bottom recover bar only while the app bar is fully collapsed, rechecked on
 * each offset change.
 */
package app.photo.recovery.core.module.ui.appbar.listener;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import cn.albevo.photo.scanner.rai.ui.old.retrieve.PhotoRecoverAnimActivity;

/**
 * 顶部收起后在底部显示恢复按钮
 */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final PhotoRecoverAnimActivity activity;

    public AppBarOffsetListener(PhotoRecoverAnimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when expanded and grows negative as the bar collapses. With a scroll
        // range of 300, -300 counts as collapsed and -299 does not.
        boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        activity.llBottomRecover.setVisibility(collapsed ? View.VISIBLE : View.GONE);
    }
}
