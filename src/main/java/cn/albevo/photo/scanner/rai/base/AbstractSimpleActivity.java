/*
 * Sets up every activity built on it in one fixed order: locks portrait, drops the title bar,
 * rescales display density, inflates the layout, binds views, registers the activity with
 * ActivityCollector, then calls the subclass hooks init() and setData(). onDestroy undoes the
 * collector registration and the view binding. The rescaled density values are based on originals
 * kept in CommonUtils, which the first activity created captures for all later ones.
 */
package cn.albevo.photo.scanner.rai.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scanner.photo.app.shared.adapt.ScreenAdaptCallbacks;
import com.scanner.photo.app.shared.manager.ActivityCollector;

import java.util.HashSet;
import java.util.Set;

import support.common.utils.CommonUtils;

/**
 * 抽象Activity，用来取消冗余代码并集中初始化套路
 */
public abstract class AbstractSimpleActivity extends AppCompatActivity {
    //调用ButterKnife.bind()生成的类都有一个unbind()方法来解绑
    public Unbinder unbinder;
    /**
     * Set to this in onCreate and null until then.
     */
    public AbstractSimpleActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* ---强制设为竖屏 ---*/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 去掉Activity上面的标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        /* ---按屏幕宽度360dp适配屏幕密度，字体缩放比例保持系统设置 ---*/
        Application application = getApplication();
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // The application metrics are overwritten just below, so the unscaled system values are
        // captured only on the first pass, while originalDensity is still 0; later activities
        // would otherwise read already-scaled numbers. The screen callbacks are registered once
        // for the same reason.
        if (CommonUtils.originalDensity == 0.0F) {
            CommonUtils.originalDensity = displayMetrics.density;
            CommonUtils.originalScaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ScreenAdaptCallbacks(application));
        }
        // Scales so the screen is 360 dp wide and keeps the user's font scale. Example:
        // widthPixels 1080 gives density 3.0 and densityDpi 480; with original density 2.0 and
        // scaledDensity 2.4, the font ratio 1.2 makes scaleDensity 3.6.
        float density = displayMetrics.widthPixels / 360f;
        float scaleDensity = CommonUtils.originalScaledDensity / CommonUtils.originalDensity * density;
        int densityDpi = (int) (160 * density);
        displayMetrics.density = density;
        displayMetrics.scaledDensity = scaleDensity;
        displayMetrics.densityDpi = densityDpi;

        // The activity's Resources are updated as well as the application's, so both report the
        // same three values.
        DisplayMetrics activityMetrics = getResources().getDisplayMetrics();
        activityMetrics.density = density;
        activityMetrics.scaledDensity = scaleDensity;
        activityMetrics.densityDpi = densityDpi;

        // The title bar is removed before the content is set, and bind() needs the inflated
        // layout, so these run in this order; init() and setData() then see bound views.
        setContentView(getView());
        //ButterKnife注解
        unbinder = ButterKnife.bind(this);
        mActivity = this;

        ActivityCollector activityCollector = ActivityCollector.getInstance();
        if (activityCollector.activities == null) {
            activityCollector.activities = new HashSet<>();
        }
        activityCollector.activities.add(this);
        init();
        setData();
    }

    /**
     * 设置layout
     */
    public abstract int getView();

    /**
     * 初始化方法
     */
    public abstract void init();


    public abstract void setData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        Set<Activity> activities = ActivityCollector.getInstance().activities;
        if(activities != null){
            activities.remove(this);
        }
        //检测并解绑ButterKnife
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
