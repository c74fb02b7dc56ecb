/*
 * Shows a guide screen for one of six photo-repair modes, then passes one picked photo on to
 * RevealActivity. The mode comes from the launching intent's key_type extra and is read once
 * during initialization. It then drives both setData's choice of title, comparison images and tips
 * and the key_from value sent onward. Pressing submit requests camera permission and opens
 * AlbumActivity through static result and cancel hooks. The picked file is copied, or re-saved
 * upright when it carries a rotation, to a new path, wrapped in a FileBean and handed to
 * RevealActivity.
 */
package cn.albevo.photo.scanner.rai.ui.repair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.contract.HandleView;
import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.helper.album.AlbumCancelAction;
import cn.albevo.photo.scanner.rai.presenter.HandlePresenter;
import cn.albevo.photo.scanner.rai.presenter.PermissionObserver;
import cn.albevo.photo.scanner.rai.widget.CompareImageView;

import com.blankj.utilcode.util.FileUtils;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.scanner.photo.recovery.app.util.StatusBarUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.album.AlbumActivity;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import pic.shartine.mobile.R;

/**
 * 照片修复说明页：按类型展示修复前后对比图与提示，选择照片后进入结果页。
 */
public class HandleActivity extends BaseActivity<HandlePresenter> implements HandleView {

    public static final String TAG = HandleActivity.class.getSimpleName();
    /**
     * Extra key under which callers pass one of the mode constants below; a value outside 0 to 5
     * falls to the empty default branch, leaving the blurry title from initView and no comparison
     * images set.
     */
    public static final String key_type = "key_type";
    public static final int BLURRY = 0;
    public static final int BLACK_AND_WHITE = 1;
    public static final int DEHAZE = 2;
    public static final int OVER_EXPOSED = 3;
    public static final int STRETCH = 4;
    public static final int LOSSLESS = 5;
    /**
     * Current mode; stays BLURRY when the intent has no extras or no key_type entry, and is
     * forwarded unchanged as key_from.
     */
    public int type = BLURRY;
    public TextView textTip1;
    public TextView textTip2;
    private TextView centerTitle;
    private CompareImageView compareImageView;
    public TextView tvAfterRepair;
    /**
     * Last selection returned by the picker; null until the first pick, and sent back as the
     * checked list so reopening the picker shows it already selected.
     */
    private ArrayList<AlbumFile> mAlbumFiles;

    @Override
    public int getView() {
        return R.layout.activity_handle;
    }

