/*
 * Maps a list of images to a new list that keeps only those marked selected, in their original
 * order; an empty list, or one with nothing selected, gives an empty list.
 */
package app.photo.recovery.core.module.presenter;

import java.util.ArrayList;
import java.util.List;

import app.photo.recovery.core.module.scan.model.ImageInfo;
import io.reactivex.functions.Function;

/**
 * 选中的图片
 */
public class RecoverMapper implements Function<List<ImageInfo>, List<ImageInfo>> {

    public final RecoverPresenter presenter;
    public final List<ImageInfo> images;

    public RecoverMapper(RecoverPresenter presenter, List<ImageInfo> images) {
        this.presenter = presenter;
        this.images = images;
    }

    @Override
    public List<ImageInfo> apply(List<ImageInfo> list) {
        // A new list is returned, so the input list is left unchanged.
        List<ImageInfo> selected = new ArrayList<>();
        for (ImageInfo imageInfo : list) {
            if (imageInfo.selected) {
                selected.add(imageInfo);
            }
        }
        return selected;
    }
}
