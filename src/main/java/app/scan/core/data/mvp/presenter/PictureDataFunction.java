/*
 * Writes the captured photo bytes to a new app image path and emits a FileBean for that file. If
 * the write fails, it emits an error instead.
 */
package app.scan.core.data.mvp.presenter;

import cn.albevo.photo.scanner.rai.core.bean.other.FileBean;

import com.blankj.utilcode.util.FileIOUtils;

import common.app.storage.DateFormatUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 相机拍下的照片数据写入应用图片目录
 */
public class PictureDataFunction implements Function<byte[], ObservableSource<FileBean>> {

    public final PicTakePicturePresenter presenter;
    /** 第几张照片 */
    public final int index;

    public PictureDataFunction(PicTakePicturePresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public ObservableSource<FileBean> apply(byte[] bytes) {
        String path = DateFormatUtils.createImagePath();
        // A failed write becomes an error stream, and PictureDataSubscriber shows its message as a
        // toast.
        if (!FileIOUtils.writeFileFromBytesByStream(path, bytes)) {
            return Observable.error(new IllegalStateException("照片保存失败"));
        }
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(path);
        // A fresh photo has no crop points yet, so the JSON field is empty.
        fileBean.setCrop4PointsJson("");
        return Observable.just(fileBean);
    }
}
