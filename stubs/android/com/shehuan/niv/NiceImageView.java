/*
 * Stand-in for NiceImageView (com.shehuan:niceimageview, not served by Maven Central): a plain
 * ImageView; the app rounds its corners itself through an outline provider.
 */
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
