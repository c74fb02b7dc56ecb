/*
 * Adds the MVP layer on top of AbstractSimpleFragment: each time the view is created it runs
 * initPresenter(), attaches the presenter and builds the two fixed loading dialogs, and init()
 * follows on the first resume. onDestroyView detaches the presenter and closes the non-cancellable
 * dialog before the base unbinds, and onDetach drops the presenter. The ActivityContract view
 * operations (toasts, tip dialogs, a progress dialog) act only while isAdded() is true, and two
 * overloads debounce clicks through one shared timestamp.
 */
package cn.albevo.photo.scanner.rai.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.albevo.photo.scanner.rai.dialog.WheelProgressDialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scanner.photo.app.shared.dialog.MessageRunnable;
import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenter;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.mvp.ToastMainRunnable;
import com.scanner.photo.app.shared.util.ToastUtil;

/**
 * MVP中的Fragment
 */

public abstract class BaseFragment<T extends BasePresenter> extends AbstractSimpleFragment implements
        ActivityContract {
    public String TAG = "打印--BaseFragment";
    /**
     * 能否点击的间隔时间,单位(ms)
     */
    public final static int time = 300;
    /**
     * Time in ms of the last click accepted by either overtakeClickInterval overload.
     */
    public long timestamp = 0L;

    /**
     * Attached in onViewCreated only if non-null after initPresenter(); onDestroyView casts it to
     * BasePresenterImpl, so a presenter stored here must be one.
     */
    public T presenter;
    public abstract void initPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() runs on the first resume (AbstractSimpleFragment), once the presenter is attached.
        initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initIsCancelQmuiTipDialog();
        initNotCancelQmuiTipDialog();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached while the bound views still exist, since super.onDestroyView()
        // unbinds them; the field itself is cleared only in onDetach.
        if(presenter!=null){
            ((BasePresenterImpl) presenter).detachView();
        }
        // The loading dialog can't be cancelled by the user, so it is closed with the view.
        if (notCancelqmuiTipDialog != null) {
            notCancelqmuiTipDialog.dismiss();
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter = null;
        }
    }
    @Override
    public FragmentActivity getMyActivity() {
        return getActivity();
    }

    /**
     * Toast弹出方法
     * @param msg
     */
    @Override
    public void toast(String msg) {
        // Ignored when the fragment is not added to an activity.
        if (isAdded()){
            ToastUtil.show(msg);
        }
    }

    /**
     * Toast主线程弹出方法 子线程中使用
     * @param msg
     */
    public void toastMain(String msg) {
        // The activity is read once, because a detach on the main thread can clear it at any time.
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null){
            activity.runOnUiThread(new ToastMainRunnable(msg));
        }

    }

    /**
     * Intent跳转
     * @param cls
     */
    public void startActivity(Class<?> cls)  {
        // getActivity() supplies the Intent's context, so both overloads must be called while the
        // fragment is attached.
        Intent intent = new Intent(getActivity(),cls);
        startActivity(intent);
    }

    /**
     * Intent传值跳转
     * @param cls
     * @param bundle
     */
    public void startActivity(Class<?> cls, Bundle bundle)  {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 键盘事件处理，默认不处理
     * @return false
     */
    public boolean isKeyEvent(KeyEvent event) {
        return false;
    }

    /**
     * 多长时间算不算点击
     * @return true不能点击 false可以点击
     */
    public boolean overtakeClickInterval() {
        // Returns true when the click should be ignored, being under time (300 ms) after the last
        // accepted one; otherwise records now and returns false. Example: accepted at 5,000 ms, a
        // tap at 5,200 returns true and one at 5,400 returns false and becomes the new timestamp.
        long now = System.currentTimeMillis();
        // Both overtakeClickInterval methods share timestamp; only accepted clicks move it, so a
        // click accepted by either method starts the interval for both.
        if (System.currentTimeMillis() - timestamp < time) {
            return true;
        }
        timestamp = now;
        return false;
    }

    /**
     * 多长时间算不算点击高层调用
     * @param t  多长时间算不算点击
     */
    public boolean overtakeClickInterval(int t) {
        // Same rule with a caller-chosen window t in ms; with t 1000, a tap 700 ms after the last
        // accepted click returns true.
        long now = System.currentTimeMillis();
        //多长时间算不算点击
        if (System.currentTimeMillis() - timestamp < t) {
            return true;
        }
        timestamp = now;
        return false;
    }

    public QMUITipDialog notCancelqmuiTipDialog;

    public QMUITipDialog isCancelQmuiTipDialog;

    public QMUITipDialog isCancelNotMessageQmuiTipDialog;
    /**
     * 不可取消加载框
     */
    private void initNotCancelQmuiTipDialog() {
        // Built from getActivity() in onViewCreated, so each view creation gets a new dialog for
        // the current activity.
        notCancelqmuiTipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(1)
                .setTipWord("正在加载")
                .create(false);
    }

    /**
     * 可以取消加载框
     */
    private void initIsCancelQmuiTipDialog() {
        isCancelQmuiTipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(1)
                .setTipWord("正在加载")
                .create();
    }

    /**
     * 不可取消加载框
     */
    @Override
    public void showNotCancelQMUITipDialog() {
        // Both show and dismiss do nothing unless the fragment is added, or before onViewCreated
        // has built the dialog.
        if (isAdded()) {
            if (notCancelqmuiTipDialog != null) {
                notCancelqmuiTipDialog.show();
            }
        }
    }

    /**
     * 不可取消加载框
     */
    @Override
    public void dismissNotCancelQMUITipDialog() {
        if (isAdded()) {
            if (notCancelqmuiTipDialog != null) {
                notCancelqmuiTipDialog.dismiss();
            }
        }
    }

    /**
     * 可取消加载框
     */
    @Override
    public void showIsCancelQMUITipDialog() {
        if (isAdded()) {
            if (isCancelQmuiTipDialog != null) {
                isCancelQmuiTipDialog.show();
            }
        }
    }

    /**
     * 可取消加载框
     */
    @Override
    public void dismissIsCancelQMUITipDialog() {
        if (isAdded()) {
            if (isCancelQmuiTipDialog != null) {
                isCancelQmuiTipDialog.dismiss();
            }
        }
    }

    /**
     * 唤起自定义文字的可取消加载框
     */
    public void showIsCancelNotMessageQMUITipDialog(String message) {
        // A new dialog is built on every call; the one shown before is closed first, because only
        // the most recent one can be dismissed through the field.
        if (isAdded()) {
            dismissIsCancelNotMessageQMUITipDialog();
            isCancelNotMessageQmuiTipDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(1)
                    .setTipWord(message)
                    .create();
            isCancelNotMessageQmuiTipDialog.show();
        }
    }

    /**
     * 关闭自定义文字的可取消加载框
     */
    public void dismissIsCancelNotMessageQMUITipDialog() {
        if (isAdded()) {
            if (isCancelNotMessageQmuiTipDialog != null) {
                isCancelNotMessageQmuiTipDialog.dismiss();
            }
        }
    }

    /**
     * Created on the first showWheelProgressDialog call and kept for later calls.
     */
    public WheelProgressDialog wheelProgressDialog;

    /**
     * 唤起加载框
     */
    @Override
    public void showWheelProgressDialog(int maxSize, String pathStr) {
        // The first call creates a non-cancellable dialog and shows it; later calls show it again
        // if hidden, or only update the message if visible. Progress is set to maxSize each time,
        // and a MessageRunnable is posted only when messageView exists, the message field being
        // set in every case.
        if (isAdded()) {
            if (wheelProgressDialog == null) {
                wheelProgressDialog = new WheelProgressDialog(getActivity());
                // 不可取消
                wheelProgressDialog.setCancelable(false);
                wheelProgressDialog.message = pathStr;
                TextView tvMessage = wheelProgressDialog.messageView;
                if (tvMessage != null) {
                    tvMessage.post(new MessageRunnable(wheelProgressDialog, pathStr));
                }
                wheelProgressDialog.show();
                wheelProgressDialog.setProgress(maxSize);
            } else {
                if (!wheelProgressDialog.isShowing()) {
                    wheelProgressDialog.message = pathStr;
                    TextView tvMessage = wheelProgressDialog.messageView;
                    if (tvMessage != null) {
                        tvMessage.post(new MessageRunnable(wheelProgressDialog, pathStr));
                    }
                    wheelProgressDialog.show();
                } else {
                    wheelProgressDialog.message = pathStr;
                    TextView tvMessage = wheelProgressDialog.messageView;
                    if (tvMessage != null) {
                        tvMessage.post(new MessageRunnable(wheelProgressDialog, pathStr));
                    }
                }
                wheelProgressDialog.setProgress(maxSize);
            }
        }
    }

    /**
     * 关闭加载框
     */
    @Override
    public void dismissWheelProgressDialog() {
        if (isAdded()) {
            if (wheelProgressDialog != null) {
                wheelProgressDialog.dismiss();
            }
        }
    }
}
