/*
 * Drives a photo scan-and-recover screen. It reads the paths, title and mode from the launching
 * intent, builds the grid and buttons, then asks for storage permissions through the presenter.
 * Once access is granted it runs a file count. When the count arrives, the real scan starts
 * through the shared ImageScanViewModel. Scan progress comes back as ScanEvent values on a
 * LiveData that ImageScanObserver turns into grid, counter and animation updates. Selection and
 * recovery requests go through RxJava chains on RecoverPresenter, with login and VIP checks first.
 * The type extra switches every label and toast between recover (0) and export (1).
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import cn.albevo.photo.scanner.rai.listener.DebouncedClickListener;
import app.photo.recovery.core.module.base.ImageRecoverHost;
import app.photo.recovery.core.module.contract.RecoverView;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;
import app.photo.recovery.core.module.presenter.PermissionObserver;
import app.photo.recovery.core.module.presenter.RecoverCallable;
import app.photo.recovery.core.module.presenter.RecoverListObserver;
import app.photo.recovery.core.module.presenter.RecoverMapper;
import app.photo.recovery.core.module.presenter.RecoverPresenter;
import app.photo.recovery.core.module.presenter.RecoverResultObserver;
import app.photo.recovery.core.module.presenter.ScanCallable;
import app.photo.recovery.core.module.presenter.ScanObserver;
import app.photo.recovery.core.module.presenter.SelectAllMapper;
import app.photo.recovery.core.module.presenter.SelectAllObserver;
import app.photo.recovery.core.module.scan.ScanManager;
import app.photo.recovery.core.module.scan.model.ImageInfo;
import app.photo.recovery.core.module.scan.model.ScanEvent;
import app.photo.recovery.core.module.ui.appbar.listener.AppBarOffsetListener;
import cn.albevo.photo.scanner.rai.util.LoginUtils;
import com.scanner.photo.recovery.app.util.StatusBarUtil;
import com.scanner.photo.app.shared.util.RxSchedulers;

import common.app.storage.DateFormatUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import io.reactivex.Observable;

import pic.shartine.mobile.R;

public class PhotoRecoverAnimActivity extends BaseActivity<RecoverPresenter> implements RecoverView, ImageRecoverHost {

    /**
     * Bundle keys written by the getBundle overloads and read back in getExtras; key_type is also
     * forwarded to the preview screen.
     */
    public static final String key_title = "key_title";
    public static final String key_for_paths = "key_for_paths";
    public static final String key_type = "key_type";

    public TextView tvRight;
    public AppBarLayout appBarLayout;
    public RelativeLayout rlToolbar;
    public ImageView ivNavBack;
    public TextView tvTitle;
    public LinearLayout llTopBottom;
    public LinearLayout llRecover;
    public TextView tvRecover;
    public LottieAnimationView lottieAnimationView;
    public LottieAnimationView lottieAnimationView2;
    public TextView tvScanStatus;
    public TextView tvProgress;
    public TextView tvSelectNum;
    public TextView tvPicNum;
    public TextView tvRescan;
    public TextView tvPercentStr;
    public TextView tvPinnedPicNum;
    public LinearLayout llBottomRecover;
    public TextView tvBottomRecover;
    public TextView tvBottomProgress;
    public TextView tvBottomSelectNum;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    public ImageRecoverAdapter imageRecoverAdapter;
    public String title = null;
    public BaseHitDialog vipDialog;
    public BaseHitDialog recoverDialog;
    public BaseHitDialog exitDialog;

    /**
     * Total file count from the counting step, used as the denominator for scan progress; while it
     * is 0 the percentage views are left unchanged.
     */
    public int fileCount = 0;

    public boolean unusedFlag = false;
    /**
     * False while a scan runs. It decides whether the right toolbar button stops the scan or
     * toggles select-all.
     */
    public boolean scanEnded = false;
    /**
     * Mirrors the right button's label; it is flipped both by that button and by
     * toggleAllSelected.
     */
    public boolean allSelected = false;
    // 按过停止扫描：统计完文件数后不再自动开始扫描
    public boolean stopClicked = false;

    public ViewModelProvider viewModelProvider;
    public ImageScanViewModel imageScanViewModel;

    /**
     * Registered with observeForever, so it is not tied to the lifecycle and must be removed by
     * hand, which removeObserver and onDestroy do.
     */
    public Observer<ScanEvent> observer = new ImageScanObserver();

    public List<ImageInfo> imageList = new ArrayList<>();
    /**
     * Replaced as a whole by the intent extra; if it is still empty when storage access is
     * granted, the external storage root is used instead.
     */
    public List<String> paths = new ArrayList<>();

    // 标识 0 为恢复 1 为 导出
    public int type = 0;
    public AtomicInteger atomicInteger = new AtomicInteger(0);

    @Override
    public void initialization() {
        // Creates the presenter only when the base class has not already supplied one, so repeated
        // calls keep the same instance.
        if (presenter == null) {
            presenter = new RecoverPresenter();
        }
    }

    @Override
    public AppCompatActivity getMyActivity() {
        return this;
    }

    @Override
    public int getView() {
        return R.layout.activity_photo_rec_anim;
    }

    @Override
    public void setData() {
        // Order matters: extras come first because setInitView reads type for its labels, and the
        // view model comes last because its permission request leads to callbacks that touch the
        // views.
        StatusBarUtil.setTransparent(this);
        getExtras();
        setInitView();
        setImageScanViewModel();
    }

    @Override
    public boolean getFlag() {
        return false;
    }

    // 设置监听
    private void setInitView() {
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        rlToolbar = findViewById(R.id.rl_toolbar);
        ivNavBack = findViewById(R.id.iv_navback);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        llTopBottom = findViewById(R.id.ll_top_bottom);
        llRecover = findViewById(R.id.ll_recover);
        tvRecover = findViewById(R.id.tv_recover);
        lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        lottieAnimationView2 = (LottieAnimationView) findViewById(R.id.lottieAnimationView2);
        tvScanStatus = findViewById(R.id.tv_scan_status);
        tvProgress = findViewById(R.id.tv_progress);
        tvSelectNum = findViewById(R.id.tv_selec_num);
        tvPicNum = findViewById(R.id.tv_picNum);
        tvRescan = findViewById(R.id.tv_rescan);
        tvPercentStr = findViewById(R.id.tv_percent_str);
        tvPinnedPicNum = findViewById(R.id.tv_picNum1);
        llBottomRecover = findViewById(R.id.ll_recover2);
        tvBottomRecover = findViewById(R.id.tv_recover2);
        tvBottomProgress = findViewById(R.id.tv_progress2);
        tvBottomSelectNum = findViewById(R.id.tv_selec_num2);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // In export mode the top action button is relabelled; the bottom button keeps its layout
        // text.
        if (type == 1) {
            tvRecover.setText("立即导出");
        }

        imageRecoverAdapter = new ImageRecoverAdapter(this, imageList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(imageRecoverAdapter);

        // Works with the fling listener below: image loading resumes once scrolling comes to rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) Fresco.getImagePipeline().resume();
            }
        });

        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // A vertical fling faster than 3000 pixels per second pauses the image pipeline so
                // thumbnails scrolled past are not loaded. Returning false lets RecyclerView still
                // perform the fling.
                if (Math.abs(velocityY) > 3000) {
                    Fresco.getImagePipeline().pause();
                }
                return false;
            }
        });

        ivNavBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showExitDialog();
            }
        });

        tvRight.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The first press stops the scan and switches the button to select-all.
                // stopClicked keeps a later file count from restarting the scan. After that,
                // presses toggle selection of every scanned image.
                if (!scanEnded) {
                    tvScanStatus.setText("扫描已停止");
                    imageScanViewModel.requestStop();
                    tvRight.setText("全选");
                    tvRescan.setVisibility(View.VISIBLE);
                    scanEnded = true;
                    stopClicked = true;
                    showFinishAnimation();
                } else {
                    allSelected = !allSelected;
                    if (allSelected) {
                        tvRight.setText("全不选");
                        imageScanViewModel.scanManager.setAllSelected(true);
                        // The arguments are ignored by onImageCheckChanged, which always recounts
                        // from scanManager.images.
                        onImageCheckChanged(null, 0);
                    } else {
                        tvRight.setText("全选");
                        imageScanViewModel.scanManager.setAllSelected(false);
                        onImageCheckChanged(null, 0);
                    }
                }
            }
        });

        tvRescan.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Rescan clears scanEnded but not stopClicked. It calls startScan directly, so it
                // works even after a stop.
                scanEnded = false;
                tvRight.setText("停止扫描");
                tvScanStatus.setText("扫描中");
                tvRescan.setVisibility(View.INVISIBLE);
                showScanAnimation();
                startScan();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // The top and bottom recover buttons share one path through dealDataValue, so both get the
        // same login and VIP checks.
        llRecover.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dealDataValue();
            }
        });

        llBottomRecover.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dealDataValue();
            }
        });
        // The scanning animation is set before any scan event arrives, so the first frame already
        // shows it.
        showScanAnimation();
    }

    // 设置动画View
    private void showFinishAnimation() {
        switchLottieAnimationView();
    }

    // 扫描文件动画
    private void showScanAnimation() {
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView2.setVisibility(View.GONE);
        // Lottie reads the bitmaps referenced by the JSON from the "images" assets folder; the
        // folder must be set for image layers to render.
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("scan_anim.json");
    }

    // 切换动画
    private void switchLottieAnimationView() {
        lottieAnimationView.setVisibility(View.GONE);
        lottieAnimationView2.setVisibility(View.VISIBLE);
        lottieAnimationView2.setImageAssetsFolder("images");
        lottieAnimationView2.setAnimation("scan_finsh_anim.json");
    }

    // 获取参数
    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unchecked cast of the serialized list.
            this.paths = (List<String>) bundle.getSerializable(key_for_paths);
            this.title = bundle.getString(key_title);
            this.type = bundle.getInt(key_type, 0);
            if (type == 1) {
                // In export mode the recover wording in the title is swapped for the export
                // wording.
                this.title = this.title.replace("恢复", "导出");
            }
        }
    }

    // 设置图片扫描 viewModel
    private void setImageScanViewModel() {
        // The view model is scoped to this activity and built with the application context.
        // clear() drops images left in this instance before the observer is attached, so the grid
        // starts empty.
        viewModelProvider = ViewModelProviders.of(PhotoRecoverAnimActivity.this, new ImageScanViewModel.Factory(App.application));
        imageScanViewModel = viewModelProvider.get(ImageScanViewModel.class);
        imageScanViewModel.clear();
        imageScanViewModel.state.observeForever(observer);
        // 申请存储读写权限
        RecoverPresenter presenter = this.presenter;
        // Both read and write storage permissions are requested together, and the result is
        // delivered on the main thread. Adding the observer as a disposable lets the presenter
        // cancel it.
        Observable permissionRequest = presenter.permissions.request("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").compose(RxSchedulers.mainThread);
        PermissionObserver permissionObserver = new PermissionObserver(presenter, presenter.view);
        permissionRequest.subscribe(permissionObserver);
        presenter.addDisposable(permissionObserver);
    }

    private synchronized Map<String, List<ImageInfo>> getImageInfoMap(List<ImageInfo> imageInfoList) {

        if (DateFormatUtils.isListEmpty(imageInfoList)) {
            return null;
        }

        int s = atomicInteger.get();
        int n = imageInfoList.size();
        if (s >= n) return null;
        atomicInteger.set(n);

        n = n - 1;
        List<ImageInfo> tmp = imageInfoList.subList(s, n);
        if (DateFormatUtils.isListEmpty(tmp)) return null;

        Map<String, List<ImageInfo>> mapTmp = new HashMap<>();

        for (int i = 0; i < tmp.size(); i++) {
            ImageInfo imageInfo = imageInfoList.get(i);
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(0L));
            //判断这个key是否存在
            if (mapTmp.containsKey(date)) {
                mapTmp.get(date).add(imageInfo);
            } else {
                List<ImageInfo> list = new ArrayList<>();
                list.add(imageInfo);
                mapTmp.put(date, list);
            }
        }
        return mapTmp;
    }

    // 开始扫描
    public void startScan() {
        // The current paths are copied into the scan manager on every start, so a list replaced by
        // onNewIntent or the root fallback is the one scanned.
        imageScanViewModel.scanManager.paths = paths;
        imageScanViewModel.startScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press (ACTION_DOWN) of the back key is caught; all other keys and the back key
        // release go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            // 返回键交给退出确认框，不再结束页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Sets the stop flag directly and detaches the observer before super, so no scan events
        // reach this activity's views after it is destroyed.
        ScanManager scanManager = imageScanViewModel.scanManager;
        scanManager.stopRequested.set(true);
        imageScanViewModel.state.removeObserver(observer);
        super.onDestroy();
    }

    private void showExitDialog() {
        //第一次初始化
        if (exitDialog == null) {
            exitDialog = new BaseHitDialog(mActivity,
                    "确认退出吗？退出后再次进入需要重新扫描哦",
                    "取消",
                    "确认");
        }
        exitDialog.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                exitDialog.dialog.dismiss();
            }

            @Override
            public void determine() {
                exitDialog.dialog.dismiss();
                // Detaches the observer and asks the scan to stop before finishing, so the running
                // scan does not keep posting to a closing screen.
                removeObserver();
                finish();
            }
        };
        exitDialog.show();
    }

    private void removeObserver() {
        imageScanViewModel.state.removeObserver(observer);
        imageScanViewModel.requestStop();
    }

    @Override
    public void onImageClick(ImageInfo imageInfo, int position) {
        // The image is handed to the preview as a Gson JSON string, together with the mode so the
        // preview can use matching wording.
        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        intent.putExtra("imageInfo", GsonUtils.toJson(imageInfo));
        intent.putExtra(key_type, type);
        startActivity(intent);
    }

    /**
     * Both parameters are unused. The whole scanManager.images list goes through SelectAllMapper
     * on the presenter, and the result reaches SelectAllObserver on the main thread.
     * requireNonNull throws a NullPointerException with "item is null" if the list is missing.
     */
    public void onImageCheckChanged(ImageInfo imageInfo, int position) {
        RecoverPresenter presenter = this.presenter;
        List<ImageInfo> images = imageScanViewModel.scanManager.images;
        Objects.requireNonNull(images, "item is null");
        Observable<List<ImageInfo>> source = Observable.just(images);
        SelectAllMapper mapper = new SelectAllMapper(presenter, images);
        Observable observable = source.map(mapper).compose(RxSchedulers.mainThread);
        SelectAllObserver selectAllObserver = new SelectAllObserver(presenter, presenter.view);
        observable.subscribe(selectAllObserver);
        presenter.addDisposable(selectAllObserver);
    }

    @Override
    public void setScanAnimFileCount(int count) {
        // This is where the real scan begins after counting: the count is stored as the progress
        // total, and the scan starts unless the user already pressed stop.
        this.fileCount = count;
        if (!stopClicked) startScan();
    }

    @Override
    public void setScanAnimSelectedCount(int count) {
        // With zero or fewer selected, both count labels are hidden and both button texts dimmed
        // to white at 0x99 alpha (about 60%). With, say, 3 selected, both labels show "(3张)" in
        // full white.
        if (count <= 0) {
            tvSelectNum.setVisibility(View.GONE);
            tvBottomSelectNum.setVisibility(View.GONE);
            tvRecover.setTextColor(Color.parseColor("#99ffffff"));
            tvBottomRecover.setTextColor(Color.parseColor("#99ffffff"));
        } else {
            tvSelectNum.setVisibility(View.VISIBLE);
            tvBottomSelectNum.setVisibility(View.VISIBLE);
            tvRecover.setTextColor(Color.parseColor("#ffffff"));
            tvBottomRecover.setTextColor(Color.parseColor("#ffffff"));
            tvSelectNum.setText("(" + count + "张)");
            tvBottomSelectNum.setText("(" + count + "张)");
        }
    }

    /**
     * Flips the flag first, then swaps the adapter items, then sets the label from the new flag
     * value.
     */
    public void toggleAllSelected(List<ImageInfo> list) {
        allSelected = !allSelected;
        if (imageRecoverAdapter != null) {
            imageRecoverAdapter.setItems(list);
        }

        if (allSelected) {
            tvRight.setText("全不选");
        } else {
            tvRight.setText("全选");
        }
    }

    @Override
    public void confirmScanAnimRecover(List<ImageInfo> list) {
        // An empty selection only shows a mode-specific toast; otherwise the confirmation dialog
        // gets the selected list.
        if (DateFormatUtils.isListEmpty(list)) {
            toast(type == 1 ? "请先选择要导出的照片" : "请先选择要恢复的照片");
        } else if (list.size() > 0)
            showDialog(list);
    }

    @Override
    public void onScanAnimRecovered() {
        // After a successful recovery, select-all is reset and one VIP use is consumed when the
        // user is a VIP.
        String msg = type == 1 ? "导出完成,请前往相册查看" : "恢复完成,请前往相册查看";
        tvRight.setText("全选");
        allSelected = false;
        toast(msg);
        if (LoginUtils.isVip()) {
            LoginUtils.consumeVip();
        }

        // Only images that were selected are cleared and redrawn, each by its index in
        // scanManager.images, rather than refreshing the whole grid.
        for (int i = 0; i < imageScanViewModel.scanManager.images.size(); i++) {
            ImageInfo imageInfo = imageScanViewModel.scanManager.images.get(i);
            if (null != imageInfo && imageInfo.selected) {
                imageInfo.selected = false;
                imageRecoverAdapter.notifyItemChanged(i);
            }
        }

    }

    @Override
    public void onScanAnimRecoverFailed() {
    }

    @Override
    public void onScanAnimStorageGranted() {
        // With no paths given, the whole external storage root is scanned. The counting work runs
        // through ScanCallable, with results on the main thread at ScanObserver.
        if (DateFormatUtils.isListEmpty(paths)) {
            paths = new ArrayList<>();
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        RecoverPresenter presenter = this.presenter;
        ScanCallable runnable = new ScanCallable(presenter, paths);
        Observable observable = Observable.create(runnable).compose(RxSchedulers.mainThread);
        ScanObserver observer = new ScanObserver(presenter, presenter.view);
        observable.subscribe(observer);
        presenter.addDisposable(observer);
        showScanAnimation();
    }

    @Override
    public void error() {
    }

    // 根据登录与会员状态决定直接恢复、去登录或弹出开通提示
    private void dealDataValue() {
        // If the VIP feature is off, recovery goes straight ahead. A user who is not logged in is
        // sent to the login URL in a browser, or nothing happens when that URL is empty. A
        // logged-in VIP with remaining uses above 0 goes ahead. Anyone else goes ahead only if a
        // free recovery is allowed; otherwise the VIP dialog is shown.
        if (!DateFormatUtils.isVipEnabled()) {
            confirmSelectedImages();
        } else {
            if (!LoginUtils.isLoggedIn()) {
                String loginUrl = DateFormatUtils.getLoginUrl();
                if (!TextUtils.isEmpty(loginUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                    startActivity(intent);
                }
            } else {
                int state = LoginUtils.getRemainingCount();
                if (LoginUtils.isVip() && state > 0) {
                    confirmSelectedImages();
                } else {
                    if (!LoginUtils.canRecoverFree()) {
                        showVipDialog();
                    } else {
                        confirmSelectedImages();
                    }
                }
            }
        }
    }

    private void showDialog(List<ImageInfo> selectedImages) {
        //初始化创建一次
        String msg = type == 1 ? "确认导出选中照片吗？" : "确认恢复选中照片吗？";
        if (recoverDialog == null) {
            recoverDialog = new BaseHitDialog(mActivity, msg, "取消", "确认");
        }
        recoverDialog.setMessage(msg);
        recoverDialog.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                recoverDialog.dialog.dismiss();
            }

            @Override
            public void determine() {
                recoverDialog.dialog.dismiss();
                RecoverPresenter presenter = PhotoRecoverAnimActivity.this.presenter;
                // 至少选中一张才继续
                boolean hasSelected = false;
                for (ImageInfo imageInfo : selectedImages) {
                    hasSelected = imageInfo.selected;
                    if (hasSelected) {
                        break;
                    }
                }
                if (hasSelected) {
                    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                    long blockSize = statFs.getBlockSizeLong();
                    if (0L > statFs.getAvailableBlocksLong() * blockSize) {
                        presenter.view.toast("手机存储空间不足，请您清理后恢复！");
                    } else {
                        // The progress dialog is shown before the recovery chain is subscribed.
                        // RecoverCallable receives the selected list, and its result arrives at
                        // RecoverResultObserver on the main thread.
                        presenter.view.showWheelProgressDialog(0, "正在努力恢复，请稍等......");
                        RecoverCallable recoverCallable = new RecoverCallable(presenter, selectedImages);
                        Observable observable = Observable.create(recoverCallable).compose(RxSchedulers.mainThread);
                        RecoverResultObserver resultObserver = new RecoverResultObserver(presenter, presenter.view);
                        observable.subscribe(resultObserver);
                        presenter.addDisposable(resultObserver);
                    }
                } else {
                    presenter.view.toast("请至少选择一张恢复");
                }
            }
        };
        recoverDialog.show();
    }

    private void showVipDialog() {
        // As with the recover dialog, the message is picked per mode and set again on each show,
        // because the dialog is built only once.
        String msg = type == 1 ? "照片导出属于会员功能，开通会员后可立即恢复。" : "照片恢复属于会员功能，开通会员后可立即恢复。";
        //初始化创建一次
        if (vipDialog == null) {
            vipDialog = new BaseHitDialog(mActivity,
                    msg,
                    "取消",
                    "去开通");
        }

        vipDialog.setMessage(msg);
        vipDialog.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                vipDialog.dialog.dismiss();
            }

            @Override
            public void determine() {
                vipDialog.dialog.dismiss();
                // Confirming opens the purchase URL in a browser, or only closes the dialog when
                // that URL is empty.
                String buyUrl = DateFormatUtils.getBuyUrl();
                if (!TextUtils.isEmpty(buyUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl));
                    startActivity(intent);
                }
            }
        };
        vipDialog.show();
    }

    private void confirmSelectedImages() {
        // With no scanned images a mode-specific toast is shown. Otherwise the full scanned list,
        // not just the selected items, goes to RecoverMapper, and the result reaches
        // RecoverListObserver on the main thread.
        List<ImageInfo> scannedImages = imageScanViewModel.scanManager.images;
        if (DateFormatUtils.isListEmpty(scannedImages)) {
            toast(type == 1 ? "暂无照片可导出" : "暂无照片可恢复");
        } else {
            RecoverPresenter presenter = this.presenter;
            Objects.requireNonNull(scannedImages, "item is null");
            Observable<List<ImageInfo>> source = Observable.just(scannedImages);
            RecoverMapper mapper = new RecoverMapper(presenter, scannedImages);
            Observable observable = source.map(mapper).compose(RxSchedulers.mainThread);
            RecoverListObserver listObserver = new RecoverListObserver(presenter, presenter.view);
            observable.subscribe(listObserver);
            presenter.addDisposable(listObserver);
        }
    }

    /**
     * Of the three overloads, only this one writes key_type. The shorter ones leave the mode to
     * default to 0 (recover) and, in the one-argument form, leave the title unset.
     */
    public static Bundle getBundle(List<String> paths, String title, int type) {
        Bundle result = new Bundle();
        result.putSerializable(key_for_paths, (Serializable) paths);
        result.putString(key_title, title);
        result.putInt(key_type, type);
        return result;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so getExtras updates paths, title and
        // type. Views are not rebuilt and no scan is restarted here.
        setIntent(intent);
        getExtras();
    }

    public static Bundle getBundle(List<String> paths, String title) {
        Bundle result = new Bundle();
        result.putSerializable(key_for_paths, (Serializable) paths);
        result.putString(key_title, title);
        return result;
    }

    public static Bundle getBundle(List<String> paths) {
        Bundle result = new Bundle();
        result.putSerializable(key_for_paths, (Serializable) paths);
        return result;
    }

    /**
     * Routes each ScanEvent by its state. ADD_DATA and CLICK are received but change nothing.
     */
    public class ImageScanObserver implements Observer<ScanEvent> {
        @Override
        public void onChanged(ScanEvent event) {
            if (event.state == ScanEvent.Kind.START_SCAN) {

                // A new scan clears the view model and rebinds the adapter to the live
                // scanManager.images list.
                imageScanViewModel.clear();
                tvRescan.setVisibility(View.INVISIBLE);
                tvScanStatus.setText("扫描中");

                if (imageRecoverAdapter != null)
                    imageRecoverAdapter.setItems(imageScanViewModel.scanManager.images);

            } else {
                if (event.state == ScanEvent.Kind.CHANGE) {

                    List<ImageInfo> scannedImages = imageScanViewModel.scanManager.images;
                    if (imageRecoverAdapter != null) {
                        // Each CHANGE posts an adapter refresh 200 ms later on the main thread
                        // through tvRescan, passing the live list rather than a copy.
                        tvRescan.postDelayed(new ImageScanThread(scannedImages), 200);

                        StringBuilder workText = new StringBuilder("扫描到").append(scannedImages.size()).append("张");
                        tvPicNum.setText(workText.toString());
                        StringBuilder images = new StringBuilder("（扫描到").append(scannedImages.size()).append("张）");
                        tvPinnedPicNum.setText(images.toString());

                        int finish = event.progress;
                        int all = fileCount;

                        if (all != 0) {
                            // Integer percent of files scanned, kept between 1 and 99 until
                            // END_SCAN sets 100. For example, 37 of 200 gives 3700 / 200 = 18; 1
                            // of 500 gives 0, shown as 1; 200 of 200 gives 100, shown as 99.
                            int progress = finish * 100 / all;
                            if (progress == 0) progress = 1;
                            if (progress == 100) progress = 99;
                            tvProgress.setText(String.valueOf(progress));
                            tvBottomProgress.setText("已扫描到" + progress + "%");
                            progressBar.setProgress(progress);
                        }
                    }
                } else {
                    if (event.state == ScanEvent.Kind.ADD_DATA) {


                    } else {
                        if (event.state == ScanEvent.Kind.END_SCAN) {
                            // Marking the scan ended turns the right button into select-all and
                            // switches to the finished animation.
                            tvScanStatus.setText("扫描完成");
                            tvRight.setText("全选");
                            scanEnded = true;
                            tvProgress.setText(String.valueOf(100));
                            tvBottomProgress.setText("已扫描到100%");
                            showFinishAnimation();

                        } else {
                            if (event.state == ScanEvent.Kind.CHECK) {
                                if (imageRecoverAdapter != null) {
                                    // A selection change redraws the whole grid.
                                    imageRecoverAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (event.state == ScanEvent.Kind.CLICK) {

                                } else {
                                    if (event.state == ScanEvent.Kind.STOP) {
                                        // STOP gives the adapter a copy, so later changes to
                                        // scanManager.images do not alter what is shown; the
                                        // counts and progress use the same rules as CHANGE.
                                        List<ImageInfo> scannedImages = new ArrayList<>(imageScanViewModel.scanManager.images);
                                        //停止重新设置adapter
                                        if (imageRecoverAdapter != null) {
                                            imageRecoverAdapter.setItems(scannedImages);
                                            StringBuilder workText = new StringBuilder("扫描到").append(scannedImages.size()).append("张");
                                            tvPicNum.setText(workText.toString());
                                            StringBuilder images = new StringBuilder("（扫描到").append(scannedImages.size()).append("张）");
                                            tvPinnedPicNum.setText(images.toString());

                                            int finish = event.progress;
                                            int all = fileCount;

                                            if (all != 0) {
                                                int progress = finish * 100 / all;
                                                if (progress == 0) progress = 1;
                                                if (progress == 100) progress = 99;
                                                tvProgress.setText(String.valueOf(progress));
                                                tvBottomProgress.setText("已扫描到" + progress + "%");
                                                progressBar.setProgress(progress);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Despite its name, this is a Runnable posted to the main thread, not a separate thread.
         * It rebinds the adapter to the list captured when it was posted.
         */
        public class ImageScanThread implements Runnable {
            public final List<ImageInfo> list;

            public ImageScanThread(List<ImageInfo> list) {
                this.list = list;
            }

            @Override
            public void run() {
                imageRecoverAdapter.setItems(list);
            }
        }
    }
}
