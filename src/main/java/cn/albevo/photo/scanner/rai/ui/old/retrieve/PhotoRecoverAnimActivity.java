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

    public static final String key_title = "key_title";
    public static final String key_for_paths = "key_for_paths";
    public static final String key_type = "key_type";

    public TextView textView1;
    public AppBarLayout appBarLayout;
    public RelativeLayout relativeLayout1;
    public ImageView imageView1;
    public TextView textView13;
    public LinearLayout linearLayout1;
    public LinearLayout linearLayout2;
    public TextView textView12;
    public LottieAnimationView lottieAnimationView;
    public LottieAnimationView lottieAnimationView2;
    public TextView textView2;
    public TextView textView3;
    public TextView textView11;
    public TextView textView8;
    public TextView textView4;
    public TextView textView6;
    public TextView textView5;
    public LinearLayout linearLayout3;
    public TextView textView9;
    public TextView textView7;
    public TextView textView10;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    public ImageRecoverAdapter imageRecoverAdapter;
    public String title = null;
    public BaseHitDialog myBaseHitDialog1;
    public BaseHitDialog myBaseHitDialog2;
    public BaseHitDialog myBaseHitDialog3;

    public int time = 0;

    public boolean unusedFlag = false;
    public boolean flag1 = false;
    public boolean flag2 = false;
    // 按过停止扫描：统计完文件数后不再自动开始扫描
    public boolean stopClicked = false;

    public ViewModelProvider viewModelProvider;
    public ImageScanViewModel imageScanViewModel;

    public Observer<ScanEvent> observer = new ImageScanObserver();

    public List<ImageInfo> list1 = new ArrayList<>();
    public List<String> list2 = new ArrayList<>();

    // 标识 0 为恢复 1 为 导出
    public int type = 0;
    public AtomicInteger atomicInteger = new AtomicInteger(0);

    @Override
    public void initialization() {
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
        relativeLayout1 = (RelativeLayout) findViewById(R.id.rl_toolbar);
        imageView1 = (ImageView) findViewById(R.id.iv_navback);
        textView13 = (TextView) findViewById(R.id.tv_title);
        textView1 = (TextView) findViewById(R.id.tv_right);
        linearLayout1 = (LinearLayout) findViewById(R.id.ll_top_bottom);
        linearLayout2 = (LinearLayout) findViewById(R.id.ll_recover);
        textView12 = (TextView) findViewById(R.id.tv_recover);
        lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        lottieAnimationView2 = (LottieAnimationView) findViewById(R.id.lottieAnimationView2);
        textView2 = (TextView) findViewById(R.id.tv_scan_status);
        textView3 = (TextView) findViewById(R.id.tv_progress);
        textView11 = (TextView) findViewById(R.id.tv_selec_num);
        textView8 = (TextView) findViewById(R.id.tv_picNum);
        textView4 = (TextView) findViewById(R.id.tv_rescan);
        textView6 = (TextView) findViewById(R.id.tv_percent_str);
        textView5 = (TextView) findViewById(R.id.tv_picNum1);
        linearLayout3 = (LinearLayout) findViewById(R.id.ll_recover2);
        textView9 = (TextView) findViewById(R.id.tv_recover2);
        textView7 = (TextView) findViewById(R.id.tv_progress2);
        textView10 = (TextView) findViewById(R.id.tv_selec_num2);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        if (type == 1) {
            textView12.setText("立即导出");
        }

        imageRecoverAdapter = new ImageRecoverAdapter(this, list1);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(imageRecoverAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) Fresco.getImagePipeline().resume();
            }
        });

        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (Math.abs(velocityY) > 3000) {
                    Fresco.getImagePipeline().pause();
                }
                return false;
            }
        });

        imageView1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showBaseHitDialog3();
            }
        });

        textView1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!flag1) {
                    textView2.setText("扫描已停止");
                    imageScanViewModel.requestStop();
                    textView1.setText("全选");
                    textView4.setVisibility(View.VISIBLE);
                    flag1 = true;
                    stopClicked = true;
                    setLottieAnimationView();
                } else {
                    flag2 = flag2 ^ true;
                    if (flag2) {
                        textView1.setText("全不选");
                        imageScanViewModel.scanManager.setAllSelected(true);
                        onImageCheckChanged(null, 0);
                    } else {
                        textView1.setText("全选");
                        imageScanViewModel.scanManager.setAllSelected(false);
                        onImageCheckChanged(null, 0);
                    }
                }
            }
        });

        textView4.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                flag1 = false;
                textView1.setText("停止扫描");
                textView2.setText("扫描中");
                textView4.setVisibility(View.INVISIBLE);
                setLottieAnimationView2();
                startScan();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        linearLayout2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dealDataValue();
            }
        });

        linearLayout3.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dealDataValue();
            }
        });
        setLottieAnimationView2();
    }

    // 设置动画View
    private void setLottieAnimationView() {
        switchLottieAnimationView();
    }

    // 扫描文件动画
    private void setLottieAnimationView2() {
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView2.setVisibility(View.GONE);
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
            this.list2 = (List<String>) bundle.getSerializable(key_for_paths);
            this.title = bundle.getString(key_title);
            this.type = bundle.getInt(key_type, 0);
            if (type == 1) {
                this.title = this.title.replace("恢复", "导出");
            }
        }
    }

    // 设置图片扫描 viewModel
    private void setImageScanViewModel() {
        viewModelProvider = ViewModelProviders.of(PhotoRecoverAnimActivity.this, new ImageScanViewModel.Factory(App.application));
        imageScanViewModel = viewModelProvider.get(ImageScanViewModel.class);
        imageScanViewModel.clear();
        imageScanViewModel.state.observeForever(observer);
        // 申请存储读写权限
        RecoverPresenter presenter = this.presenter;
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
        imageScanViewModel.scanManager.paths = list2;
        imageScanViewModel.startScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showBaseHitDialog3();
            // 返回键交给退出确认框，不再结束页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        ScanManager scanManager = imageScanViewModel.scanManager;
        scanManager.stopRequested.set(true);
        imageScanViewModel.state.removeObserver(observer);
        super.onDestroy();
    }

    private void showBaseHitDialog3() {
        //第一次初始化
        if (myBaseHitDialog3 == null) {
            myBaseHitDialog3 = new BaseHitDialog(mActivity,
                    "确认退出吗？退出后再次进入需要重新扫描哦",
                    "取消",
                    "确认");
        }
        myBaseHitDialog3.callback = new BaseHitDialog.DialogCallback() {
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

    private void removeObserver() {
        imageScanViewModel.state.removeObserver(observer);
        imageScanViewModel.requestStop();
    }

    @Override
    public void onImageClick(ImageInfo imageInfo, int position) {
        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        intent.putExtra("imageInfo", GsonUtils.toJson(imageInfo));
        intent.putExtra(key_type, type);
        startActivity(intent);
    }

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
    public void setScanAnimFileCount(int s) {
        this.time = s;
        if (!stopClicked) startScan();
    }

    @Override
    public void setScanAnimSelectedCount(int s) {
        if (s <= 0) {
            textView11.setVisibility(View.GONE);
            textView10.setVisibility(View.GONE);
            textView12.setTextColor(Color.parseColor("#99ffffff"));
            textView9.setTextColor(Color.parseColor("#99ffffff"));
        } else {
            textView11.setVisibility(View.VISIBLE);
            textView10.setVisibility(View.VISIBLE);
            textView12.setTextColor(Color.parseColor("#ffffff"));
            textView9.setTextColor(Color.parseColor("#ffffff"));
            textView11.setText("(" + s + "张)");
            textView10.setText("(" + s + "张)");
        }
    }

    public void toggleAllSelected(List<ImageInfo> list) {
        flag2 = flag2 ^ true;
        if (imageRecoverAdapter != null) {
            imageRecoverAdapter.setItems(list);
        }

        if (flag2) {
            textView1.setText("全不选");
        } else {
            textView1.setText("全选");
        }
    }

    @Override
    public void confirmScanAnimRecover(List<ImageInfo> list) {
        if (DateFormatUtils.isListEmpty(list)) {
            toast(type == 1 ? "请先选择要导出的照片" : "请先选择要恢复的照片");
        } else if (list.size() > 0)
            showDialog(list);
    }

    @Override
    public void onScanAnimRecovered() {
        String msg = type == 1 ? "导出完成,请前往相册查看" : "恢复完成,请前往相册查看";
        textView1.setText("全选");
        flag2 = false;
        toast(msg);
        if (LoginUtils.isVip()) {
            LoginUtils.consumeVip();
        }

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
        if (DateFormatUtils.isListEmpty(list2)) {
            list2 = new ArrayList<>();
            list2.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        RecoverPresenter presenter = this.presenter;
        List<String> list2 = this.list2;
        ScanCallable runnable = new ScanCallable(presenter, list2);
        Observable observable = Observable.create(runnable).compose(RxSchedulers.mainThread);
        ScanObserver observer = new ScanObserver(presenter, presenter.view);
        observable.subscribe(observer);
        presenter.addDisposable(observer);
        setLottieAnimationView2();
    }

    @Override
    public void error() {
    }

    // 根据登录与会员状态决定直接恢复、去登录或弹出开通提示
    private void dealDataValue() {
        if (!DateFormatUtils.isVipEnabled()) {
            dealList2();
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
                    dealList2();
                } else {
                    if (!LoginUtils.canRecoverFree()) {
                        showDialog2();
                    } else {
                        dealList2();
                    }
                }
            }
        }
    }

    private void showDialog(List<ImageInfo> list2) {
        //初始化创建一次
        String msg = type == 1 ? "确认导出选中照片吗？" : "确认恢复选中照片吗？";
        if (myBaseHitDialog2 == null) {
            myBaseHitDialog2 = new BaseHitDialog(mActivity, msg, "取消", "确认");
        }
        myBaseHitDialog2.setMessage(msg);
        myBaseHitDialog2.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                myBaseHitDialog2.dialog.dismiss();
            }

            @Override
            public void determine() {
                myBaseHitDialog2.dialog.dismiss();
                RecoverPresenter presenter = PhotoRecoverAnimActivity.this.presenter;
                // 至少选中一张才继续
                boolean hasSelected = false;
                for (ImageInfo imageInfo : list2) {
                    hasSelected = imageInfo.selected;
                    if (hasSelected) {
                        break;
                    }
                }
                if (hasSelected) {
                    for (ImageInfo imageInfo : list2) {
                        boolean selected = imageInfo.selected;
                    }
                    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                    long blockSize = statFs.getBlockSizeLong();
                    if (0L > statFs.getAvailableBlocksLong() * blockSize) {
                        presenter.view.toast("手机存储空间不足，请您清理后恢复！");
                    } else {
                        presenter.view.showWheelProgressDialog(0, "正在努力恢复，请稍等......");
                        RecoverCallable recoverCallable = new RecoverCallable(presenter, list2);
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
        myBaseHitDialog2.show();
    }

    private void showDialog2() {
        String msg = type == 1 ? "照片导出属于会员功能，开通会员后可立即恢复。" : "照片恢复属于会员功能，开通会员后可立即恢复。";
        //初始化创建一次
        if (myBaseHitDialog1 == null) {
            myBaseHitDialog1 = new BaseHitDialog(mActivity,
                    msg,
                    "取消",
                    "去开通");
        }

        myBaseHitDialog1.setMessage(msg);
        myBaseHitDialog1.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                myBaseHitDialog1.dialog.dismiss();
            }

            @Override
            public void determine() {
                myBaseHitDialog1.dialog.dismiss();
                String buyUrl = DateFormatUtils.getBuyUrl();
                if (!TextUtils.isEmpty(buyUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl));
                    startActivity(intent);
                }
            }
        };
        myBaseHitDialog1.show();
    }

    private void dealList2() {
        List<ImageInfo> list1 = imageScanViewModel.scanManager.images;
        if (DateFormatUtils.isListEmpty(list1)) {
            toast(type == 1 ? "暂无照片可导出" : "暂无照片可恢复");
        } else {
            RecoverPresenter presenter = this.presenter;
            Objects.requireNonNull(list1, "item is null");
            Observable<List<ImageInfo>> source = Observable.just(list1);
            RecoverMapper mapper = new RecoverMapper(presenter, list1);
            Observable observable = source.map(mapper).compose(RxSchedulers.mainThread);
            RecoverListObserver listObserver = new RecoverListObserver(presenter, presenter.view);
            observable.subscribe(listObserver);
            presenter.addDisposable(listObserver);
        }
    }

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

    public class ImageScanObserver implements Observer<ScanEvent> {
        @Override
        public void onChanged(ScanEvent event) {
            if (event.state == ScanEvent.Kind.START_SCAN) {

                imageScanViewModel.clear();
                textView4.setVisibility(View.INVISIBLE);
                textView2.setText("扫描中");

                if (imageRecoverAdapter != null)
                    imageRecoverAdapter.setItems(imageScanViewModel.scanManager.images);

            } else {
                if (event.state == ScanEvent.Kind.CHANGE) {

                    List<ImageInfo> list1 = imageScanViewModel.scanManager.images;
                    if (imageRecoverAdapter != null) {
                        textView4.postDelayed(new ImageScanThread(list1), 200);

                        StringBuilder workText = new StringBuilder("扫描到").append(list1.size()).append("张");
                        textView8.setText(workText.toString());
                        StringBuilder images = new StringBuilder("（扫描到").append(list1.size()).append("张）");
                        textView5.setText(images.toString());

                        int finish = event.progress;
                        int all = time;

                        if (all != 0) {
                            int progress = finish * 100 / all;
                            if (progress == 0) progress = 1;
                            if (progress == 100) progress = 99;
                            textView3.setText(String.valueOf(progress));
                            textView7.setText("已扫描到" + progress + "%");
                            progressBar.setProgress(progress);
                        }
                    }
                } else {
                    if (event.state == ScanEvent.Kind.ADD_DATA) {


                    } else {
                        if (event.state == ScanEvent.Kind.END_SCAN) {
                            textView2.setText("扫描完成");
                            textView1.setText("全选");
                            flag1 = true;
                            textView3.setText(String.valueOf(100));
                            textView7.setText("已扫描到100%");
                            setLottieAnimationView();

                        } else {
                            if (event.state == ScanEvent.Kind.CHECK) {
                                if (imageRecoverAdapter != null) {
                                    imageRecoverAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (event.state == ScanEvent.Kind.CLICK) {

                                } else {
                                    if (event.state == ScanEvent.Kind.STOP) {
                                        List<ImageInfo> list1 = new ArrayList<>(imageScanViewModel.scanManager.images);
                                        //停止重新设置adapter
                                        int size = list1.size();
                                        if (imageRecoverAdapter != null) {
                                            imageRecoverAdapter.setItems(list1);
                                            StringBuilder workText = new StringBuilder("扫描到").append(list1.size()).append("张");
                                            textView8.setText(workText.toString());
                                            StringBuilder images = new StringBuilder("（扫描到").append(list1.size()).append("张）");
                                            textView5.setText(images.toString());

                                            int finish = event.progress;
                                            int all = time;

                                            if (all != 0) {
                                                int progress = finish * 100 / all;
                                                if (progress == 0) progress = 1;
                                                if (progress == 100) progress = 99;
                                                textView3.setText(String.valueOf(progress));
                                                textView7.setText("已扫描到" + progress + "%");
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
