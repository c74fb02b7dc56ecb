/*
 * Click handler that only finishes the activity it was built with, returning to the screen below
 * it in the back stack.
 */
package photo.recover.app.core.common.ui.recover.callback;

import android.app.Activity;
import android.view.View;

/**
 * 恢复完成页左上角返回：关闭本页
 */
public class ResultNavigationBackListener implements View.OnClickListener {

    public final Activity activity;

    public ResultNavigationBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
