/*
 * Bottom popup that offers album import, camera capture and cancel. Import and capture both
 * dismiss the popup first. Import launches the album library's AlbumActivity with a styled widget
 * and limitCount as the selection limit. Capture starts PicTakePictureActivity with the form type
 * and title, but only when takeFormType is 1 or 2. Album results are routed through static sResult
 * and sCancel callbacks on AlbumActivity, set to actions built around this popup and activity.
 * handleResult reads a serializable list under the key data from an Intent and passes it to the
 * listener.
 */
package cn.albevo.photo.scanner.rai.dialog;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;
import cn.albevo.photo.scanner.rai.helper.album.AlbumCancelAction;
import cn.albevo.photo.scanner.rai.ui.old.recover.PicTakePictureActivity;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.ArrayList;
import java.util.List;

import pic.shartine.mobile.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 文件选择
 */
public class FileSelectPopup extends BasePopupWindow {
    public static final int DEFAULT_VALUE = 0;

    // 默认最多数量
    public int limitCount = 9;
    // 拍摄形式
    public int takeFormType = -1;
    // 标题
    public String title;

    public TextView titleView;
    public TextView xcdrView;
    public TextView xjpzView;
    /**
     * Read when handleResult runs. If it is null, the Intent is not read at all.
     */
    public OnFileSelectListener listener;
    public View contentView;

    public FileSelectPopup(BaseActivity activity, int count) {
        super(activity);
        setContentView(onCreateContentView());
        // 弹窗显示在底部
        setPopupGravity(Gravity.BOTTOM);
        // Replaces the default of 9 with the caller's count, which openAlbum later sends as
        // KEY_INPUT_LIMIT_COUNT.
        limitCount = count;
        titleView = findViewById(R.id.tv_title);
        xcdrView = contentView.findViewById(R.id.tv_xcdr);
        xjpzView = contentView.findViewById(R.id.tv_xjpz);
        xcdrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum(activity);
            }
        });
        xjpzView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTakePicture(activity);
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void handleResult(Intent data) {
        if (listener != null) {
            // A missing data extra hands null to the listener, and a null Intent throws here
            // before the listener is reached.
            List<FileBean> pathList = (List<FileBean>) data.getSerializableExtra("data");
            listener.onClick(pathList);
        }
    }

    /**
     * 点击回调接口
     */
    public interface OnFileSelectListener {
        void onClick(List<FileBean> fileBeanList);
    }

    public View onCreateContentView() {
        contentView = createPopupById(R.layout.m_popup_file_select);
        return contentView;
    }

    @Override
    public Animator onCreateShowAnimator() {
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public Animator onCreateDismissAnimator() {
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public void cancel() {
        dismiss();
    }

    public void openAlbum(BaseActivity activity) {
        // Dismisses the popup before launching the album, so it is no longer showing when the
        // picker opens.
        cancel();
        // 相册界面样式
        Widget.Builder widgetBuilder = Widget.newDarkBuilder(activity);
        // All colors come from the album library's own resources, so the picker takes its look
        // from them rather than from this app's theme.
        int colorPrimaryDark = com.yanzhenjie.album.R.color.albumColorPrimaryDark;
        widgetBuilder.statusBarColor(ContextCompat.getColor(activity, colorPrimaryDark));
        int colorPrimary = com.yanzhenjie.album.R.color.albumColorPrimary;
        widgetBuilder.toolBarColor(ContextCompat.getColor(activity, colorPrimary));
        widgetBuilder.navigationBarColor(ContextCompat.getColor(activity, com.yanzhenjie.album.R.color.albumColorPrimaryBlack));
        widgetBuilder.title(activity.getString(com.yanzhenjie.album.R.string.album_title));
        int selectorNormal = com.yanzhenjie.album.R.color.albumSelectorNormal;
        widgetBuilder.mediaItemCheckSelector(ContextCompat.getColor(activity, selectorNormal),
                ContextCompat.getColor(activity, colorPrimary));
        widgetBuilder.bucketItemCheckSelector(ContextCompat.getColor(activity, selectorNormal),
                ContextCompat.getColor(activity, colorPrimary));
        // 按钮样式
        Widget.ButtonStyle.Builder buttonStyleBuilder = Widget.ButtonStyle.newDarkBuilder(activity);
        // The order here is primary then primary dark, the reverse of the pair passed to the selectors.
        buttonStyleBuilder.setButtonSelector(ContextCompat.getColor(activity, colorPrimary),
                ContextCompat.getColor(activity, colorPrimaryDark));
        widgetBuilder.buttonStyle(buttonStyleBuilder.build());
        Widget albumWidget = widgetBuilder.build();
        int selectCount = limitCount;
        AlbumSelectResultAction resultAction = new AlbumSelectResultAction(this, activity);
        AlbumCancelAction cancelAction = new AlbumCancelAction(activity);
        Action<ArrayList<AlbumFile>> previousResult = AlbumActivity.sResult;
        // 相册选择结果与取消回调
        AlbumActivity.sResult = resultAction;
        AlbumActivity.sCancel = cancelAction;
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("KEY_INPUT_WIDGET", albumWidget);
        intent.putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", null);
        intent.putExtra("KEY_INPUT_FUNCTION", 0);
        intent.putExtra("KEY_INPUT_CHOICE_MODE", 1);
        intent.putExtra("KEY_INPUT_COLUMN_COUNT", 3);
        intent.putExtra("KEY_INPUT_ALLOW_CAMERA", false);
        // selectCount is a copy of limitCount taken now, so changing limitCount after this call
        // does not affect the open picker.
        intent.putExtra("KEY_INPUT_LIMIT_COUNT", selectCount);
        intent.putExtra("KEY_INPUT_FILTER_VISIBILITY", true);
        // Started with startActivity, not for a result, so results arrive only through the static
        // callbacks set above.
        activity.startActivity(intent);
    }

    public void openTakePicture(BaseActivity activity) {
        cancel();
        // Any other takeFormType, including the default -1, only dismisses the popup and opens
        // nothing.
        if (1 == takeFormType || 2 == takeFormType) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_take_form", takeFormType);
            // title is passed as is, so it may be null if never set.
            bundle.putString("key_title", title);
            Intent intent = new Intent(activity, PicTakePictureActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
