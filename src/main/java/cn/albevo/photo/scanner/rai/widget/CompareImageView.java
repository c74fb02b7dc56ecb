/*
 * Draws two bitmaps with a draggable vertical split: the left image fills the view up to splitX,
 * the right image fills the rest, and a white strip with a centered handle marks the seam.
 * onSizeChanged supplies the size and recenters the split. Touch moves and setResources update
 * splitX, tell the optional drag listener and redraw. Both images are cropped at the same fraction
 * of their own width, so the seam joins matching regions.
 */
package cn.albevo.photo.scanner.rai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import pic.shartine.mobile.R;

/**
 * 左右两张图片对比显示，中间的分割线可以拖动
 */
public class CompareImageView extends AppCompatImageView {

    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    public int rightResId;
    public int leftResId;
    /**
     * 控制线的位置
     */
    public int splitX;
    /**
     * 中间线的宽度
     */
    public int dividerWidth = 10;
    /**
     * 手柄
     */
    public Bitmap handleBitmap;
    public int handleResId;
    /**
     * 当前view的宽、高
     */
    public int viewWidth;
    public int viewHeight;

    public int getSplitX() {
        return splitX;
    }

    public CompareImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CompareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CompareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Unset attributes fall back to the bundled mipmap defaults; the array can be recycled
        // before decoding because only the ids are needed.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CompareImageView);
        rightResId = mTypedArray.getResourceId(R.styleable.CompareImageView_compare_original, R.mipmap.ic_addcolor3);
        leftResId = mTypedArray.getResourceId(R.styleable.CompareImageView_compare_repaired, R.mipmap.ic_addcolor4);
        handleResId = mTypedArray.getResourceId(R.styleable.CompareImageView_compare_handle, R.mipmap.lzl_gudongtiao);
        mTypedArray.recycle();
        handleBitmap = BitmapFactory.decodeResource(getResources(), handleResId);
        rightBitmap = BitmapFactory.decodeResource(getResources(), rightResId);
        leftBitmap = BitmapFactory.decodeResource(getResources(), leftResId);

    }

    /**
     * 设置左右两边图片
     *
     * @param rightResId 右边原图
     * @param leftResId  左边变化后的图片
     */
    public void setResources(int rightResId, int leftResId) {
        this.rightResId = rightResId;
        this.leftResId = leftResId;
        rightBitmap = BitmapFactory.decodeResource(getResources(), this.rightResId);
        leftBitmap = BitmapFactory.decodeResource(getResources(), this.leftResId);
        // New images restart from the middle and the listener hears that position; before layout
        // viewWidth is still 0, so the split lands at 0.
        splitX = viewWidth / 2;
        if (this.dragMoveListener != null) dragMoveListener.onDragMoveListener(splitX);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked crop example: viewWidth 1000, splitX 300, bitmaps 2000 px wide. The left source
        // spans 0..600 scaled into 0..300, and leftFraction = 1 - 700/1000 = 0.3, so the right
        // source spans 600..2000 scaled into 300..1000.
        Paint paint = new Paint();
        // 先画左边的图片，即变化后的图片
        canvas.drawBitmap(leftBitmap,
                new Rect(0, 0, leftBitmap.getWidth() * splitX / viewWidth, leftBitmap.getHeight()),
                new Rect(0, 0, splitX, viewHeight), paint);
        // 再画右边的图片
        float leftFraction = 1.0f - ((viewWidth - splitX) * 1.0f) / viewWidth;
        // leftFraction equals splitX/viewWidth, so the right crop starts where the left one ended
        // in bitmap coordinates; both divisions need the nonzero width set by onSizeChanged.
        canvas.drawBitmap(rightBitmap,
                new Rect((int) (leftFraction * rightBitmap.getWidth()), 0, rightBitmap.getWidth(), rightBitmap.getHeight()),
                new Rect(splitX, 0, viewWidth, viewHeight), paint);
        // 画中间的线
        paint.setColor(Color.WHITE);
        // The strip sits just right of the seam, from splitX to splitX + dividerWidth. The handle
        // is centered on the strip's middle and the view's vertical center, and integer halving
        // drops a pixel from odd handle sizes.
        canvas.drawRect(splitX, 0, splitX + dividerWidth, viewHeight, paint);
        // 画中间手柄
        canvas.drawBitmap(handleBitmap,
                new Rect(0, 0, handleBitmap.getWidth(), handleBitmap.getHeight()),
                new Rect(splitX + dividerWidth / 2 - handleBitmap.getWidth() / 2, viewHeight / 2 - handleBitmap.getHeight() / 2,
                        splitX + dividerWidth / 2 + handleBitmap.getWidth() / 2, viewHeight / 2 + handleBitmap.getHeight() / 2), paint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change, the first layout included, recenters the split without notifying the
        // listener.
        this.viewWidth = w;
        this.viewHeight = h;
        // 默认从中间进行分割
        this.splitX = viewWidth / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves at or beyond either edge are ignored, keeping splitX within
                // 1..viewWidth-1; only ACTION_MOVE moves the split, so a plain tap does nothing.
                if (event.getX() <= 0 || event.getX() >= viewWidth) return true;
                splitX = (int) event.getX();
                if (this.dragMoveListener != null) this.dragMoveListener.onDragMoveListener(splitX);
                invalidate();
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the following move events
        // coming to this view.
        return true;
    }

    /**
     * 滑块滑动监听
     */
    public interface OnDragMoveListener {
        void onDragMoveListener(float x);
    }

    public void setDragMoveListener(OnDragMoveListener dragMoveListener) {
        this.dragMoveListener = dragMoveListener;
    }

    public OnDragMoveListener dragMoveListener;

    public void setSplitX(int splitX) {
        // Only stores the value, with no redraw and no listener call, so the caller must
        // invalidate to show it.
        this.splitX = splitX;
    }
}
