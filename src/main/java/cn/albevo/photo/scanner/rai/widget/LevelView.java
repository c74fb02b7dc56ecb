/*
 * Draws a circular bubble level: an outer ring sized to the view, a small center ring, and a
 * bubble at levelPoint when one is set. The geometry is recomputed from the measured size on every
 * measure pass. Each draw colors the bubble and center ring by whether the bubble lies within
 * about a pixel of the center. The roll and pitch angles are only held and returned here.
 */
package cn.albevo.photo.scanner.rai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class LevelView extends View {

    public double rollAngle = -90;
    public double pitchAngle = -90;
    public Paint dotPaint, strokePaint;
    public Paint outlinePaint;
    public PointF center = new PointF();
    public PointF levelPoint;
    /** 外圈半径（气泡可移动的范围）与气泡半径，按控件大小计算 */
    public float limitRadius, bubbleRadius;
    public static final int LIMIT_COLOR = 0xFFFFFFFF;
    public static final int BUBBLE_COLOR = 0xFFFFC600;
    public static final int LEVEL_COLOR = 0xFF00C188;

    public LevelView(Context context) {
        super(context);
        initPaints();
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Example for 400x300: center (200,150), bubbleRadius 30, limitRadius 120, so the outer ring
     * of radius 150 just touches the shorter sides.
     */
    public final void onMeasured() {
        center.set(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        bubbleRadius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 10f;
        limitRadius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2f - bubbleRadius;
    }

    public final void initPaints() {
        dotPaint = new Paint();
        // Color 0 is transparent; onDraw sets both this paint and strokePaint before drawing with
        // them.
        dotPaint.setColor(0);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0);
        strokePaint.setStrokeWidth(3);
        strokePaint.setAntiAlias(true);
        outlinePaint = new Paint();
        outlinePaint.setColor(LIMIT_COLOR);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3);
        outlinePaint.setAntiAlias(true);
    }

    /**
     * True only when point lies strictly farther than radius from center, so a point exactly on
     * the circle counts as inside; the flipped y sign has no effect because it is squared.
     */
    public final boolean isOutside(PointF point, float radius) {
        float x = point.x - center.x;
        float y = center.y - point.y;
        return y * y + x * x - radius * radius > 0;
    }

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 气泡在中心时为水平
        int flagX = 1;
        // flagX becomes -1 only when both offsets are under 1 px, e.g. (0.5, 0.5). A y offset of
        // exactly 1 gives 0, other offsets keep 1, and both of those draw as not level.
        if (levelPoint != null) {
            if (Math.abs(levelPoint.x - center.x) < 1) {
                float dy = Math.abs(levelPoint.y - center.y);
                flagX = dy < 1 ? -1
                        : dy == 1 ? 0 : 1;
            }
        }
        dotPaint.setColor(flagX < 0 ? LEVEL_COLOR : BUBBLE_COLOR);
        strokePaint.setColor(flagX < 0 ? LEVEL_COLOR : LIMIT_COLOR);
        canvas.drawCircle(center.x, center.y, limitRadius + bubbleRadius, outlinePaint);
        canvas.drawCircle(center.x, center.y, bubbleRadius, strokePaint);
        if (levelPoint != null) {
            canvas.drawCircle(levelPoint.x, levelPoint.y, bubbleRadius, dotPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super has stored the measured size, which onMeasured reads.
        onMeasured();
    }
}
