/*
 * View callbacks for the crop page, each fed by a CropPresenter step or one of its observers. They
 * cover rotation, the saved crop, upload, direct processing, repair task creation and polling, the
 * decoded bitmap and the downloaded result.
 */
package app.photo.scan.main.core.contract;

import android.graphics.Bitmap;

import cn.albevo.photo.scanner.rai.core.bean.LeiPhotoInfo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;
import cn.albevo.photo.scanner.rai.core.bean.other.RotateBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

/**
 * 裁剪页：旋转、识别裁剪点、裁剪后上传并按类型处理
 */
public interface CropContract extends ActivityContract {

    /** 旋转后的图片与裁剪点 */
    void whirling90(RotateBean bean);

    /** 裁剪图已保存，接着上传 */
    void confirmView(PicBean bean);

    /**
     * Called by UploadObserver with the uploaded photo's info.
     */
    void uploadImageCallback(LeiPhotoInfo bean);

    /** 直接处理的结果已保存，opPicPath 为结果图 */
    void baidueView(PicBean bean);

    /**
     * Called by CropPresenter.createTask with the task-creation response.
     */
    void nwdnCreateTaskView(CreateTaskResponseVo createTaskResponseVo);

    /**
     * Called by CropPresenter.inquireTask with the response and the same request, so the page can
     * poll again with it.
     */
    void nwdngetTaskView(InquireTaskResponseVo inquireTaskResponseVoBean, InquireTaskRequestVo inquireTaskRequestVo);

    /** 解码好的图片，重新识别裁剪点 */
    void allCrop(Bitmap bitmap);

    /** 修复任务的结果图已下载 */
    void startSingleResult(String imagePath);

    void finishActivity(String imagePath);
}
