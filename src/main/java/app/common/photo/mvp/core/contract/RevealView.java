/*
 * Callbacks of the photo preview page, called by RevealPresenter and its observers as an image is
 * compressed, uploaded, processed directly, or run as a repair task that is created, queried and
 * downloaded.
 */
package app.common.photo.mvp.core.contract;

import cn.albevo.photo.scanner.rai.core.bean.LeiPhotoInfo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.other.PicBean;

import com.scanner.photo.app.shared.mvp.ActivityContract;

import java.io.File;

/**
 * 照片预览页：压缩、上传、按类型处理
 */
public interface RevealView extends ActivityContract {

    /** 压缩后的图片 */
    void compressorImageResult(File result);

    /** 上传完成，按类型处理 */
    void uploadImageCallback(LeiPhotoInfo leiPhotoInfo);

    /** 直接处理的结果已保存，opPicPath 为结果图 */
    void baidueView(PicBean picBean);

    /** 修复任务的结果图已下载 */
    void startSingleResult(String result);

    /**
     * Receives the create-task response as it arrives, since subscribeCreateTaskData applies no
     * ResultTransformer.
     */
    void nwdnCreateTaskView(CreateTaskResponseVo createTaskResponseVo);

    /**
     * Also receives the request this response answers, so the page can reuse it to query the same
     * task again.
     */
    void nwdngetTaskView(InquireTaskResponseVo response, InquireTaskRequestVo request);
}
