/*
 * Helpers for the system bars: color both bars from color resources and pick status bar icon
 * contrast from the color's brightness, make the status bar transparent with content drawn under
 * it, read the status bar height, and replace a color's alpha.
 */
package com.scanner.photo.recovery.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏与导航栏的颜色、透明和高度
 */
public class StatusBarUtil {

    /**
     * 状态栏、导航栏分别设为给定颜色资源，浅色状态栏时用深色图标
     */
    public static void setStatusBarColor(Activity activity, Window window, int statusBarColorRes, int navigationBarColorRes) {
        // Setting a bar color only works with the translucent flag cleared and system bar
        // background drawing turned on, so both flags are adjusted first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        // Dark icons are used when the status bar color counts as light, white icons otherwise.
        setLightStatusBar(window, isLight(statusBarColor));
    }

    /**
     * 全透明状态栏，内容延伸到状态栏下
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Layout flags let content extend under the status bar, and LIGHT_STATUS_BAR always asks
        // for dark icons, so content behind the bar needs to be light for them to show.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's own dimension resource and returns 0 when it cannot be found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 给颜色加上透明度，alpha 取 0..1
     */
    public static int applyAlpha(int color, float alpha) {
        // The color's own alpha is discarded. For example, alpha 0.5 gives round(127.5) = 128.
        return Color.argb(Math.round(255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    private static boolean isLight(int color) {
        // Weighted brightness with integer math. White gives 255, which counts as light; pure blue
        // gives 255*114/1000 = 29, which counts as dark.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 >= 128;
    }

    /**
     * Changes only the light status bar bit and keeps any other system UI flags already set.
     */
    private static void setLightStatusBar(Window window, boolean light) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
