/*
 * Abstract click listener that passes a tap to onMultiClick only when enough time has gone by
 * since the last accepted tap. Each instance keeps its own timestamp.
 */
package cn.albevo.photo.scanner.rai.listener;

import android.view.View;

/**
 * 防止重复点击：两次点击间隔小于 500ms 时忽略后一次
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY_TIME = 500;
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first tap always passes. For taps at t, t+300 and
        // t+500 ms, the middle one is dropped and the last passes because the check is >=. Dropped
        // taps do not move lastClickTime.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
