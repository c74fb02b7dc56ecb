/*
 * Pairs a bitmap with an array of crop points; the getters return the same Bitmap and array
 * references that were set, so changes made through them affect this bean.
 */
package cn.albevo.photo.scanner.rai.core.bean.other;

import android.graphics.Bitmap;
import android.graphics.Point;

public class RotateBean {
    public Bitmap opBitmap;
    public Point[] cropPoints;

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public Bitmap getOpBitmap() {
        return opBitmap;
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
    }

    public void setOpBitmap(Bitmap opBitmap) {
        this.opBitmap = opBitmap;
    }
}
