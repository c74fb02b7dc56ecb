/*
 * Callbacks that an image grid sends to its host page, carrying the tapped or toggled image and
 * its position, plus access to the host activity.
 */
package app.photo.recovery.core.module.base;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.recovery.core.module.scan.model.ImageInfo;

/**
 * 图片网格所在的页面：点击图片 onImageClick，勾选变化 onImageCheckChanged
 */
public interface ImageRecoverHost {

    AppCompatActivity getMyActivity();

    void onImageClick(ImageInfo imageInfo, int position);

    void onImageCheckChanged(ImageInfo imageInfo, int position);
}
