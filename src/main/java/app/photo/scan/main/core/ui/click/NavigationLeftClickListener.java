/*
 * Finishes the given activity on any click, serving as the navigation back action.
 */
package app.photo.scan.main.core.ui.click;

import android.app.Activity;
import android.view.View;

/**
 * 导航栏返回：关闭页面
 */
public class NavigationLeftClickListener implements View.OnClickListener {

    public final Activity activity;

    public NavigationLeftClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
