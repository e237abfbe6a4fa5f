/*
 * A plain AppCompatEditText with no behaviour of its own: each of the three constructors passes
 * its arguments straight to the matching superclass constructor, so it acts like the stock field.
 */
package com.velritra.jianao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Text field of the temperature-compensation dialog (dialog_wdbc_setting). */
public class DrEditText extends AppCompatEditText {
    public DrEditText(Context context) {
        super(context);
    }

    public DrEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
