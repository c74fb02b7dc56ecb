/*
 * Runs a camera screen that previews at a 3:4 ratio, takes a photo and hands its bytes to the
 * presenter, then opens PicScanActivity on the saved file. setData reads the intent extras
 * (takeForm, title, data), sizes the preview and calls applyCameraConfig, which attaches
 * PictureTakenCallback. A shutter tap calls takePicture; the callback sends the bytes through
 * PictureDataFunction to PictureDataSubscriber, and pictureSavedView receives the FileBean and
 * launches the scan screen. Accelerometer and magnetic readings drive a bubble on LevelView; their
 * listeners are registered in onResume and removed in onPause and onStop. flashMode is shared
 * between the click handler and the flash popup listener.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.scan.core.data.mvp.presenter.PicTakePicturePresenter;
import app.scan.core.data.mvp.presenter.PictureDataFunction;
import app.scan.core.data.mvp.presenter.PictureDataSubscriber;
import app.scan.core.data.mvp.view.PicTakePictureView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.idphoto.IdPhotoBean;
import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.dialog.CameraTopFlashlightPopup;
import cn.albevo.photo.scanner.rai.widget.LevelView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Mode;
import com.blankj.utilcode.util.SizeUtils;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.shehuan.niv.NiceImageView;
import com.yanzhenjie.album.AlbumFile;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pic.shartine.mobile.R;

public class PicTakePictureActivity extends BaseActivity<PicTakePicturePresenter> implements PicTakePictureView, SensorEventListener {

    /**
     * Source modes read from key_take_form. openScanActivity forwards only the first three, and
     * TAKE_FORM_ID_PHOTO shows the ID-photo overlay and the camera-switch control.
     */
    public static final int TAKE_FORM_CAMERA = 0;
    public static final int TAKE_FORM_SCAN = 1;
    public static final int TAKE_FORM_ALBUM = 2;
    public static final int TAKE_FORM_ID_PHOTO = 3;

    /**
     * Intent extra keys read by readIntentExtras.
     */
    public static final String key_take_form = "key_take_form";
    public static final String key_title = "key_title";
    public static final String key_id = "key_id";
    public static final String key_data = "key_data";

    public int takeForm = TAKE_FORM_CAMERA;
    /**
     * Preview size in pixels, computed in setData; both stay 0 if no WindowManager is available.
     */
    public int cameraHeight = 0;
    public int itemId = 0;
    public int cameraWidth = 0;
    public String title;
    /**
     * 0 hides the level view and any other value shows it, but takeForm is applied afterwards in
     * applyCameraConfig.
     */
    public int levelEnabled = 1;
    /**
     * 1 draws a 3x3 grid; any other value turns the grid off.
     */
    public int gridMode = 0;
    /**
     * 1 while the torch is on, 0 while it is off; kept in step with the flash icon and the popup's
     * state.
     */
    public int flashMode = 0;
    public Object data;
    /**
     * Latest sensor readings, combined on every event into rotationMatrix (3x3) and orientation
     * (azimuth, pitch, roll in radians).
     */
    public float[] magneticValues = new float[3];
    public float[] accelValues = new float[3];
    public float[] rotationMatrix = new float[9];
    public String srcImgPath;
    public CameraTopFlashlightPopup cameraTopFlashlightPopup;
    public boolean resumed = false;
    public float[] orientation = new float[3];

    public static void onPathChanged(String path) {
    }

    public Sensor accelerometer;
    public Sensor sensor;
    public SensorManager sensorManager;

    @OnClick({R.id.iv_btn_take_photo, R.id.iv_flash1, R.id.ll_carmera, R.id.ll_gallery, R.id.tv_ok})
    public void onViewClicked(View view) {
        // When jianGeTime() returns true the click is dropped, in addition to the binding's own
        // debounce.
        if (jianGeTime()) return;

        switch (view.getId()) {
            case R.id.iv_btn_take_photo://拍照
                toast("拍照中...");
                cameraView.takePicture();
                break;
            case R.id.iv_flash1://闪光灯
                toggleFlashlightPopup(view);

                break;
            // Switching cameras always forces the flash off, resetting the popup state, the icon,
            // the camera flash and flashMode together.
            case R.id.ll_carmera://切换摄像头
                if (cameraView.getFacing() == Facing.BACK) {
                    cameraView.setFacing(Facing.FRONT);
                } else {
                    cameraView.setFacing(Facing.BACK);
                }

                if (cameraTopFlashlightPopup != null)
                    cameraTopFlashlightPopup.setFlashOn(false);

                ivFlash1.setImageResource(R.mipmap.close_flash);
                cameraView.setFlash(Flash.OFF);
                flashMode = 0;
                break;
            case R.id.ll_gallery://打开图库
                openGallery();

                break;
            case R.id.tv_ok:

                break;
        }
    }

    private void toggleFlashlightPopup(View view) {
        // Each branch updates the icon, the camera flash and flashMode together, so the three
        // always agree.
        CameraTopFlashlightPopup.OnFlashlightClickListener listener = new CameraTopFlashlightPopup.OnFlashlightClickListener() {
            @Override
            public void onFlashOn() {
                ivFlash1.setImageResource(R.mipmap.open_flash);
                cameraView.setFlash(Flash.TORCH);
                flashMode = 1;
            }

            @Override
            public void onFlashOff() {
                ivFlash1.setImageResource(R.mipmap.close_flash);
                cameraView.setFlash(Flash.OFF);
                flashMode = 0;
            }
        };
        // The popup is built once and reused. The listener is attached only at creation; later
        // calls only sync its on/off state before showing it anchored to the tapped view.
        if (cameraTopFlashlightPopup == null) {
            cameraTopFlashlightPopup = new CameraTopFlashlightPopup(this);
            cameraTopFlashlightPopup.listener = listener;
        }
        cameraTopFlashlightPopup.setFlashOn(flashMode == 1);
        cameraTopFlashlightPopup.showPopupWindow(view);
    }

    public void setPicTakePictureView1(IdPhotoBean file) {
    }

    @Override
    public void pictureSavedView(FileBean file) {
        // Receives the saved FileBean and turns its source path back into a File for the scan
        // screen.
        openScanActivity(new File(file.getSrcImgPath()));
    }

    public void setPicTakePictureView3(String file) {
    }

    private void openScanActivity(File file) {
        FileBean fb = new FileBean();
        fb.setSrcImgPath(file.getAbsolutePath());
        // No crop corners exist yet, so the scan screen receives an empty corner JSON string.
        fb.setCrop4PointsJson("");
        srcImgPath = file.getAbsolutePath();

        Bundle bundle = new Bundle();
        // Only camera, scan and album modes launch PicScanActivity; for TAKE_FORM_ID_PHOTO or any
        // other value nothing starts and this screen stays open.
        switch (takeForm) {
            case TAKE_FORM_CAMERA:
            case TAKE_FORM_SCAN:
            case TAKE_FORM_ALBUM:
                bundle.putInt("key_from", takeForm);
                bundle.putSerializable("key_path_data", fb);
                startActivity(PicScanActivity.class, bundle);
                // Finishing here removes the camera screen from the back stack once the scan
                // screen has started.
                finish();
                break;
        }
    }

    public void setPicTakePictureView4() {
    }

    @Override
    public void error() {

    }

    @Override
    public void setData() {
        // Extras are read first because title and takeForm feed the UI set up below.
        readIntentExtras();
        tvTitle.setText(title);

        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(dm);
            //预览按3:4比例，屏幕高度预留480px
            cameraWidth = dm.widthPixels;
            // The screen height minus 480px must be at least width*1.333; if not, the width
            // shrinks to fit. Example at 1080x1800: 1320 < 1439.6, so width = (int)(1320/1.333) =
            // 990 and height = (int)(990*1.3333334) = 1320. At 1080x2400, 1920 is not smaller, so
            // the preview is 1080x1440.
            boolean condition = (double) (dm.heightPixels - 144 - 336) < cameraWidth * 1.333;
            if (condition) {
                cameraWidth = (int) ((double) (dm.heightPixels - 144 - 336) / 1.333);
            }

            cameraHeight = (int) ((float) cameraWidth * 1.3333334F);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cameraView.getLayoutParams();
        params.width = cameraWidth;
        params.height = cameraHeight;
        cameraView.setLayoutParams(params);


        // The ID-photo overlay gets the same size so it lines up over the preview.
        params = (FrameLayout.LayoutParams) llIdphoto.getLayoutParams();
        params.width = cameraWidth;
        params.height = cameraHeight;
        llIdphoto.setLayoutParams(params);

        // Clips ivPic to its own bounds with 3dp rounded corners.
        ViewOutlineProvider provider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), SizeUtils.dp2px(3f));
            }
        };
        ivPic.setOutlineProvider(provider);
        ivPic.setClipToOutline(true);

        applyCameraConfig();
    }

    private void applyCameraConfig() {
        cameraView.setMode(Mode.PICTURE);
        cameraView.setAudio(Audio.OFF);
        cameraView.setLifecycleOwner(this);
        cameraView.setUseDeviceOrientation(false);
        cameraView.addCameraListener(new PictureTakenCallback());

        // llIdphoto and llCarmera are visible only in ID-photo mode.
        if (takeForm == TAKE_FORM_ID_PHOTO) {
            llIdphoto.setVisibility(View.VISIBLE);
            llCarmera.setVisibility(View.VISIBLE);
        } else {
            llIdphoto.setVisibility(View.GONE);
            llCarmera.setVisibility(View.GONE);
        }

        if (gridMode == 1) {
            cameraView.setGrid(Grid.DRAW_3X3);
        } else {
            cameraView.setGrid(Grid.OFF);
        }

        if (levelEnabled == 0) {
            levelView.setVisibility(View.GONE);
        } else {
            levelView.setVisibility(View.VISIBLE);
        }

        // This check runs after the levelEnabled check, so takeForm decides the final visibility:
        // hidden in ID-photo mode, shown otherwise.
        if (takeForm == TAKE_FORM_ID_PHOTO) {
            levelView.setVisibility(View.GONE);
        } else {
            levelView.setVisibility(View.VISIBLE);
        }
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, the field defaults stay. With extras but no key_id, itemId becomes
            // -1 rather than its initial 0.
            takeForm = bundle.getInt(key_take_form, TAKE_FORM_CAMERA);
            title = bundle.getString(key_title, "");
            itemId = bundle.getInt(key_id, -1);
            data = bundle.getSerializable(key_data);
        }
    }

    @Override
    public void initialization() {
        // Creates the presenter only if none is set yet.
        if (presenter == null)
            presenter = new PicTakePicturePresenter();
    }

    @Override
    public int getView() {
        return R.layout.activity_pic_take_photo;
    }

    @BindView(R.id.iv_btn_camera)
    public ImageView ivBtnCamera;
    @BindView(R.id.iv_btn_gallery)
    public ImageView ivBtnGallery;
    @BindView(R.id.iv_btn_set)
    public ImageView ivBtnSet;
    @BindView(R.id.iv_btn_take_photo)
    public ImageView ivBtnTakePhoto;
    @BindView(R.id.iv_flash1)
    public ImageView ivFlash1;
    @BindView(R.id.ll_carmera)
    public LinearLayout llCarmera;
    @BindView(R.id.ll_gallery)
    public LinearLayout llGallery;
    @BindView(R.id.tv_gallery)
    public TextView tvGallery;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.rl_top_title)
    public RelativeLayout rlTopTitle;
    @BindView(R.id.iv_pic)
    public NiceImageView ivPic;
    @BindView(R.id.tv_pic_num)
    public TextView tvPicNum;
    @BindView(R.id.tv_camera)
    public TextView tvCamera;
    @BindView(R.id.cameraView)
    public CameraView cameraView;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.ll_idphoto)
    public LinearLayout llIdphoto;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.levelView)
    public LevelView levelView;
    @BindView(R.id.ll_container_take)
    public RelativeLayout llContainerTake;
    @BindView(R.id.fl_container_pic)
    public FrameLayout flContainerPic;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public void onResume() {
        super.onResume();
        // The camera opens here and closes in onPause, the same span in which the sensor listeners
        // are registered.
        cameraView.open();
        // The SensorManager is fetched once, but the two sensors are looked up and registered
        // again on every resume.
        if (sensorManager == null)
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops levelView updates while the screen is paused.
        sensorManager.unregisterListener(this);
        super.onPause();
        cameraView.close();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            // Copies are stored so later events cannot change the saved readings; each event
            // refreshes one array, and both arrays are used below.
            accelValues = event.values.clone();
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = event.values.clone();
        }

        SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        float azimuth = orientation[0];

        //水平仪气泡随设备倾斜移动
        double rollAngle = -orientation[2];
        // Roll is negated while pitch is used as is; both angles are stored on levelView before
        // the bubble is placed.
        double pitchAngle = levelView.pitchAngle = orientation[1];
        levelView.rollAngle = rollAngle;
        // scale maps 90 degrees of tilt to limitRadius pixels, and the double negation adds the
        // offsets to center. With limitRadius 100, a rollAngle of 45 degrees (0.785 rad) puts the
        // bubble 50px right of center.
        double scale = levelView.limitRadius / Math.toRadians(90.0);
        PointF center = levelView.center;
        levelView.isOutside(levelView.levelPoint = new PointF((float) (center.x - -(rollAngle * scale)), (float) (center.y - -(pitchAngle * scale))), levelView.limitRadius);
        // A bubble outside the circle is moved onto the rim along the same direction from center,
        // so it stays within limitRadius.
        if (levelView.isOutside(levelView.levelPoint, levelView.limitRadius)) {
            PointF bubble = levelView.levelPoint;
            double radius = levelView.limitRadius;
            double angle = Math.atan2(bubble.y - levelView.center.y, bubble.x - levelView.center.x);
            // atan2 returns values from -π to π; negative values are shifted into 0 to 2π, which
            // leaves cos and sin unchanged.
            if (angle < 0.0) {
                angle += 2 * Math.PI;
            }
            float x = (float) (Math.cos(angle) * radius + levelView.center.x);
            bubble.set(x, (float) (Math.sin(angle) * radius + levelView.center.y));
        }
        // Redraws the level so the new bubble position shows.
        levelView.invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    private void openGallery() {
    }

    public void handleSelectedImages(ArrayList photos) {
        // Only the first selected item is read, cast to AlbumFile; a selection that isEmpty
        // reports as empty shows an error toast instead.
        if (!DateFormatUtils.isEmpty(photos)) {
            AlbumFile bean = (AlbumFile) photos.get(0);
        } else {
            toast("图片异常");
        }
    }

    @Override
    public void onDestroy() {
        // Camera resources are released before the activity itself is torn down.
        cameraView.destroy();
        super.onDestroy();
    }

    /**
     * Attached in applyCameraConfig; receives each photo CameraView captures.
     */
    public class PictureTakenCallback extends CameraListener {
        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            //将照片数据交给presenter处理
            byte[] bytes = result.getData();
            // Throws NullPointerException with the message "item is null" if the result carries no
            // bytes.
            Objects.requireNonNull(bytes, "item is null");
            // The single byte array goes through PictureDataFunction(presenter, 0) with errors not
            // delayed and no concurrency limit, and is then composed with RxSchedulers.mainThread
            // before reaching the subscriber.
            Observable flowable = Observable.just(bytes).flatMap(new PictureDataFunction(presenter, 0), false, Integer.MAX_VALUE).compose(RxSchedulers.mainThread);
            PictureDataSubscriber subscriber = new PictureDataSubscriber(presenter, presenter.view);
            flowable.subscribe(subscriber);
            // The subscriber is also handed to presenter.addSubscribe after subscribing.
            presenter.addSubscribe(subscriber);
        }
    }
}
