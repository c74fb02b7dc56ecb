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

    public final void onMeasured() {
    }

    public final void initPaints() {
        dotPaint = new Paint();
        dotPaint.setColor(0);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0);
        strokePaint.setStrokeWidth(0);
        strokePaint.setAntiAlias(true);
        outlinePaint = new Paint();
        outlinePaint.setColor(0);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(0);
        outlinePaint.setAntiAlias(true);
    }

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
        if (levelPoint != null) {
            if (Math.abs(levelPoint.x - center.x) < 1) {
                float dy = Math.abs(levelPoint.y - center.y);
                int flagX = dy < 1 ? -1
                        : dy == 1 ? 0 : 1;
            }
        }
        dotPaint.setColor(0);
        strokePaint.setColor(0);
        canvas.drawCircle(center.x, center.y, 0, outlinePaint);
        canvas.drawCircle(center.x, center.y, 0, strokePaint);
        if (levelPoint != null) {
            canvas.drawCircle(levelPoint.x, levelPoint.y, 0, dotPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        onMeasured();
    }
}
