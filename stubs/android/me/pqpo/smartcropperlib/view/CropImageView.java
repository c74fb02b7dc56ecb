/*
 * Stand-in for SmartCropper's CropImageView (me.pqpo:smartcropper, not served by Maven Central): an
 * ImageView that shows four crop points over its bitmap (bitmap coordinates), lets the user drag
 * them, and crops the quadrilateral; finding the points and cropping are SmartCropper's (its
 * stand-in's plain edge finding). Only the members the app calls.
 */
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends AppCompatImageView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Point[] cropPoints;
    private boolean autoScanEnable = true;
    private int dragging = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.parseColor("#FF2F7BFF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        pointPaint.setColor(Color.WHITE);
    }

    public void setAutoScanEnable(boolean enable) {
        autoScanEnable = enable;
    }

    /** Shows the bitmap with the points found on it, or the whole image when none are found. */
    public void setImageToCrop(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Point[] found = autoScanEnable ? SmartCropper.scan(bitmap) : null;
        setImageBitmap(bitmap);
        setCropPoints(found);
    }

    public void setCropPoints(Point[] points) {
        if (getDrawable() == null) {
            return;
        }
        if (points == null || points.length != 4) {
            setFullImgCrop();
        } else {
            cropPoints = points;
            invalidate();
        }
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setFullImgCrop() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        cropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        invalidate();
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The quadrilateral of the crop points (top-left, top-right, bottom-right, bottom-left) as an upright bitmap. */
    public Bitmap crop() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || cropPoints == null) {
            return null;
        }
        return SmartCropper.crop(bitmap, cropPoints);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropPoints == null || getBitmap() == null) {
            return;
        }
        float[] view = toView();
        Path path = new Path();
        path.moveTo(view[0], view[1]);
        for (int i = 1; i < 4; i++) {
            path.lineTo(view[i * 2], view[i * 2 + 1]);
        }
        path.close();
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(view[i * 2], view[i * 2 + 1], 12, pointPaint);
            canvas.drawCircle(view[i * 2], view[i * 2 + 1], 12, linePaint);
        }
    }

    /** Bitmap pixels to drawable units (the drawable may be scaled for the screen density). */
    private float scale() {
        return getDrawable().getIntrinsicWidth() / (float) getBitmap().getWidth();
    }

    /** The crop points in view coordinates. */
    private float[] toView() {
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[i * 2] = cropPoints[i].x * scale();
            pts[i * 2 + 1] = cropPoints[i].y * scale();
        }
        getImageMatrix().mapPoints(pts);
        for (int i = 0; i < 4; i++) {
            pts[i * 2] += getPaddingLeft();
            pts[i * 2 + 1] += getPaddingTop();
        }
        return pts;
    }

    /** Dragging moves the nearest crop point, kept inside the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropPoints == null || getBitmap() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] view = toView();
                dragging = 0;
                for (int i = 1; i < 4; i++) {
                    if (Math.hypot(view[i * 2] - event.getX(), view[i * 2 + 1] - event.getY())
                            < Math.hypot(view[dragging * 2] - event.getX(), view[dragging * 2 + 1] - event.getY())) {
                        dragging = i;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] pt = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                inverse.mapPoints(pt);
                Bitmap bitmap = getBitmap();
                cropPoints[dragging] = new Point((int) Math.max(0, Math.min(bitmap.getWidth(), pt[0] / scale())),
                        (int) Math.max(0, Math.min(bitmap.getHeight(), pt[1] / scale())));
                invalidate();
                return true;
            default:
                dragging = -1;
                return true;
        }
    }
}
