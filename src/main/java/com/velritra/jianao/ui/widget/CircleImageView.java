/*
 * Draws the image inside a circle. The constructor reads the civ_ attributes and forces
 * CENTER_CROP, so the picture covers the square around the circle. onDraw clips the canvas to the
 * inner circle, paints the fill colour and the image inside that clip, then restores the canvas
 * and strokes the border ring outside it.
 */
package com.velritra.jianao.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.velritra.jianao.R;

/**
 * ImageView shown in a circle (avatars): the picture is clipped to the largest centred circle,
 * over civ_fill_color, with a civ_border_width ring of civ_border_color.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    /**
     * Zero by default, which draws no ring and leaves the clip at the full radius.
     */
    private final float borderWidth;
    /**
     * When true the picture reaches under the ring; otherwise the clip stops at the ring's inner
     * edge.
     */
    private final boolean borderOverlay;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimension(R.styleable.CircleImageView_civ_border_width, 0);
        borderPaint.setColor(a.getColor(R.styleable.CircleImageView_civ_border_color, Color.WHITE));
        fillPaint.setColor(a.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT));
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        // Any scale type set in the layout is replaced here.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 100x80 view the centre is (50, 40) and outer is 40. With a border of 4, inner is
        // 36, or 40 when borderOverlay is set.
        float outer = Math.min(getWidth(), getHeight()) / 2f;
        float inner = borderOverlay ? outer : outer - borderWidth;
        clip.reset();
        // Clamping to 0 keeps the radius valid when the border is wider than the circle.
        clip.addCircle(cx, cy, Math.max(inner, 0), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        // Inside the clip the fill sits under the picture and shows through its transparent parts.
        canvas.drawCircle(cx, cy, outer, fillPaint);
        super.onDraw(canvas);
        // Restoring the canvas before the ring is drawn keeps the ring from being cut by the clip.
        canvas.restore();
        if (borderWidth > 0) {
            // The stroke is centred on its path, so a radius of outer minus half the width keeps
            // the ring inside the view. With outer 40 and width 4 the radius is 38, and the ring
            // covers 36 to 40.
            canvas.drawCircle(cx, cy, outer - borderWidth / 2, borderPaint);
        }
    }
}
