/*
 * Runs the launch screen. It checks for stored privacy consent and then asks the presenter for
 * common list info and default parameters. From membership status it decides whether to request ad
 * weights, which it stores, and then shows a splash ad before opening MainActivity. The presenter
 * calls back into the SplashView methods here. Every terminal ad outcome goes through
 * startMainActivity, whose flag latch works with onPause and onResume to hold navigation back
 * until the screen is visible. A privacy refusal cycles between two reused dialogs until the user
 * agrees or the activity finishes.
 */
package cn.albevo.photo.scanner.rai.ui.other;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.other.GetAdTypeRateBean;
import cn.albevo.photo.scanner.rai.ui.main.activity.MainActivity;
import cn.albevo.photo.scanner.rai.util.LoginUtils;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import com.scanner.photo.app.shared.net.RetrofitManager;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.umeng.commonsdk.UMConfigure;

import common.app.storage.DateFormatUtils;

import java.util.List;
import java.util.Objects;

import lib.ad.sdk.core.AdConfig;
import lib.ad.sdk.core.AdManager;
import lib.ad.sdk.core.callback.SplashAdListener;
import lib.app.photo.scanner.common.dialog.PrivacyDialog;
import lib.app.photo.scanner.common.mvp.SplashView;
import lib.app.photo.scanner.common.presenter.DefaultParameterObserver;
import lib.app.photo.scanner.common.presenter.SplashPresenter;
import lib.app.photo.scanner.common.utils.ResultTransformer;

import io.reactivex.Observable;

