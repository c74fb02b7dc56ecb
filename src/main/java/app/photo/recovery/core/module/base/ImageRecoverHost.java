package app.photo.recovery.core.module.base;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.recovery.core.module.scan.model.ImageInfo;

/**
 * 图片网格所在的页面：点击图片 setImageInfo1，勾选变化 setImageInfo2
 */
public interface ImageRecoverHost {

    AppCompatActivity getMyActivity();

    void setImageInfo1(ImageInfo imageInfo, int position);

    void setImageInfo2(ImageInfo imageInfo, int position);
}
