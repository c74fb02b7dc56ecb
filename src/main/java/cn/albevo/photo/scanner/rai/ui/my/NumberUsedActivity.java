/*
 * Shows the daily remaining-uses screen. setData tints the status bar, sets the title, and fills a
 * RecyclerView with a NumberOfUseAdapter over the list that createNumberList builds. As shown,
 * that list is empty, so no rows appear. The back arrow closes the screen. The right navigation
 * text opens ComboActivity with key_type set in a Bundle.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.adapter.NumberOfUseAdapter;
import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.my.NumberOfUseBean;

import java.util.ArrayList;
import java.util.List;

import com.photo.scanner.app.core.presenter.NumberUsedPresenter;
import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import pic.shartine.mobile.R;

/**
 * 次数详情界面
 *
 */
public class NumberUsedActivity extends BaseActivity<NumberUsedPresenter> implements ActivityContract {

    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @Override
    public int getView() {
        return R.layout.activity_number_of_use;
    }

    @Override
    public void initialization() {
        if (presenter == null) {
            presenter = new NumberUsedPresenter();
        }
    }

    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        tvNavigationBarCenter.setText("今日可用次数");
        setupRecyclerView();
    }

    @Override
    public void error() {

    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_navigation_bar_right})
    public void onViewClicked(View view) {
        // When jianGeTime() returns true, the click is ignored for both ids before the switch
        // runs.
        if (jianGeTime()) return;
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.tv_navigation_bar_right:
                // key_type is stored as the String "1", so the receiving screen has to read it
                // back with getString, not getInt.
                Bundle bundle = new Bundle();
                bundle.putString("key_type", "1");
                startActivity(ComboActivity.class, bundle);
                break;
        }
    }

    //设置recyclerView
    private void setupRecyclerView() {
        // Each call builds a new adapter over a freshly built list. Calling this again replaces
        // the rows rather than updating them.
        recyclerView.setAdapter(new NumberOfUseAdapter(createNumberList()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    //构造数据
    private List<NumberOfUseBean> createNumberList() {
        List<NumberOfUseBean> list = new ArrayList<>();

        return list;
    }
}