import pic.shartine.mobile.R;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    /**
     * Both views are looked up in setData and handed to the ad SDK in showAd, so showAd must not
     * run before setData.
     */
    public FrameLayout adContainer;
    public TextView tvSkip;
    // 是否需要跳转
    public boolean flag = false;

    /**
     * Both dialogs are created lazily on first display and reused afterwards; only their callbacks
     * are replaced on each call.
     */
    public BaseHitDialog mBaseHitDialog;
    public PrivacyDialog mPrivacyDialog;

    /**
     * Runs only after consent: from setData when is_agree_privacy is already stored, or from the
     * privacy dialog's agree callback.
     */
    private void initPresenter() {
        presenter.getCommonListInfo();
        // 请求默认参数
        Observable request = RetrofitManager.getInstance().getApi().getDefaultParameter("YOUR_APP_KEY", "YOUR_APP_SECRET")
                .compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        // The request is switched to the main thread and passed through ResultTransformer before
        // this observer, built with the presenter and a null second argument, subscribes to it.
        DefaultParameterObserver observer = new DefaultParameterObserver(presenter, null);
        request.subscribe(observer);
        // The observer is handed to the presenter's addDisposable, so the presenter holds this
        // subscription alongside its own.
        presenter.addDisposable(observer);
    }

    /**
     * 隐私政策提示框点击取消后的逻辑处理
     **/
    private void privacyCancelDeal() {
        // Built once, this dialog ignores outside touches and the back key, so the user has to
        // pick one of its two actions.
        if (mBaseHitDialog == null) {
            mBaseHitDialog = new BaseHitDialog(mActivity,
                    "您需要同意隐私协议后才能继续使用我们提供的服务", "退出应用", "查看协议");
            mBaseHitDialog.setType(2);
            mBaseHitDialog.canceledOnTouchOutside = false;
            Dialog dialog = mBaseHitDialog.dialog;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            mBaseHitDialog.dialog.setCancelable(false);
        }
        // Reassigned on every call: determine reopens the privacy dialog and cancel finishes the
        // activity, so a refusal keeps cycling between the two dialogs until one of these paths is
        // taken.
        mBaseHitDialog.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void determine() {
                mBaseHitDialog.dialog.dismiss();
                showPrivacyDialog();
            }

            @Override
            public void cancel() {
                mBaseHitDialog.dialog.dismiss();
                finish();
            }
        };
        mBaseHitDialog.show();
    }

    /**
     * 显示隐私政策
     **/
    private void showPrivacyDialog() {
        // Built once and, like the reminder dialog, made non-cancelable by outside touches or the
        // back key.
        if (mPrivacyDialog == null) {
            mPrivacyDialog = new PrivacyDialog(this);
            mPrivacyDialog.canceledOnTouchOutside = false;
            Dialog dialog = mPrivacyDialog.dialog;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            mPrivacyDialog.dialog.setCancelable(false);
        }
        // cancel stores false under is_agree_privacy and shows the reminder dialog. agree stores
        // true, so later launches skip this dialog in setData, and starts initPresenter.
        mPrivacyDialog.callback = new PrivacyDialog.Callback() {
            @Override
            public void cancel() {
                mPrivacyDialog.dialog.dismiss();
                DateFormatUtils.put("is_agree_privacy", false);
                privacyCancelDeal();
            }

            @Override
            public void agree() {
                mPrivacyDialog.dialog.dismiss();
                DateFormatUtils.put("is_agree_privacy", true);
                initPresenter();
            }
        };
        mPrivacyDialog.show();
    }

    /**
     * Two-step latch on flag: a call while flag is false only sets it, and the next call
     * navigates. onResume leaves flag true and onPause clears it. So if an ad ends while the
     * screen is paused, the callback only sets flag, and the following onResume calls back in and
     * navigates.
     */
    private void startMainActivity() {
        if (!flag) {
            flag = true;
        } else {
            if (!isFinishing()) {
                // Before leaving, UMConfigure is initialized for phone devices and 0 is stored
                // under is_first_install_app, which makes prepareSplashAd skip its one-second
                // delay on later launches.
                UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
                DateFormatUtils.put("is_first_install_app", 0);
                startActivity(MainActivity.class);
                finish();
            }

        }
    }

    /**
     * Navigates only when the app's own process is listed with foreground importance and the
     * activity is neither finishing nor destroyed. A null process list counts as not foreground,
     * and in that case the call does nothing.
     */
    @Override
    public void delayToSecondsFinish() {
        // 应用进程在前台时才跳转
        Context context = mActivity;
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses();
        boolean foreground = false;
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.processName.equals(packageName)
                        && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    foreground = true;
                    break;
                }
            }
        }
        if (foreground && !isFinishing() && !isDestroyed()) {
            startMainActivity();
        }
    }

    /**
     * Navigates at once, bypassing the flag latch and without the UMConfigure init or the
     * is_first_install_app reset done in startMainActivity; setCommonListInfo uses it for members
     * who get no splash ad.
     */
    @Override
    public void delayToMillisFinish() {
        if (!isFinishing()) {
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * Keeps any presenter already set and only creates a SplashPresenter when none exists.
     */
    @Override
    public void initialization() {
        if (presenter == null) {
            presenter = new SplashPresenter();
        }
    }

    /**
     * Back and Home key events are consumed here, so the splash cannot be left with them; all
     * other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Clearing flag marks the screen as not visible, so a startMainActivity call while paused only
     * arms the latch instead of navigating.
     */
    @Override
    public void onPause() {
        super.onPause();
        flag = false;
    }

    /**
     * If the latch was armed while paused, navigation happens now. On the first resume flag is
     * false, so nothing happens, and flag is then set true so the next ad callback navigates
     * directly.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (flag) {
            startMainActivity();
        }
        flag = true;
    }

    @Override
    public int getView() {
        return R.layout.activity_welcome;
    }

    /**
     * The views must be bound before any ad path can start. The stored is_agree_privacy value,
     * false when absent, decides between the consent dialog and the data requests.
     */
    @Override
    public void setData() {
        adContainer = findViewById(R.id.ad_container);
        tvSkip = findViewById(R.id.tv_skip);
        Boolean is_agree_privacy = (Boolean) DateFormatUtils.get("is_agree_privacy", false);
        if (!is_agree_privacy) {
            showPrivacyDialog();
        } else {
            initPresenter();
        }
    }

    // 保存各种广告的概率权重
    public void setAdTypeRate(GetAdTypeRateBean data) {
        // The splash, insert and video beans are handled alike: each bean's two rates are stored
        // as a pair under the matching *_gdt_probability and *_tt_probability keys, with video
        // using the reward_ prefix. A null bean leaves its stored pair unchanged.
        if (data != null) {
            GetAdTypeRateBean.SplashBean splashBean = data.getSplash();
            GetAdTypeRateBean.InsertBean insertBean = data.getInsert();
            GetAdTypeRateBean.VideoBean videoBean = data.getVideo();
            if (splashBean != null) {
                AdManager adManager = AdManager.getInstance();
                int youlianghui_rate = splashBean.getYoulianghui_rate();
                int chuanshanjia_rate = splashBean.getChuanshanjia_rate();
                // requireNonNull throws if either singleton returns null, which happens before
                // anything for this bean is written.
                Objects.requireNonNull(adManager);
                Objects.requireNonNull(AdConfig.getInstance());
                // Only the sum is checked. For example, rates 0 and 0, or -5 and 3 (sum -2), are
                // stored as 0 and 0; rates 30 and 70 are stored as they are; and -10 and 40 (sum
                // 30) are also stored unchanged.
                if (youlianghui_rate + chuanshanjia_rate <= 0) {
                    DateFormatUtils.putInt("splash_gdt_probability", 0);
                    DateFormatUtils.putInt("splash_tt_probability", 0);
                } else {
                    DateFormatUtils.putInt("splash_gdt_probability", youlianghui_rate);
                    DateFormatUtils.putInt("splash_tt_probability", chuanshanjia_rate);
                }
            }
            if (insertBean != null) {
                AdManager adManager = AdManager.getInstance();
                int youlianghui_rate = insertBean.getYoulianghui_rate();
                int chuanshanjia_rate = insertBean.getChuanshanjia_rate();
                Objects.requireNonNull(adManager);
                Objects.requireNonNull(AdConfig.getInstance());
                if (youlianghui_rate + chuanshanjia_rate <= 0) {
                    DateFormatUtils.putInt("insert_gdt_probability", 0);
                    DateFormatUtils.putInt("insert_tt_probability", 0);
                } else {
                    DateFormatUtils.putInt("insert_gdt_probability", youlianghui_rate);
                    DateFormatUtils.putInt("insert_tt_probability", chuanshanjia_rate);
                }
            }
            if (videoBean != null) {
                AdManager adManager = AdManager.getInstance();
                int youlianghui_rate = videoBean.getYoulianghui_rate();
                int chuanshanjia_rate = videoBean.getChuanshanjia_rate();
                Objects.requireNonNull(adManager);
                Objects.requireNonNull(AdConfig.getInstance());
                if (youlianghui_rate + chuanshanjia_rate <= 0) {
                    DateFormatUtils.putInt("reward_gdt_probability", 0);
                    DateFormatUtils.putInt("reward_tt_probability", 0);
                } else {
                    DateFormatUtils.putInt("reward_gdt_probability", youlianghui_rate);
                    DateFormatUtils.putInt("reward_tt_probability", chuanshanjia_rate);
                }
            }

        }
    }

    @Override
    public void prepareSplashAd(boolean rateLoaded) {
        // The default of 1 marks a fresh install. startMainActivity writes 0 on its navigation, so
        // only launches before that wait one second before the ad.
        int is_first_install_app = (int) DateFormatUtils.get("is_first_install_app", 1);
        if (is_first_install_app == 1) {
            // new Handler() binds to the calling thread's Looper, so showAd runs on that thread
            // after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAd();
                }
            }, 1000);
        } else {
            showAd();
        }
    }

    /**
     * Decides whether a splash ad is shown. Non-VIP users, and logged-in users whose VIP has
     * expired, go on to request ad weights; any other member goes straight to MainActivity.
     */
    public void setCommonListInfo() {
        if (LoginUtils.isNotVip()) {
            presenter.getAdTypeRate();
        } else {
            if (LoginUtils.isLogin() && LoginUtils.isVipExpired()) {
                presenter.getAdTypeRate();
            } else {
                // 会员不放开屏广告，直接进入首页
                delayToMillisFinish();
            }
        }

    }

    /**
     * When the list info fails, ad weights are still requested, so the user is treated as
     * ad-eligible.
     */
    public void setCommonListInfoError() {
        presenter.getAdTypeRate();
    }

    /**
     * Dismissed, skipped, timed-out and failed ads all go through startMainActivity and its latch;
     * clicks and impressions change nothing. The view arguments come from setData.
     */
    public void showAd() {
        AdManager.getInstance().showSplashAd(mActivity, tvSkip, adContainer, 0, new SplashAdListener() {

            public void onADDismissed() {
                startMainActivity();
            }

            public void onAdSkip() {
                startMainActivity();
            }

            public void onAdTimeout() {
                startMainActivity();
            }

            @Override
            public void onAdError() {
                startMainActivity();
            }

            public void onAdClick() {
            }

            public void onAdShow() {
            }
        });
    }

    @Override
    public void error() {

    }
}
