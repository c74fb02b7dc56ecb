/*
 * Shows a four-column grid of images found by a scan and lets the user recover or export the ones
 * they select. setData reads the intent extras, builds the views, then creates the scan view model
 * and requests storage permissions. When onPhotoStorageGranted is called, a scan starts over the
 * requested paths, or over the external storage root if none were given. The action button passes
 * through a charge, login, free-quota and VIP check before confirmSelectedItems gathers the
 * selected items from the scan manager's list and a confirm dialog runs RecoverCallable on the
 * presenter. `type` (0 recover, 1 export) switches the wording throughout.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.albevo.photo.scanner.rai.adapter.ImageRecoverAdapter;
import cn.albevo.photo.scanner.rai.app.App;
import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.image.ImageScanViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.photo.recovery.core.module.base.ImageRecoverHost;
import cn.albevo.photo.scanner.rai.listener.DebouncedClickListener;
import app.photo.recovery.core.module.contract.RecoverView;
import app.photo.recovery.core.module.scan.ScanManager;
import app.photo.recovery.core.module.scan.model.ImageInfo;
import app.photo.recovery.core.module.scan.model.ScanEvent;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;
import app.photo.recovery.core.module.presenter.RecoverCallable;
import app.photo.recovery.core.module.presenter.RecoverPresenter;
import app.photo.recovery.core.module.presenter.RecoverResultObserver;
import app.photo.recovery.core.module.presenter.StoragePermissionObserver;
import app.photo.recovery.core.module.presenter.DeletedFilePathObserver;
import app.photo.recovery.core.module.presenter.ScanCallable;
import photo.recover.app.core.common.ui.recover.callback.ScanObserver;
import cn.albevo.photo.scanner.rai.util.LoginUtils;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;
import common.app.storage.DateFormatUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import io.reactivex.Observable;

import pic.shartine.mobile.R;

public class PhotoRecoverActivity extends BaseActivity<RecoverPresenter>implements RecoverView,ImageRecoverHost
{
    public TextView textView3,textView1,textView2;
    /**
     * The three dialogs are created on first use and then reused: 1 confirms recovery, 2 asks the
     * user to buy membership, 3 confirms leaving the screen.
     */
    public BaseHitDialog myBaseHitDialog1,myBaseHitDialog2,myBaseHitDialog3;
    public RecyclerView recyclerView;
    public LinearLayout linearLayout3,linearLayout1,linearLayout2;

    /**
     * Title for the navigation bar; in export mode "恢复" in it is replaced by "导出".
     */
    public String title = null;
    public List<ImageInfo> images = new ArrayList<>();

    /**
     * 类型
     * 0:恢复
     * 1:导出
     */
    public int type ;
    public static final String key_type = "key_type";
    /**
     * Folders to scan; if this is empty when the permission is granted, it is replaced by the
     * external storage root.
     */
    public List<String> paths = new ArrayList<>();
    public static final String key_for_paths = "key_for_paths";
    public static final String key_title = "key_title";

    public ImageScanViewModel imageScanViewModel;
    public ViewModelProvider viewModelProvider;

    public int fileCount = 0;

    public ImageRecoverAdapter imageRecoverAdapter;
    public ProgressBar progressBar;

    /**
     * This observer is attached with observeForever, so it holds this activity until it is removed
     * explicitly in removeObserver or onDestroy.
     */
    public Observer<ScanEvent> observer = new ScanObserver(this);


    /**
     * Builds the extras that getExtras reads back; `paths` must be Serializable at runtime (an
     * ArrayList is) or the cast throws ClassCastException.
     */
    public static Bundle getBundle(List<String> paths,String title,int type){
        Bundle data =new Bundle();
        data.putSerializable(key_for_paths,(Serializable) paths);
        data.putString(key_title,title);
        data.putInt(key_type,type);
        return data;
    }

    /**
     * With no type extra, getExtras falls back to 0, so the screen opens in recover mode.
     */
    public static Bundle createPathsTitleBundle(List<String> paths,String title){
        Bundle data =new Bundle();
        data.putSerializable(key_for_paths,(Serializable) paths);
        data.putString(key_title,title);
        return data;
    }

    public static Bundle createPathsBundle(List<String> paths) {
        Bundle data =new Bundle();
        data.putSerializable(key_for_paths,(Serializable) paths);
        return data;
    }

    /**
     * Called from setData and again from onNewIntent; it only updates fields, so views built
     * earlier keep showing the previous title.
     */
    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            paths = (List<String>) bundle.getSerializable(key_for_paths);
            title = bundle.getString(key_title);
            type = bundle.getInt(key_type,0);
            // For example, a title of "照片恢复" becomes "照片导出" when type is 1.
            if (type == 1){
                title = title.replace("恢复","导出");
            }
        }
    }

    private void setInitView(){
        textView3 = (TextView) findViewById(R.id.tv_navigation_bar_center);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        linearLayout1 = (LinearLayout) findViewById(R.id.ll_recover);
        linearLayout3 = (LinearLayout) findViewById(R.id.ll_progress);
        textView1 = (TextView) findViewById(R.id.tv_progress);
        textView2 = (TextView) findViewById(R.id.tv_recover);
        linearLayout2 = (LinearLayout) findViewById(R.id.ll_container_empty);
        if (type == 1){
            textView2.setText("立即导出");
        }
        imageRecoverAdapter = new ImageRecoverAdapter(this,images);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(imageRecoverAdapter);
        if (!TextUtils.isEmpty(title)){
            textView3.setText(title);
        }

        // Image loading resumes once scrolling stops, which pairs with the fling listener below
        // that pauses it during fast flings.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滚动停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    Fresco.getImagePipeline().resume();
                }
            }
        });
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // 快速滑动时
                if (Math.abs(velocityY)>3000){
                    Fresco.getImagePipeline().pause();
                }
                return false;
            }
        });
        // Checks run in order: if charging is off, go on; if not logged in, open the login URL
        // when one exists and stop; if free recoveries are enabled and the count is above 0, go
        // on; if VIP, go on; otherwise show the membership dialog. Example: logged in, free quota
        // enabled with count 0, not VIP, so the dialog is shown.
        textView2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!DateFormatUtils.isChargeEnabled()){
                    confirmSelectedItems();
                    return;
                }
                if (!LoginUtils.isLoggedIn()){
                    String buyVip = DateFormatUtils.getLoginUrl();
                    if (!TextUtils.isEmpty(buyVip)){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyVip));
                        startActivity(intent);
                    }
                    return;
                }

                int todayRecoverNumber = LoginUtils.getFreeRecoverCount();
                if (LoginUtils.isFreeRecoverEnabled()&&todayRecoverNumber>0){
                    confirmSelectedItems();
                }else {
                    if (LoginUtils.isVip()){
                        confirmSelectedItems();
                    }else {
                        showMembershipDialog();
                    }
                }
            }
        });
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v-> showExitDialog());
    }


    /**
     * Reads the scan manager's imageList rather than the local `images` list, skipping null
     * entries; with nothing selected it shows a toast for the current mode instead of the dialog.
     */
    private void confirmSelectedItems(){
        List<ImageInfo> imageList = imageScanViewModel.scanManager.imageList;
        List<ImageInfo> selectedImageList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i) !=null && imageList.get(i).selected){
                selectedImageList.add(imageList.get(i));
            }
        }
        if (DateFormatUtils.isEmpty(selectedImageList)){
            if (type == 1){
                toast("请先选择要导出的图片");
            }else {
                toast("请先选择要恢复的图片");
            }
        }else if (selectedImageList.size()>0){
            showRecoverConfirmDialog(selectedImageList);
        }
    }
    private void showRecoverConfirmDialog(List<ImageInfo> imageInfo) {
        String msg = "";
        if (type == 1){
            msg = "确认导出选中照片吗？";
        }else {
            msg = "确认恢复选中照片吗？";
        }
        // The dialog is built once, so setContent is needed to refresh the message; the callback
        // is replaced on each call so that determine uses this call's imageInfo list.
        if (myBaseHitDialog1 == null) myBaseHitDialog1 = new BaseHitDialog(mActivity, msg, "取消", "确认");
        myBaseHitDialog1.setContent(msg);
        myBaseHitDialog1.callback = new BaseHitDialog.DialogCallback(){

            @Override
            public void cancel() {
                myBaseHitDialog1.dialog.dismiss();
            }

            @Override
            public void determine() {
                myBaseHitDialog1.dialog.dismiss();
                showWheelProgressDialog(0, "正在努力恢复，请稍等......");
                // The recover work runs through RecoverCallable, composed with the shared
                // main-thread transformer; its observer is handed to presenter.addDisposable so it
                // is held by the presenter.
                Observable observable = Observable.create(new RecoverCallable(presenter, imageInfo)).compose(RxSchedulers.mainThread);
                RecoverResultObserver resultObserver = new RecoverResultObserver(presenter, presenter.view);
                observable.subscribe(resultObserver);
                presenter.addDisposable(resultObserver);
            }
        };
        myBaseHitDialog1.show();
    }
    /**
     * Confirming stops the scan and detaches the observer before finishing, since the model keeps
     * a reference to this activity otherwise.
     */
    private void showExitDialog(){
        if (myBaseHitDialog3 == null) {
            myBaseHitDialog3 = new BaseHitDialog(mActivity, "确认退出吗？退出后再次进入需要重新扫描哦", "取消", "确认");
        }
        myBaseHitDialog3.callback = new BaseHitDialog.DialogCallback(){

            @Override
            public void cancel() {
                myBaseHitDialog3.dialog.dismiss();
            }

            @Override
            public void determine() {
                myBaseHitDialog3.dialog.dismiss();
                removeObserver();
                finish();
            }
        };
        myBaseHitDialog3.show();
    }

    /**
     * Confirming opens the VIP URL in an external viewer, but only when the URL is non-empty;
     * cancel just dismisses.
     */
    private void showMembershipDialog(){
        String msg = "";
        if (type == 1){
            msg = "照片导出属于会员功能，开通会员后可立即恢复。";
        }else {
            msg = "照片恢复属于会员功能，开通会员后可立即恢复。";
        }
        if (myBaseHitDialog2 == null) myBaseHitDialog2 = new BaseHitDialog(mActivity, msg, "取消", "去开通");
        myBaseHitDialog2.setContent(msg);
        myBaseHitDialog2.callback = new BaseHitDialog.DialogCallback(){

            @Override
            public void cancel() {
                myBaseHitDialog2.dialog.dismiss();
            }

            @Override
            public void determine() {
                myBaseHitDialog2.dialog.dismiss();
                String buyVip = DateFormatUtils.getVipUrl();
                if (!TextUtils.isEmpty(buyVip)){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyVip));
                    startActivity(intent);
                }
            }
        };
        myBaseHitDialog2.show();
    }

    /**
     * Detaches the observer first, so no further scan states reach this screen, then asks the view
     * model to stop scanning.
     */
    private void removeObserver(){
        imageScanViewModel.state.removeObserver(observer);
        imageScanViewModel.requestStop();
    }

    /**
     * The view model comes from a factory built with App.instance; clear() is called before the
     * observer is attached. The READ and WRITE external storage request is then subscribed, with
     * its result handled by StoragePermissionObserver.
     */
    private void setImageScanViewModel(){
        viewModelProvider = ViewModelProviders.of(this,
                new ImageScanViewModel.
                        Factory(App.instance));
        imageScanViewModel = viewModelProvider.get(ImageScanViewModel.class);
        imageScanViewModel.clear();
        imageScanViewModel.state.observeForever(observer);
        // 申请存储读写权限
        RecoverPresenter presenter = this.presenter;
        Observable permissionRequest = presenter.permissions.request("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").compose(RxSchedulers.mainThread);
        StoragePermissionObserver permissionObserver = new StoragePermissionObserver(presenter, presenter.view);
        permissionRequest.subscribe(permissionObserver);
        presenter.addDisposable(permissionObserver);
    }





    @Override
    public int getView() {
        if (App.instance.getPackageName().equals("cn.zhixiaohui.picture.scanner.master")){
        }
        return R.layout.activity_photo_recover_zxh;
    }

    /**
     * Order matters: getExtras sets type and title, which setInitView reads, and the views must
     * exist before the view model step, since onPhotoStorageGranted changes their visibility.
     */
    @Override
    public void setData() {
        StatusBarUtil.setTransparent(this);
        getExtras();
        setInitView();
        setImageScanViewModel();
    }

    @Override
    public void error() {

    }

    /**
     * The image is passed as a JSON string along with the mode, so the preview can show recover or
     * export wording.
     */
    @Override
    public void onImageClick(ImageInfo imageInfo,int position) {
        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        intent.putExtra("imageInfo",GsonUtils.toJson(imageInfo));
        intent.putExtra(key_type,type);
        startActivity(intent);
    }

    public void onImageCheckChanged(ImageInfo imageInfo,int position) {

    }

    @Override
    public void setPhotoFileCount(int count) {
        this.fileCount = count;
    }

    /**
     * After the toast, one free recovery is used up when free recoveries are enabled. Then each
     * selected item is cleared and only those positions are redrawn, using its index in the scan
     * manager's list as the adapter position.
     */
    @Override
    public void onPhotosRecovered() {
            String tip = "";
            if (type == 1){
                tip = "导出完成,请前往相册查看";
            }else {
                tip = "恢复完成,请前往相册查看";
            }
            toast(tip);

            if (LoginUtils.isFreeRecoverEnabled()) LoginUtils.consumeFreeRecover();
            // 取消所有已选项目
            List<ImageInfo> imageList = imageScanViewModel.scanManager.imageList;
            for (int i = 0; i < imageList.size(); i++) {
                ImageInfo imageInfo = imageList.get(i);
                if (imageInfo!=null && imageInfo.selected){
                    imageInfo.selected = false;
                    imageRecoverAdapter.notifyItemChanged(i);
                }
            }
    }

    @Override
    public void setPhotoRecoverView3() {

    }
    /**
     * The same paths feed two jobs: ScanCallable on the presenter, observed by
     * DeletedFilePathObserver, and the view model's own scan. Then the progress row is shown and
     * the recover bar is hidden.
     */
    @Override
    public void onPhotoStorageGranted() {
        if (DateFormatUtils.isEmpty(paths)){
            paths = new ArrayList<>();
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        RecoverPresenter presenter = this.presenter;
        ScanCallable pathTask = new ScanCallable(presenter, paths);
        Observable pathRequest = Observable.create(pathTask).compose(RxSchedulers.mainThread);
        DeletedFilePathObserver pathObserver = new DeletedFilePathObserver(presenter, presenter.view);
        pathRequest.subscribe(pathObserver);
        presenter.addDisposable(pathObserver);
        imageScanViewModel.scanManager.paths = paths;
        imageScanViewModel.startScan();
        linearLayout3.setVisibility(View.VISIBLE);
        linearLayout1.setVisibility(View.GONE);
        textView3.setVisibility(View.VISIBLE);
    }

    @Override
    public AppCompatActivity getMyActivity() {
        return mActivity;
    }

    @Override
    public boolean getFlag() {
        return false;
    }

    public void showImageList(List<ImageInfo> list) {
    }

    @Override
    public void initialization() {

        // The presenter is created here only if one is not already set.
        if (presenter == null)  presenter = new RecoverPresenter();
    }

    public static int compareImageInfo(ImageInfo o1, ImageInfo o2) {
        return 0;
    }

    @Override
    public void onDestroy() {
        // Sets the shared static stop flag in ScanManager before detaching the observer, so a scan
        // still running is asked to stop even when no exit dialog was confirmed.
        ScanManager.stopRequested.set(true);
        imageScanViewModel.state.removeObserver(observer);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit confirmation instead of closing the screen; returning true
        // consumes the event.
        if(keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN){
            showExitDialog();
            // 返回键交给退出确认框，不再结束页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so getExtras reads the new extras; views and any running scan are
        // not rebuilt, so new paths only take effect if onPhotoStorageGranted runs again.
        setIntent(intent);
        getExtras();
    }

}
