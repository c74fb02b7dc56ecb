/*
 * Stand-in for SmartCropper's static API (me.pqpo:smartcropperlib, not served by Maven Central;
 * the real one finds edges natively): only the members the app calls. Its edge finding is plain,
 * like the CropImageView stand-in's: the box of the pixels that differ from the top-left corner.
 */
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

public class SmartCropper {

    private static final int COLOR_TOLERANCE = 60;

    /** Crop points (top-left, top-right, bottom-right, bottom-left) found on the bitmap; the whole image when nothing stands out. */
    public static Point[] scan(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int background = pixels[0];
        int left = w, top = h, right = -1, bottom = -1;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            if (Math.abs(Color.red(c) - Color.red(background)) + Math.abs(Color.green(c) - Color.green(background))
                    + Math.abs(Color.blue(c) - Color.blue(background)) > COLOR_TOLERANCE) {
                left = Math.min(left, i % w);
                right = Math.max(right, i % w);
                top = Math.min(top, i / w);
                bottom = Math.max(bottom, i / w);
            }
        }
        if (right < 0) {
            left = 0;
            top = 0;
            right = w - 1;
            bottom = h - 1;
        }
        return new Point[]{new Point(left, top), new Point(right + 1, top), new Point(right + 1, bottom + 1), new Point(left, bottom + 1)};
    }

    /** The quadrilateral of the points as an upright bitmap. */
    public static Bitmap crop(Bitmap bitmap, Point[] p) {
        int width = (int) Math.max(1, (Math.hypot(p[0].x - p[1].x, p[0].y - p[1].y) + Math.hypot(p[3].x - p[2].x, p[3].y - p[2].y)) / 2);
        int height = (int) Math.max(1, (Math.hypot(p[0].x - p[3].x, p[0].y - p[3].y) + Math.hypot(p[1].x - p[2].x, p[1].y - p[2].y)) / 2);
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(new float[]{p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y}, 0,
                new float[]{0, 0, width, 0, width, height, 0, height}, 0, 4);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
