/*
 * Adds the MVP layer on top of AbstractSimpleActivity: init() lets the subclass run
 * initialization(), attaches the presenter, builds the two fixed loading dialogs and fetches the
 * input method service, and onDestroy detaches the presenter and disposes the network subscription
 * before the base teardown. Presenters get view operations through ActivityContract (tip dialogs,
 * a progress dialog, toasts), alongside click-debounce and status-bar helpers. onResume can fire
 * one account request when flag is set, and that request writes membership values into
 * CommonUtils, shows a toast and posts a RefreshEvent.
 */
package cn.albevo.photo.scanner.rai.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import cn.albevo.photo.scanner.rai.core.bean.BaseResponse;
import cn.albevo.photo.scanner.rai.core.bean.other.AddUserAppNumBean;
import cn.albevo.photo.scanner.rai.dialog.WheelProgressDialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scanner.photo.app.shared.dialog.MessageRunnable;
import com.scanner.photo.app.shared.module.main.event.RefreshEvent;
import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenter;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.mvp.EventBusHolder;
import com.scanner.photo.app.shared.mvp.ResponseObserver;
import com.scanner.photo.app.shared.mvp.ToastRunnable;
import com.scanner.photo.app.shared.net.ApiUtil;
import com.scanner.photo.app.shared.net.RetrofitManager;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.app.shared.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import pic.shartine.mobile.R;

import support.common.utils.CommonUtils;

/**
 * MVP中的Activity
 */
public abstract class BaseActivity<T extends BasePresenter> extends AbstractSimpleActivity implements ActivityContract {

    public static final String TAG = "打印--Activity";

    /**
     * Attached in init() only when non-null after initialization() runs; onDestroy casts it to
     * BasePresenterImpl, so a presenter stored here must be one.
     */
    public T presenter;
    /**
     * 圆形加载框
     */
    public WheelProgressDialog mWheelProgressDialog;
    /**
     * 网络请求的订阅，销毁时终止
     */
    public Disposable mDisposable;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * When true, the next onResume checks time1 and then clears the flag whether or not a request
     * is made.
     */
    public boolean flag = false;
    /**
     * Time in ms of the last click accepted by jianGeTime or xiaoyuTime.
     */
    public long lastAcceptedClickTime = 0L;

    public InputMethodManager mInputMethodManager;

    /**
     * 不可取消加载框
     */
    public QMUITipDialog notCancelQmuiTipDialog;
    /**
     * 可取消加载框
     */
    public QMUITipDialog isCancelQmuiTipDialog;

    public QMUITipDialog isCancelNotMessageQmuiTipDialog;
    public QMUITipDialog notMessageQmuiTipDialog;

