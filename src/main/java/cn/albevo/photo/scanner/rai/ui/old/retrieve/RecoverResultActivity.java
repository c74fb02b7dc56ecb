/*
 * Shows the completion screen after a recover or export. key_type 1 switches the title and content
 * text to export wording, and any other value keeps the recover title. Both the back arrow and the
 * back button get result listeners built with this activity.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import android.widget.TextView;

import cn.albevo.photo.scanner.rai.base.BaseActivity;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import photo.recover.app.core.common.ui.recover.callback.ResultBackButtonListener;
import photo.recover.app.core.common.ui.recover.callback.ResultNavigationBackListener;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import pic.shartine.mobile.R;

/**
 * 恢复完成界面
 */
public class RecoverResultActivity extends BaseActivity {

    public static final String key_type = "key_type";

    public int type;
    public TextView textView1,textView2;

    @Override
    public int getView() {
        return R.layout.activity_revover_result;
    }

    @Override
    public void initialization() {

        if (presenter == null) presenter = new BasePresenterImpl<>();
    }

    @Override
    public void setData() {
        StatusBarUtil.setTransparent(this);
        // A missing extra gives 0, recover mode, in which the content text keeps whatever the
        // layout defines.
        type = getIntent().getIntExtra(key_type,0);
        textView1 = (TextView) findViewById(R.id.tv_navigation_bar_center);
        textView2 = (TextView) findViewById(R.id.tv_content);
        textView1.setText("恢复成功");
        if (type == 1){
            textView1.setText("导出成功");
            textView2.setText("文件导出成功");
        }
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(new ResultNavigationBackListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new ResultBackButtonListener(this));
    }

    @Override
    public void error() {

    }
}
