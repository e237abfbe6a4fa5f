/*
 * Draws its own track and knob in each onDraw from the checked flag and the enabled state. Colours
 * and border width come once from the SwitchButton styleable in the constructor and stay fixed.
 * Taps arrive at performClick, which calls toggle. toggle changes the state through setChecked and
 * then calls the listener, while setChecked alone only stores the state and repaints.
 */
package com.velritra.jianao.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

import com.velritra.jianao.R;

/**
 * Toggle switch: a rounded track in sb_checked_color or sb_uncheck_color with a round knob on the
 * right when checked. A tap toggles it and reports the new state to its
 * OnCheckedChangeListener; setChecked from code changes the state without reporting it.
 */
public class SwitchButton extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int checkedColor;
    private final int uncheckColor;
    private final int buttonColor;
    private final int backgroundColor;
    private final float borderWidth;
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        checked = a.getBoolean(R.styleable.SwitchButton_sb_checked, false);
        checkedColor = a.getColor(R.styleable.SwitchButton_sb_checked_color, Color.parseColor("#6E83FF"));
        uncheckColor = a.getColor(R.styleable.SwitchButton_sb_uncheck_color, Color.parseColor("#DDDDDD"));
        buttonColor = a.getColor(R.styleable.SwitchButton_sb_button_color, Color.WHITE);
        backgroundColor = a.getColor(R.styleable.SwitchButton_sb_background, Color.WHITE);
        borderWidth = a.getDimension(R.styleable.SwitchButton_sb_border_width,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        a.recycle();
        // Makes taps reach performClick even when the layout sets no click listener.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggling before super means any OnClickListener already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 52 x 30 dp plus padding; resolveSize keeps an exact parent size and caps the
        // request by an at-most size. At density 2 with no padding the request is 104 x 60 px.
        int width = resolveSize((int) (52 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Half the height, so the track ends are semicircles and the knob fits one end.
        float radius = track.height() / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? checkedColor : backgroundColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        // Only the unchecked track gets a border, in uncheckColor; the checked track is a plain
        // fill.
        if (!checked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(uncheckColor);
            canvas.drawRoundRect(track, radius, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isEnabled() ? buttonColor : Color.LTGRAY);
        // The knob is inset by the border: a track height of 60 and a border of 2 give radius 30
        // and knob 28.
        float knob = radius - borderWidth;
        // When checked, the knob centre sits one radius in from the right end; otherwise one
        // radius in from the left end.
        float cx = checked ? track.right - radius : track.left + radius;
        canvas.drawCircle(cx, track.centerY(), knob, paint);
        // The knob outline is drawn in both states, in the unchecked colour.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(uncheckColor);
        canvas.drawCircle(cx, track.centerY(), knob, paint);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Repaints only on a real change and never calls the listener.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    /** A tap: flips the state and reports it. */
    @Override
    public void toggle() {
        // A disabled switch ignores taps, neither changing nor reporting its state.
        if (!isEnabled()) {
            return;
        }
        setChecked(!checked);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Repaints so the knob switches between its own colour and light grey.
        super.setEnabled(enabled);
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }
}
