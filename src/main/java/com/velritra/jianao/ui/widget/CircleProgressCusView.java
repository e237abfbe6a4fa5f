/*
 * Draws a ring progress indicator. The constructor reads the CircleProgress attributes, with
 * defaults of an 8dp ring, 14sp text, a start angle of 270 and a maximum of 100. setProgress
 * clamps the value and triggers a redraw. onDraw fits a square in the middle of the view, then
 * draws in order the optional inner disc, the full track arc, the progress arc over it, and the
 * optional percentage text.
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

import com.velritra.jianao.R;

/**
 * Ring progress of the CircleProgress attributes: a ring in ringColor (inner disc in
 * neiYuanColor) covered from startAngle up to progress / maxProgress in ringProgressColor, less the
 * disableAngle gap, with the percentage in the centre when isShowPercentText is set.
 */
public class CircleProgressCusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int ringColor;
    private final int ringProgressColor;
    private final int innerColor;
    private final float ringWidth;
    private final float startAngle;
    private final float disableAngle;
    private final boolean clockwise;
    private final boolean showPercent;
    private final int maxProgress;
    /**
     * setProgress keeps this within 0 to maxProgress.
     */
    private int progress;

    public CircleProgressCusView(Context context) {
        this(context, null);
    }

    public CircleProgressCusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressCusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        ringColor = a.getColor(R.styleable.CircleProgress_ringColor, Color.parseColor("#E5E8F0"));
        ringProgressColor = a.getColor(R.styleable.CircleProgress_ringProgressColor, Color.parseColor("#6E83FF"));
        innerColor = a.getColor(R.styleable.CircleProgress_neiYuanColor, Color.TRANSPARENT);
        ringWidth = a.getDimension(R.styleable.CircleProgress_ringWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        // Canvas arc angles run clockwise from three o'clock, so the default 270 starts the ring
        // at the top.
        startAngle = a.getInt(R.styleable.CircleProgress_startAngle, 270);
        // Width in degrees of the gap left open in the ring; 0 closes the ring.
        disableAngle = a.getInt(R.styleable.CircleProgress_disableAngle, 0);
        clockwise = a.getBoolean(R.styleable.CircleProgress_isClockwise, true);
        showPercent = a.getBoolean(R.styleable.CircleProgress_isShowPercentText, false);
        maxProgress = a.getInt(R.styleable.CircleProgress_maxProgress, 100);
        progress = a.getInt(R.styleable.CircleProgress_progress, 0);
        textPaint.setColor(a.getColor(R.styleable.CircleProgress_textColor, Color.DKGRAY));
        textPaint.setTextSize(a.getDimension(R.styleable.CircleProgress_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        boolean round = a.getBoolean(R.styleable.CircleProgress_isRound, true);
        a.recycle();
        // Round caps give the arcs rounded ends; BUTT cuts them square.
        paint.setStrokeCap(round ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // With a maximum of 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the largest centred square and is inset by half the ring width, because
        // strokes straddle their path. For a 200x120 view with ring 8: size 120, left 40, top 0,
        // oval (44, 4, 156, 116).
        float size = Math.min(getWidth(), getHeight());
        float half = ringWidth / 2;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        if (innerColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(innerColor);
            // The radius stops at the ring's inner edge: an oval width of 112 gives 56 - 4 = 52.
            canvas.drawCircle(oval.centerX(), oval.centerY(), oval.width() / 2 - half, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        // The gap is centred on startAngle. With start 270 and a gap of 60 the sweep is 300 and
        // begins at 300, so 240 to 300 stays open.
        float sweep = 360 - disableAngle;
        float begin = startAngle + disableAngle / 2;
        paint.setColor(ringColor);
        canvas.drawArc(oval, begin, sweep, false, paint);
        // Skips a zero maximum, which would divide by zero, and an empty arc.
        if (maxProgress > 0 && progress > 0) {
            paint.setColor(ringProgressColor);
            // The progress arc is the same fraction of the track: sweep 300 with progress 40 of
            // 100 gives 120 degrees.
            float angle = sweep * progress / maxProgress;
            // Counter-clockwise progress fills back from the far end of the track. With begin 300,
            // sweep 300 and angle 120 it covers 480 to 600.
            canvas.drawArc(oval, clockwise ? begin : begin + sweep - angle, angle, false, paint);
        }
        if (showPercent) {
            // Integer division truncates, so progress 2 of 3 shows "66%". The max of 1 avoids
            // division by zero.
            String text = progress * 100 / Math.max(maxProgress, 1) + "%";
            // Ascent is negative, so subtracting half of ascent plus descent centres the text
            // vertically on the ring's middle.
            canvas.drawText(text, oval.centerX(), oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
