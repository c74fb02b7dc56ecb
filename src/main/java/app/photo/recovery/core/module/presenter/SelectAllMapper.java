/*
 * Maps an image list to the number of its entries that are selected, as an RxJava mapping step.
 */
package app.photo.recovery.core.module.presenter;

import java.util.List;

import app.photo.recovery.core.module.scan.model.ImageInfo;
import io.reactivex.functions.Function;

/**
 * 选中的张数
 */
public class SelectAllMapper implements Function<List<ImageInfo>, Integer> {

    public final RecoverPresenter presenter;
    public final List<ImageInfo> images;

    public SelectAllMapper(RecoverPresenter presenter, List<ImageInfo> images) {
        this.presenter = presenter;
        this.images = images;
    }

    /**
     * Counts the list passed to apply, not the images field set in the constructor. An empty list
     * gives 0, and 2 selected out of 5 gives 2.
     */
    @Override
    public Integer apply(List<ImageInfo> list) {
        int count = 0;
        for (ImageInfo imageInfo : list) {
            if (imageInfo.selected) {
                count++;
            }
        }
        return count;
    }
}
