/*
 * Stand-in for XEditText (com.xw.repo), which no registry serves: an EditText that also gives its
 * text trimmed, the one member the app calls.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text without leading and trailing blanks. */
    public String getTrimmedString() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
