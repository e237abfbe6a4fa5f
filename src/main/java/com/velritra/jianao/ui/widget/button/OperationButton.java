/*
 * Builds a button's look from the StateButton attributes: one GradientDrawable for each of the
 * pressed, disabled and normal states, wrapped in a StateListDrawable and matched by a
 * ColorStateList for the text. Missing pressed or disabled values fall back to the normal ones,
 * except the disabled background, which falls back to light grey. A drawable attribute for a state
 * replaces that state's GradientDrawable. The corner radius is set once in the constructor; with
 * sbRound it is set again on each size change to half the height.
 */
package com.velritra.jianao.ui.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.velritra.jianao.R;

/**
 * Button drawn from the StateButton attributes: a background, stroke and text colour for each of
 * the normal, pressed and disabled states, with corners of sbRadius (or fully round with sbRound).
 */
public class OperationButton extends AppCompatButton {
    /**
     * Pressed counts only while enabled, so a disabled button that is pressed falls through to
     * UNABLE. Both the text colours and the background match states in the listed order, and
     * NORMAL, which is empty, matches anything, so it must stay last.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    private static final int[] UNABLE = {-android.R.attr.state_enabled};
    private static final int[] NORMAL = {};

    private final GradientDrawable normal = new GradientDrawable();
    private final GradientDrawable pressed = new GradientDrawable();
    private final GradientDrawable unable = new GradientDrawable();
    private boolean round;

    public OperationButton(Context context) {
        this(context, null);
    }

    public OperationButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public OperationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAllCaps(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        // The default is the colour that the button's style already gave the text.
        int normalText = a.getColor(R.styleable.StateButton_sbNormalTextColor, getCurrentTextColor());
        int pressedText = a.getColor(R.styleable.StateButton_sbPressedTextColor, normalText);
        int unableText = a.getColor(R.styleable.StateButton_sbUnableTextColor, normalText);
        setTextColor(new ColorStateList(new int[][]{PRESSED, UNABLE, NORMAL},
                new int[]{pressedText, unableText, normalText}));

        // The pressed background defaults to the normal colour, so pressing shows no change unless
        // sbPressedBackgroundColor is set.
        int normalColor = a.getColor(R.styleable.StateButton_sbNormalBackgroundColor, Color.parseColor("#6E83FF"));
        normal.setColor(normalColor);
        pressed.setColor(a.getColor(R.styleable.StateButton_sbPressedBackgroundColor, normalColor));
        unable.setColor(a.getColor(R.styleable.StateButton_sbUnableBackgroundColor, Color.LTGRAY));
        // A dash width of 0 draws a solid stroke; the same dash values apply to all three states.
        float dashWidth = a.getDimension(R.styleable.StateButton_sbStrokeDashWidth, 0);
        float dashGap = a.getDimension(R.styleable.StateButton_sbStrokeDashGap, 0);
        int normalStroke = a.getColor(R.styleable.StateButton_sbNormalStrokeColor, Color.TRANSPARENT);
        // Widths are whole pixels. A width of 0 with a transparent colour means no visible border.
        int normalStrokeWidth = a.getDimensionPixelSize(R.styleable.StateButton_sbNormalStrokeWidth, 0);
        normal.setStroke(normalStrokeWidth, normalStroke, dashWidth, dashGap);
        pressed.setStroke(a.getDimensionPixelSize(R.styleable.StateButton_sbPressedStrokeWidth, normalStrokeWidth),
                a.getColor(R.styleable.StateButton_sbPressedStrokeColor, normalStroke), dashWidth, dashGap);
        unable.setStroke(a.getDimensionPixelSize(R.styleable.StateButton_sbUnableStrokeWidth, normalStrokeWidth),
                a.getColor(R.styleable.StateButton_sbUnableStrokeColor, normalStroke), dashWidth, dashGap);
        float radius = a.getDimension(R.styleable.StateButton_sbRadius, 0);
        round = a.getBoolean(R.styleable.StateButton_sbRound, false);
        // These are read before recycle(), because the TypedArray may not be used after it.
        Drawable normalDrawable = a.getDrawable(R.styleable.StateButton_sbNormalBackgroundDrawable);
        Drawable pressedDrawable = a.getDrawable(R.styleable.StateButton_sbPressedBackgroundDrawable);
        Drawable unableDrawable = a.getDrawable(R.styleable.StateButton_sbUnableBackgroundDrawable);
        a.recycle();

        // Only the GradientDrawables get corners; a drawable supplied through the attributes keeps
        // its own shape.
        setCorners(radius);
        StateListDrawable background = new StateListDrawable();
        background.addState(PRESSED, pressedDrawable != null ? pressedDrawable : pressed);
        background.addState(UNABLE, unableDrawable != null ? unableDrawable : unable);
        background.addState(NORMAL, normalDrawable != null ? normalDrawable : normal);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (round) {
            // Half the height gives semicircular ends; for example, a button 40 px high gets a 20
            // px radius.
            setCorners(h / 2f);
        }
    }

    private void setCorners(float r) {
        normal.setCornerRadius(r);
        pressed.setCornerRadius(r);
        unable.setCornerRadius(r);
    }
}
