/*
 * Draws a ring or partial ring showing progress. The constructor reads every look-related value
 * once from the CircleProgressView styleable, with defaults, and fixes the paint styles.
 * setProgress stores a clamped value and asks for a redraw. onDraw then fits a square into the
 * padded area, paints the full track, overlays the progress arc and, if enabled, a label.
 */
package com.velritra.jianao.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velritra.jianao.R;

/**
 * Progress arc of the measurement heads: a track of cpvSweepAngle degrees from cpvStartAngle in
 * cpvNormalColor, covered up to progress / cpvMax in cpvProgressColor, with an optional label in
 * the centre.
 */
public class CircleProgressView extends View {
    /**
     * Shared by the track and the progress arc; onDraw sets its colour and width before each arc.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max;
    private int progress;
    private float startAngle;
    private float sweepAngle;
    private float strokeWidth;
    private int normalColor;
    private int progressColor;
    private boolean showLabel;
    private String labelText;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every attribute is read before the recycle below; the TypedArray must not be used after
        // it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        max = a.getInt(R.styleable.CircleProgressView_cpvMax, 100);
        progress = a.getInt(R.styleable.CircleProgressView_cpvProgress, 0);
        startAngle = a.getInt(R.styleable.CircleProgressView_cpvStartAngle, 270);
        sweepAngle = a.getInt(R.styleable.CircleProgressView_cpvSweepAngle, 360);
        strokeWidth = a.getDimension(R.styleable.CircleProgressView_cpvStrokeWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        normalColor = a.getColor(R.styleable.CircleProgressView_cpvNormalColor, Color.parseColor("#E5E8F0"));
        progressColor = a.getColor(R.styleable.CircleProgressView_cpvProgressColor, Color.parseColor("#6E83FF"));
        showLabel = a.getBoolean(R.styleable.CircleProgressView_cpvShowLabel, false);
        labelText = a.getString(R.styleable.CircleProgressView_cpvLabelText);
        textPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpvLabelTextColor, Color.DKGRAY));
        textPaint.setTextSize(a.getDimension(R.styleable.CircleProgressView_cpvLabelTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        boolean capRound = a.getBoolean(R.styleable.CircleProgressView_cpvCapRound, true);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(capRound ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Clamps into 0..max, e.g. 150 with max 100 stores 100 and -5 stores 0, then requests a
        // redraw.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        // Side of the largest square that fits the padded area; e.g. a 200 x 100 view with no
        // padding gives 100.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // The oval is inset by half the stroke so the stroke stays inside the square: with left
        // 50, top 0, size 100 and stroke 8 it becomes (54, 4, 146, 96).
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(normalColor);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
        // Skipped at zero progress and when max is not positive, which also keeps the division
        // below away from zero.
        if (max > 0 && progress > 0) {
            paint.setColor(progressColor);
            // sweepAngle is a float, so the share is not truncated: sweep 360, progress 25 and max
            // 100 draw 90 degrees.
            canvas.drawArc(oval, startAngle, sweepAngle * progress / max, false, paint);
        }
        if (showLabel) {
            // Without a label text the label is an integer percentage; progress 1 of max 3 shows
            // 33%.
            String text = TextUtils.isEmpty(labelText) ? progress * 100 / Math.max(max, 1) + "%" : labelText;
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down and centres the glyphs vertically on the oval.
            canvas.drawText(text, oval.centerX(), oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