    @Override
    public void initialization() {
        StatusBarUtil.setTransparent(mActivity);
        getExtras();
        initView();
        if (presenter == null) {
            presenter = new HandlePresenter();
        }
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt(key_type, BLURRY);
        }
    }

    private void initView() {
        centerTitle = findViewById(R.id.lzl_tv_navigation_bar_center);
        // Gives the screen a title before setData runs; setData overwrites it for every mode other
        // than BLURRY.
        centerTitle.setText(getString(R.string.home_pic_scanner_mohu));
        compareImageView = findViewById(R.id.lzl_iv_compare);
        tvAfterRepair = findViewById(R.id.tv_after_repair);
        textTip1 = findViewById(R.id.lzl_handle_tv2);
        textTip2 = findViewById(R.id.lzl_handle_tv3);
    }

    @Override
    public void setData() {
        setPictureResource();
    }

    private void setPictureResource() {
        // Each mode sets a title, an image pair and the first tip. Modes DEHAZE onward hide the
        // second tip with INVISIBLE, which keeps its layout space. Example: type 2 shows the
        // dehaze title and images with a single tip line.
        switch (type) {
            case BLURRY:
                centerTitle.setText(getString(R.string.home_pic_scanner_mohu));
                compareImageView.setResources(R.mipmap.lzl_blurry2, R.mipmap.lzl_blurry1);
                textTip1.setText("1、适合五官完整且画质模糊的照片");
                textTip2.setText("2、不适合五官缺失且面部有严重破损折痕的照片");
                break;
            case BLACK_AND_WHITE:
                centerTitle.setText(getString(R.string.home_pic_scanner_caise));
                compareImageView.setResources(R.mipmap.lzl_coloring2, R.mipmap.lzl_coloring1);
                textTip1.setText("1、适合照片内容完整且较为清晰的黑白照片");
                textTip2.setText("2、不适合照片内容缺失，有破损、有颜色的照片");
                break;
            case DEHAZE:
                centerTitle.setText(getString(R.string.home_pic_scanner_quwu));
                compareImageView.setResources(R.mipmap.lzl_dehaze2, R.mipmap.lzl_dehaze1);
                textTip1.setText("1、适合雾天下拍摄且细节无法辨认的照片");
                textTip2.setVisibility(View.INVISIBLE);
                break;
            case OVER_EXPOSED:
                centerTitle.setText(getString(R.string.home_pic_scanner_guobao));
                compareImageView.setResources(R.mipmap.lzl_exposure2, R.mipmap.lzl_exposure1);
                textTip1.setText("1、适合过暗或过亮的照片，使其更自然");
                textTip2.setVisibility(View.INVISIBLE);
                break;
            case STRETCH:
                centerTitle.setText(getString(R.string.home_pic_scanner_lashen));
                compareImageView.setResources(R.mipmap.lzl_stretch_2, R.mipmap.lzl_stretch_1);
                textTip1.setText("1、适合过度拉伸的照片，使其恢复成正常比例");
                textTip2.setVisibility(View.INVISIBLE);
                break;
            case LOSSLESS:
                centerTitle.setText(getString(R.string.home_pic_scanner_wushun));
                compareImageView.setResources(R.mipmap.lzl_lossless2, R.mipmap.lzl_lossless1);
                textTip1.setText("1、适合宽度较小的照片，将其放大且质量无损");
                textTip2.setVisibility(View.INVISIBLE);
                break;
            default:
        }
    }

    @OnClick({R.id.lzl_btn_submit, R.id.lzl_iv_navigation_bar_left})
    public void onClick(View view) {
        // Returns without acting whenever jianGeTime() reports true, so both buttons are ignored
        // in that case.
        if (jianGeTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lzl_btn_submit:
                //申请相机权限
                Observable<Boolean> permissionRequest = presenter.permissions.request("android.permission.CAMERA").compose(RxSchedulers.mainThread);
                PermissionObserver observer = new PermissionObserver(presenter, presenter.view);
                permissionRequest.subscribe(observer);
                presenter.addSubscribe(observer);
                // The picker opens in the same click, right after subscribing, instead of from the
                // permission observer.
                getPhotos();
                break;
            case R.id.lzl_iv_navigation_bar_left:
                finish();
                break;
            default:
        }
    }

    private void getPhotos() {
        Widget.Builder albumOption = Widget.newDarkBuilder(this);
        int albumColorPrimaryDark = com.yanzhenjie.album.R.color.albumColorPrimaryDark;
        albumOption.statusBarColor(ContextCompat.getColor(this, albumColorPrimaryDark));
        int albumColorPrimary = com.yanzhenjie.album.R.color.albumColorPrimary;
        albumOption.toolBarColor(ContextCompat.getColor(this, albumColorPrimary));
        albumOption.navigationBarColor(ContextCompat.getColor(this, com.yanzhenjie.album.R.color.albumColorPrimaryBlack));
        albumOption.title(getString(com.yanzhenjie.album.R.string.album_title));
        int albumSelectorNormal = com.yanzhenjie.album.R.color.albumSelectorNormal;
        albumOption.mediaItemCheckSelector(ContextCompat.getColor(this, albumSelectorNormal),
                ContextCompat.getColor(this, albumColorPrimary));
        albumOption.bucketItemCheckSelector(ContextCompat.getColor(this, albumSelectorNormal),
                ContextCompat.getColor(this, albumColorPrimary));

        Widget.ButtonStyle.Builder barOption = Widget.ButtonStyle.newDarkBuilder(this);
        barOption.setButtonSelector(ContextCompat.getColor(this, albumColorPrimary),
                ContextCompat.getColor(this, albumColorPrimaryDark));
        albumOption.buttonStyle(barOption.build());

        //此样式构建后未被使用
        albumOption.build();
        ArrayList<AlbumFile> list = mAlbumFiles;//选择过的图片，再次打开自动选中
        // This widget, with only its title changed from the dark defaults, is the one sent to the
        // picker under KEY_INPUT_WIDGET.
        Widget.Builder albumListFileOption = Widget.newDarkBuilder(this);
        albumListFileOption.title("照片");
        Widget widgetListFile = albumListFileOption.build();
        // Stores the selection before processing it so the next picker launch preselects it.
        Action<ArrayList<AlbumFile>> mCallback = albumFiles -> {
            mAlbumFiles = albumFiles;
            dealData(albumFiles);
        };
        AlbumCancelAction cancelAction = new AlbumCancelAction(this);
        // AlbumActivity takes its result and cancel hooks from static fields, so they are assigned
        // before the activity starts; the callback keeps a reference to this activity.
        AlbumActivity.sResult = mCallback;
        AlbumActivity.sCancel = cancelAction;
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("KEY_INPUT_WIDGET", widgetListFile);
        // On the first launch the list is null because nothing has been picked yet.
        intent.putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", list);
        intent.putExtra("KEY_INPUT_FUNCTION", 0);
        intent.putExtra("KEY_INPUT_CHOICE_MODE", 1);
        intent.putExtra("KEY_INPUT_COLUMN_COUNT", 2);
        intent.putExtra("KEY_INPUT_ALLOW_CAMERA", true);
        // Asks the picker for a limit of one file, and dealData forwards only the first entry.
        intent.putExtra("KEY_INPUT_LIMIT_COUNT", 1);
        intent.putExtra("KEY_INPUT_FILTER_VISIBILITY", true);
        startActivity(intent);
    }

    public void dealData(ArrayList<AlbumFile> list) {
        // Only the first file's existence is checked; if it is missing, a toast is shown and
        // nothing is copied or opened.
        if (!FileUtils.isFileExists(list.get(0).getPath())) {
            toast("图片异常");
            return;
        }
        ArrayList<FileBean> paths = new ArrayList<>();
        for (AlbumFile albumFile : list) {
            FileBean fileBean = new FileBean();
            // Every selected file gets a fresh destination path from createImagePath, so the
            // original is never written to.
            String imagePath = DateFormatUtils.createImagePath();
            // A non-zero degree from readPictureDegree means the image is decoded, rotated, saved
            // at quality 100, and both bitmaps recycled after saving. Example: 90 gives a rotated
            // copy, while 0 gives a plain file copy.
            int degree = DateFormatUtils.readPictureDegree(albumFile.getPath());
            //有旋转角度时先旋转再保存，否则直接复制
            if (degree != 0) {
                Bitmap bm = DateFormatUtils.decodeBitmap(albumFile.getPath());
                Bitmap rotated = DateFormatUtils.rotateBitmap(degree, bm);
                DateFormatUtils.saveBitmap(rotated, imagePath, 100);
                bm.recycle();
                rotated.recycle();
            } else {
                FileUtils.copy(albumFile.getPath(), imagePath);
            }
            fileBean.setSrcImgPath(imagePath);
            fileBean.setFilter(0);
            // Creation time is the source file's lastModified in milliseconds, which java.io.File
            // reports as 0 when it cannot read the file. The title holds the full source path.
            fileBean.setCreateTime(new File(albumFile.getPath()).lastModified());
            fileBean.setFileTitle(albumFile.getPath());
            paths.add(fileBean);
        }
        // Only the first FileBean is sent, under key_path_data, with the mode under key_from.
        if (!DateFormatUtils.isEmpty(paths)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_from", type);
            bundle.putSerializable("key_path_data", (Serializable) paths.get(0));
            startActivity(RevealActivity.class, bundle);
        }
    }

    /**
     * The HandleView callbacks have empty bodies, so calls through them change nothing on this
     * screen.
     */
    @Override
    public void applyFail() {
    }

    @Override
    public void applySucceed() {
    }

    @Override
    public void toastMsg(String msg) {
    }

    @Override
    public void error() {
    }
}
