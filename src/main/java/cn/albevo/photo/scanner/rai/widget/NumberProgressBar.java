/*
 * Subclass of the library progress bar that also keeps the listener in a public field, so page
 * code can read and call it directly. Each set goes to the parent first, then to the field.
 */
package cn.albevo.photo.scanner.rai.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.daimajia.numberprogressbar.OnProgressBarListener;

/**
 * 带数字的进度条，监听器放在字段 onProgressBarListener 上，页面自己回调
 */
public class NumberProgressBar extends com.daimajia.numberprogressbar.NumberProgressBar {

    public OnProgressBarListener onProgressBarListener;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnProgressBarListener(OnProgressBarListener listener) {
        super.setOnProgressBarListener(listener);
        onProgressBarListener = listener;
    }
}
