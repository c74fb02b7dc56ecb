/*
 * Click handler that passes its activity to LoginUtils.finishActivity instead of calling finish on
 * it directly.
 */
package photo.recover.app.core.common.ui.recover.callback;

import android.app.Activity;
import android.view.View;

import cn.albevo.photo.scanner.rai.util.LoginUtils;

/**
 * 恢复完成页的返回按钮：回到首页
 */
public class ResultBackButtonListener implements View.OnClickListener {

    public final Activity activity;

    public ResultBackButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginUtils.finishActivity(activity);
    }
}
