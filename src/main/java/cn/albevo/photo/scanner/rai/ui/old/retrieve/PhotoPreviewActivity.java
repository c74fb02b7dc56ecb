/*
 * Shows a full-screen preview of one recovered image and lets the user restore or export it into
 * the save folder. setData parses the ImageInfo passed as JSON in the launching intent and binds
 * the views. It then decodes a screen-sized bitmap on the worker executor and hands it to the main
 * thread, where a PhotoViewAttacher is attached to the view. The action button runs a gate over
 * charging, login, free-count and VIP state that ends in either a membership dialog or a confirm
 * dialog. Confirming copies the file and asks the media scanner to index it, and the shared bitmap
 * is released in onDestroy.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.albevo.photo.scanner.rai.app.App;
import cn.albevo.photo.scanner.rai.base.BaseActivity;

import cn.albevo.photo.scanner.rai.util.LoginUtils;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import app.photo.recovery.core.module.scan.model.ImageInfo;
import common.app.storage.DateFormatUtils;
import core.base.app.main.common.config.PathConfig;
import core.base.app.main.common.model.type.FileType;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import uk.co.senab.photoview.PhotoViewAttacher;

import pic.shartine.mobile.R;

public class PhotoPreviewActivity extends BaseActivity {
    /**
     * Intent extra key whose value is the ImageInfo serialized as JSON; setData parses it with
     * Gson.
     */
    public static final String imageInfo = "imageInfo";
    /**
     * Intent extra key for type; a launch without it falls back to 0.
     */
    public static final String key_type = "key_type";
    /**
     * Assigned on the worker thread and read, recycled and cleared by main-thread tasks, so
     * volatile makes the worker's write visible to them.
     */
    public volatile Bitmap bitmap;
    public ImageInfo image;
    public AtomicBoolean aBoolean = new AtomicBoolean(false);
    public SimpleDraweeView simpleDraweeView;
    public PhotoViewAttacher photoViewAttacher;
    public LinearLayout linearLayout, linearLayout2, linearLayout3;
    public RelativeLayout relativeLayout1;
    public ImageView imageView1;
    public TextView textView1, textView2, textView3, textView4;
    public int type = 0;//type:0===恢复  ，1===导出
    public int sampleCount;
    public BaseHitDialog myBaseHitDialog1, myBaseHitDialog2;

    public void handleUri(Uri uri) {
    }

    /**
     * Decodes the file at a reduced size so that its longer side roughly fits the matching screen
     * dimension, and returns null if the file cannot be decoded.
     */
    private Bitmap decodeScaledBitmap(final String mImagePath) {
        int viewWidth;
        int viewHeight;
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass only fills outWidth and outHeight without allocating pixels, so an oversized
        // image costs nothing here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mImagePath, options);
        final int actualWidth = options.outWidth;
        final int actualHeight = options.outHeight;
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        viewWidth = displayMetrics.widthPixels;
        viewHeight = displayMetrics.heightPixels;
        // Calculate screen-to-image ratio
        int scale;
        options.inSampleSize = 1;
        // Landscape images are compared by width and all others, square included, by height.
        // Example: a 4000x3000 photo on a 1080x2340 screen gives 4000/1080 = 3 by integer
        // division, while a 3000x4000 photo gives 4000/2340 = 1, so it is decoded at full size.
        if (actualWidth > actualHeight) {
            if (actualWidth > viewWidth) {
                scale = actualWidth / viewWidth;
                options.inSampleSize = scale;
            }

        } else {
            if (actualHeight > viewHeight) {
                scale = actualHeight / viewHeight;
                options.inSampleSize = scale;

            }
        }
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Second pass decodes the pixels using the sample size chosen above.
        return BitmapFactory.decodeFile(mImagePath, options);
    }

    @Override
    public void error() {
    }

    private void loadPreviewBitmap() {
        // Decoding runs off the main thread, and only the view update is posted back to it.
        App.appExecutors.workThread.execute(new Runnable() {
            @Override
            public void run() {
                // Skips the decode if the activity is already being closed, so no bitmap is
                // created for a screen that is going away.
                if (isFinishing()) {
                    return;
                }
                bitmap = decodeScaledBitmap(image.path);
                App.appExecutors.mainThread.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A failed decode leaves bitmap null, and the view then stays empty with
                        // no zoom attacher.
                        if (null != bitmap) {
                            if (null != simpleDraweeView) {
                                simpleDraweeView.setImageBitmap(bitmap);
                                photoViewAttacher = new PhotoViewAttacher(simpleDraweeView);
                            }
                        }
                    }
                });
            }
        });
    }

    private void saveImageToAlbum() {
        String imgSavePath = PathConfig.savePath;
        FileUtils.createOrExistsDir(imgSavePath);
        // The current time in milliseconds keeps each saved copy's name distinct across repeated
        // saves of the same image.
        String imgSaveFullPath = imgSavePath + File.separator + "img_2_0x0_"
                + System.currentTimeMillis() + FileType.UNKNOWN.getExtension();
        FileUtils.copy(image.path, imgSaveFullPath);
        // Asks the media scanner to index the new file so that it shows up in the device gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(imgSaveFullPath));

        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);

        File f = FileUtils.getFileByPath(imgSaveFullPath);
        // The success toast depends only on the copied file existing, and its wording follows
        // type.
        if (f.exists()) {
            toast((type == 1) ? "导出完成,请前往相册查看" : "恢复完成,请前往相册查看");
        }
        // One free use is deducted per save whenever the free-count feature is on.
        if (LoginUtils.isFreeCountEnabled()) {
            LoginUtils.consumeFreeCount();
        }
    }

    @Override
    public void initialization() {

    }

    @Override
    public int getView() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keep the preview out of screenshots and recent-apps thumbnails
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup is queued through the worker executor and then posted to the main thread, where
        // the bitmap is recycled and the view's reference to it is cleared.
        App.appExecutors.workThread.execute(new Runnable() {
            @Override
            public void run() {
                App.appExecutors.mainThread.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (null != bitmap) {
                            bitmap.recycle();
                            bitmap = null;
                        }
                        if (null != simpleDraweeView) {
                            simpleDraweeView.setImageBitmap(null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setData() {
        StatusBarUtil.setTransparent(this);
        String tempImageInfo = getIntent().getStringExtra(imageInfo);
        // Reads the mode as it was at launch; 1 switches the button, dialogs and toast to the
        // export wording.
        type = getIntent().getIntExtra(key_type, 0);
        image = GsonUtils.fromJson(tempImageInfo, ImageInfo.class);
        // image must be parsed before loadPreviewBitmap, which reads image.path on the worker
        // thread.
        initViews();
        loadPreviewBitmap();
    }

    private void initViews() {
        linearLayout2 = findViewById(R.id.rl_root);
        simpleDraweeView = findViewById(R.id.iv_img);
        linearLayout = findViewById(R.id.ll_shuiyin_root);
        linearLayout3 = findViewById(R.id.ll_hit);
        textView2 = findViewById(R.id.imgChicunTextView);
        textView4 = findViewById(R.id.imgDaxiaoTextView);
        relativeLayout1 = findViewById(R.id.rl_navigation_bar);
        imageView1 = findViewById(R.id.iv_navigation_bar_left);
        textView1 = findViewById(R.id.tv_navigation_bar_center);
        // The overlay layout is shown only when charging is enabled and the user is not a VIP.
        if (!DateFormatUtils.isChargeEnabled()) {
            linearLayout.setVisibility(View.GONE);
        } else {
            if (LoginUtils.isVip()) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
        textView3 = findViewById(R.id.tv_recover);
        // Only type 1 relabels the button; otherwise the layout's own text is kept.
        if (type == 1) {
            textView3.setText("立即导出");
        }
        // Under one specific application package name the button gets a different background
        // drawable.
        if (App.context.getPackageName().equals("cn.zhixiaohui.picture.scanner.master")) {
            textView3.setBackgroundResource(R.drawable.shape_btn_red_r25);
        }
        textView1.setText("图片预览");
        textView1.setTextColor(getResources().getColor(android.R.color.white));
        relativeLayout1.setBackgroundResource(android.R.color.black);
        imageView1.setImageResource(R.mipmap.navback);
        textView4.setText("文件大小：");


        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        findViewById(R.id.tv_recover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecoverClick(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHitCloseClick(v);
            }
        });
    }

    public void onBackClick(View v) {
        finish();
    }

    /**
     * Gate before saving. With charging off it goes straight to the confirm dialog. Otherwise a
     * logged-out user is sent to the login URL, and a logged-in user reaches the confirm dialog
     * with remaining free uses or VIP status, and gets the membership dialog when neither applies.
     */
    public void onRecoverClick(View v) {
        if (!DateFormatUtils.isChargeEnabled()) {
            showConfirmDialog();
        } else {
            if (!LoginUtils.isLogin()) {
                String t = DateFormatUtils.getLoginUrl();
                // An empty login URL means nothing is opened, and the click does nothing further.
                if (!TextUtils.isEmpty(t)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(t)));
                }
                return;
            } else {
                if (LoginUtils.isFreeCountEnabled()) {
                    int fdNum = LoginUtils.getFreeCount();
                    // Remaining free uses allow saving even without VIP; at zero the flow falls
                    // through to the VIP check.
                    if (fdNum > 0) {
                        showConfirmDialog();
                        return;
                    }
                    if (!LoginUtils.isVip()) {
                        showVipDialog();
                        return;
                    } else {
                        showConfirmDialog();
                    }
                } else {
                    if (!LoginUtils.isVip()) {
                        showVipDialog();
                        return;
                    } else {
                        showConfirmDialog();
                    }
                }
            }
        }
    }

    public void onHitCloseClick(View v) {
        linearLayout3.setVisibility(View.GONE);
    }

    private void showVipDialog() {
        String content = "";
        if (type == 1) {
            content = "照片导出属于会员功能，开通会员后可立即恢复。";
        } else {
            content = "照片恢复属于会员功能，开通会员后可立即恢复。";
        }
        // The dialog is built once and then reused. Content and callback are reassigned on every
        // call so they always match the current type.
        if (null == myBaseHitDialog2) {
            myBaseHitDialog2 = new BaseHitDialog(mActivity, content, "取消", "去开通");
        }
        myBaseHitDialog2.setContent(content);
        myBaseHitDialog2.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                myBaseHitDialog2.dialog.dismiss();
            }

            @Override
            public void determine() {
                myBaseHitDialog2.dialog.dismiss();
                // The membership URL is opened in an external viewer only if it is non-empty; the
                // dialog is dismissed either way.
                String t = DateFormatUtils.getVipUrl();
                if (!TextUtils.isEmpty(t)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(t)));
                }
            }
        };
        myBaseHitDialog2.show();
    }


    private void showConfirmDialog() {
        String content = "";
        if (type == 1) {
            content = "确认导出该张照片吗?";
        } else {
            content = "确认恢复该张照片吗?";
        }
        if (null == myBaseHitDialog1) {
            myBaseHitDialog1 = new BaseHitDialog(mActivity, content, "取消", "确认");
        }
        myBaseHitDialog1.setContent(content);
        // Only the confirm action saves. Cancel just dismisses the dialog, so the file is not
        // copied and no free use is deducted.
        myBaseHitDialog1.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                myBaseHitDialog1.dialog.dismiss();

            }

            @Override
            public void determine() {
                myBaseHitDialog1.dialog.dismiss();
                saveImageToAlbum();
            }
        };
        myBaseHitDialog1.show();
    }

    public void setABoolean(boolean hit) {
        this.aBoolean.set(hit);
    }
}
