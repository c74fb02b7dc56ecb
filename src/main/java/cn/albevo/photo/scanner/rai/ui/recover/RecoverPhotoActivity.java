/*
 * Shows the photo recovery screen. It reads the requested source type from the launch extras,
 * binds the navigation bar and list views, and runs a progress bar that loops on a Timer. Clicks
 * reach onViewClicked through the Butter Knife binding: the back icon closes the screen and the
 * recover button opens PhotoRecoverActivity. The Timer is started in initialization and cancelled
 * in onDestroy.
 */
package cn.albevo.photo.scanner.rai.ui.recover;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.ui.old.retrieve.PhotoRecoverActivity;
import cn.albevo.photo.scanner.rai.widget.NumberProgressBar;

import java.util.Timer;
import java.util.TimerTask;

import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import lib.app.photo.scanner.common.presenter.RecoverPhotoPresenter;

import pic.shartine.mobile.R;

public class RecoverPhotoActivity extends BaseActivity<RecoverPhotoPresenter> implements ActivityContract, OnProgressBarListener {

    public static final String TAG = RecoverPhotoActivity.class.getSimpleName();
    /**
     * Extra key read by getExtras; the TYPE_ constants below are the values stored under it, and
     * TYPE_QQ is the default.
     */
    public static final String key_type = "key_type";
    public static final String TYPE_WECHAT = "weixin";
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_QQ = "qq";
    public static final String TYPE_ALL = "all";
    public String type = TYPE_QQ;
    public TextView tvNavigationBarCenter;
    public TextView tvNavigationBarRight;
    public TextView btnSubmit;
    public ImageView ivBack;
    public LinearLayout llContainerEmpty;
    public RecyclerView recyclerView;
    private Timer timer;
    private NumberProgressBar bnp;

    /**
     * type stays TYPE_QQ when the intent carries no extras or no key_type entry.
     */
    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString(key_type, TYPE_QQ);
        }
    }

    /**
     * Both clicks are ignored while jianGeTime() returns true.
     */
    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_recover})
    public void onViewClicked(View view) {
        if (!jianGeTime()) {
            switch (view.getId()) {
                case R.id.iv_navigation_bar_left:
                    finish();
                    break;
                case R.id.tv_recover:
                    startActivity(PhotoRecoverActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    private void initView() {
        btnSubmit = findViewById(R.id.tv_recover);
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        ivBack = findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarRight = findViewById(R.id.tv_navigation_bar_right);
        llContainerEmpty = findViewById(R.id.ll_container_empty);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initialization() {
        presenter = new RecoverPhotoPresenter();
        getExtras();

        // The bar is looked up here and not in initView because the timer below starts using it
        // right away. Registering this activity as its listener routes each tick to
        // onProgressChange.
        bnp = findViewById(R.id.numberbar1);
        bnp.setOnProgressBarListener(this);


        // After a 1000 ms delay the task fires every 100 ms on the timer thread, and each step is
        // posted to the UI thread because views may only be changed there.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        bnp.setProgress(bnp.getProgress() + 1);
                        // The listener is called by hand after each increment. With a max of 100,
                        // for example, one full pass takes 100 ticks, about ten seconds.
                        OnProgressBarListener listener = bnp.onProgressBarListener;
                        if (listener != null) {
                            listener.onProgressChange(bnp.getProgress(), bnp.getMax());
                        }
                    }
                });
            }
        }, 1000, 100);
    }

    @Override
    public void onProgressChange(int current, int max) {
        // Reaching max shows a toast and resets the bar to 0, so the progress loops until the
        // timer is cancelled.
        if (current == max) {
            Toast.makeText(getApplicationContext(), getString(R.string.finish), Toast.LENGTH_SHORT).show();
            bnp.setProgress(0);
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_photo_recover;
    }

    /**
     * Relies on initialization having run, since timer is only created there.
     */
    @Override
    public void onDestroy() {
        // 离开页面后进度不再走，也不再提示
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void error() {

    }

    /**
     * initView has to run first because it assigns tvNavigationBarCenter, which is used for the
     * title below.
     */
    @Override
    public void setData() {
        initView();
        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);

        tvNavigationBarCenter.setText("照片恢复");
    }
}