    @Override
    public void init() {
        // initialization() runs first so the subclass can set presenter before it is attached;
        // since AbstractSimpleActivity calls init() before setData(), the presenter is attached by
        // then.
        initialization();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initIsCancelQMUITipDialog();
        initNotCancelQMUITipDialog();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * 不可取消加载框
     */
    private void initNotCancelQMUITipDialog() {
        notCancelQmuiTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(1)
                .setTipWord("正在加载")
                .create(false);
    }

    /**
     * 不可取消加载框
     */
    private void initNotMessageQMUITipDialog(String message) {
        notMessageQmuiTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(1)
                .setTipWord(message)
                .create(false);
    }

    /**
     * 可取消加载框
     */
    private void initIsCancelQMUITipDialog() {
        isCancelQmuiTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(1)
                .setTipWord("正在加载")
                .create();
    }


    @Override
    public FragmentActivity getMyActivity() {
        return mActivity;
    }

    /**
     * 唤起加载框
     */
    @Override
    public void showNotCancelQMUITipDialog() {
        // Skipped once the activity is finishing; the dialog is null only if init() has not run
        // yet.
        if (!this.isFinishing()) {
            if (notCancelQmuiTipDialog != null) {
                notCancelQmuiTipDialog.show();
            }
        }
    }

    /**
     * Builds a fresh non-cancellable dialog with this text on each call and shows it; only the
     * latest one is held for dismissNotMessageQMUITipDialog.
     */
    public void showNotMessageQMUITipDialog(String message) {
        initNotMessageQMUITipDialog(message);
        notMessageQmuiTipDialog.show();
    }

    /**
     * 关闭加载框
     */
    @Override
    public void dismissNotCancelQMUITipDialog() {
        if (!this.isFinishing()) {
            if (notCancelQmuiTipDialog != null) {
                notCancelQmuiTipDialog.dismiss();
            }
        }
    }

    public void dismissNotMessageQMUITipDialog() {
        if (!this.isFinishing()) {
            if (notMessageQmuiTipDialog != null) {
                notMessageQmuiTipDialog.dismiss();
            }
        }
    }

    /**
     * 唤起可取消加载框
     */
    @Override
    public void showIsCancelQMUITipDialog() {
        if (!this.isFinishing()) {
            if (isCancelQmuiTipDialog != null) {
                isCancelQmuiTipDialog.show();
            }
        }
    }

    /**
     * 关闭可取消加载框
     */
    @Override
    public void dismissIsCancelQMUITipDialog() {
        if (!this.isFinishing()) {
            if (isCancelQmuiTipDialog != null) {
                isCancelQmuiTipDialog.dismiss();
            }
        }
    }

    /**
     * 唤起自定义文字的可取消加载框
     */
    public void showIsCancelNotMessageQMUITipDialog(String message) {
        // A new cancellable dialog is built for each message; the field keeps only the latest for
        // the dismiss method below.
        isCancelNotMessageQmuiTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(1)
                .setTipWord(message)
                .create();
        isCancelNotMessageQmuiTipDialog.show();
    }

    /**
     * 关闭自定义文字的可取消加载框
     */
    public void dismissIsCancelNotMessageQMUITipDialog() {
        if (!this.isFinishing()) {
            if (isCancelNotMessageQmuiTipDialog != null) {
                isCancelNotMessageQmuiTipDialog.dismiss();
            }
        }
    }


    /**
     * Toast弹出方法
     *
     * @param msg
     */
    @Override
    public void toast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Toast主线程弹出方法,可在子线程中调用被主线程显示
     *
     * @param msg
     */
    public void toastMain(String msg) {
        // ToastRunnable is queued on the UI thread, so this can be called from any thread.
        runOnUiThread(new ToastRunnable(msg));
    }

    /**
     * Reference time in ms for the 12-second check in onResume, set through setTime1.
     */
    public long time1 = 0L;

    public void setTime1(long time1) {
        this.time1 = time1;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Example: time1 set at 100,000 ms and a resume at 115,000 ms gives 15,000 > 12,000, so
        // the request is sent and is_popup_hit_praise is reset to 0; a resume at 105,000 ms sends
        // nothing, and flag is cleared in both cases.
        if (flag) {
            // 超过12秒后再调用
            if (System.currentTimeMillis() - time1 > 12000) {
                initDisposable();
                CommonUtils.save("is_popup_hit_praise", 0);
            }
            flag = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and the subscription disposed before super.onDestroy(), which
        // removes this activity from ActivityCollector and unbinds the views.
        if (presenter != null) {
            ((BasePresenterImpl) presenter).detachView();
            presenter = null;
        }
        // 终止订阅
        dispose();
        super.onDestroy();
    }

    public abstract void initialization();

    /**
     * setDefaultNightMode applies app-wide; recreate() rebuilds this activity so the chosen mode
     * takes effect here at once.
     */
    public void switchNightMode(boolean isChecked) {
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        recreate();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 终止订阅
     */
    private void dispose() {
        // Only the request most recently stored by initDisposable is held here, so only it is
        // cancelled.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void initDisposable() {
        // Sends the signed base parameters with the argument "2", composed with
        // RxSchedulers.mainThread for delivery.
        Observable observable = RetrofitManager.getInstance().getApi().getAddUserAppNum(ApiUtil.sign(ApiUtil.getBaseParams()), "2")
                .compose(RxSchedulers.mainThread);
        // ResponseObserver is constructed with null and also serves as the Disposable kept in
        // mDisposable.
        ResponseObserver<BaseResponse<AddUserAppNumBean>> observer = new ResponseObserver<BaseResponse<AddUserAppNumBean>>(null) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.getMessage();
            }

            @Override
            public void onNext(BaseResponse<AddUserAppNumBean> addUserAppNumBeanBaseResponse) {
                // Only status 1 with data stores results: vip_end_time is saved, is_vip is 1 when
                // that time is 0 or more and 0 when negative, and is_all_lift_vip is 1 only at or
                // above 32503651200. Status 1 with null data does nothing; any other status only
                // toasts the server message.
                if (addUserAppNumBeanBaseResponse.getStatus() == 1 && addUserAppNumBeanBaseResponse.getData() != null) {
                    AddUserAppNumBean addUserAppNumBean = addUserAppNumBeanBaseResponse.getData();
                    CommonUtils.put("vip_end_time", addUserAppNumBean.getVip_end_time());
                    if (addUserAppNumBean.getVip_end_time() >= 0) {
                        //会员权限
                        CommonUtils.put("is_vip", 1);
                        if (addUserAppNumBean.getVip_end_time() >= 32503651200l) {
                            // 是否是终身vip
                            CommonUtils.put("is_all_lift_vip", 1);
                        } else {
                            // 是否是终身vip
                            CommonUtils.put("is_all_lift_vip", 0);
                        }
                    } else {
                        CommonUtils.put("is_vip", 0);
                    }
                    String msg = addUserAppNumBeanBaseResponse.getMsg();
                    // The server message goes through ToastUtil's shared toast, restyled with
                    // white text, the toast background and a long duration, unlike ToastUtil.show
                    // used for other statuses.
                    ToastUtil.textView.setText(msg);
                    ToastUtil.textView.setTextColor(Color.parseColor("#ffffff"));
                    ToastUtil.layout.setBackgroundResource(R.drawable.base_shape_toast);
                    ToastUtil.toast.setDuration(Toast.LENGTH_LONG);
                    ToastUtil.toast.show();
                    // 发送刷新事件
                    EventBusHolder eventBusHolder = EventBusHolder.Holder.INSTANCE;
                    // RefreshEvent is posted on the shared bus after the values are stored, so any
                    // subscriber reads the new values.
                    eventBusHolder.bus.post(new RefreshEvent());
                    CommonUtils.save("IS_FIVE_STAR",1);
                } else if (addUserAppNumBeanBaseResponse.getStatus() != 1) {
                    ToastUtil.show(addUserAppNumBeanBaseResponse.getMsg());
                }
            }
        };
        // mDisposable is set after subscribe() so onDestroy can dispose this request.
        observable.subscribe(observer);
        mDisposable = observer;
    }

    /**
     * 唤起加载框
     */
    @Override
    public void showWheelProgressDialog(int maxSize, String pathStr) {
        // Three cases: the first call creates a non-cancellable dialog, sets the message and shows
        // it; a hidden existing dialog gets the new message and is shown again; a visible one only
        // gets the new message. Each path sets the progress to maxSize; the message field is set
        // in every case and a MessageRunnable is posted only when messageView exists.
        if (!this.isFinishing()) {
            if (mWheelProgressDialog == null) {
                mWheelProgressDialog = new WheelProgressDialog(this);
                // 不可取消
                mWheelProgressDialog.setCancelable(false);
                mWheelProgressDialog.message = pathStr;
                TextView tvMessage = mWheelProgressDialog.messageView;
                if (tvMessage != null) {
                    tvMessage.post(new MessageRunnable(mWheelProgressDialog, pathStr));
                }
                mWheelProgressDialog.show();
                mWheelProgressDialog.setProgress(maxSize);
            } else {
                if (!mWheelProgressDialog.isShowing()) {
                    mWheelProgressDialog.message = pathStr;
                    TextView tvMessage = mWheelProgressDialog.messageView;
                    if (tvMessage != null) {
                        tvMessage.post(new MessageRunnable(mWheelProgressDialog, pathStr));
                    }
                    mWheelProgressDialog.show();
                } else {
                    mWheelProgressDialog.message = pathStr;
                    TextView tvMessage = mWheelProgressDialog.messageView;
                    if (tvMessage != null) {
                        tvMessage.post(new MessageRunnable(mWheelProgressDialog, pathStr));
                    }
                }
                mWheelProgressDialog.setProgress(maxSize);
            }
        }
    }

    /**
     * 关闭加载框
     */
    @Override
    public void dismissWheelProgressDialog() {
        // dismiss() only hides the dialog; the same instance is reused by the next show call.
        if (!this.isFinishing()) {
            if (mWheelProgressDialog != null) {
                mWheelProgressDialog.dismiss();
            }
        }
    }

    /**
     * 多长时间算不算点击
     */
    public boolean jianGeTime() {
        // Returns true when the click should be ignored, being under 300 ms after the last
        // accepted one; otherwise records now and returns false.
        long now = System.currentTimeMillis();
        //多长时间算不算点击
        int time = 300;
        // Only accepted clicks update lastAcceptedClickTime, so repeated fast taps do not push the
        // window forward. For example, an accepted click at 1,000 ms makes a tap at 1,200 return
        // true, and a tap at 1,350 return false and become the new lastAcceptedClickTime.
        if (System.currentTimeMillis() - lastAcceptedClickTime < time) {
            return true;
        }
        lastAcceptedClickTime = now;
        return false;
    }

    /**
     * 多长时间算不算点击高层调用
     *
     * @param t 多长时间算不算点击
     */
    public boolean xiaoyuTime(int t) {
        // Same rule as jianGeTime with a caller-chosen window t in ms; with t 1000, a tap 600 ms
        // after the last accepted click returns true.
        long now = System.currentTimeMillis();
        //多长时间算不算点击
        // Shares lastAcceptedClickTime with jianGeTime, so a click accepted by either method starts
        // the interval for both.
        if (System.currentTimeMillis() - lastAcceptedClickTime < t) {
            return true;
        }
        lastAcceptedClickTime = now;
        return false;
    }

    /**
     * 判断状态栏字体颜色，黑色，白色
     */
    //改变状态栏字体颜色，true黑色字体，false白色字体
    public void setSystemUi(boolean b) {
        // Both branches set LAYOUT_FULLSCREEN, and true adds LIGHT_STATUS_BAR for dark status-bar
        // icons; setSystemUiVisibility replaces the whole flag set, and below API 23 nothing is
        // changed.
        if (!b) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
}
