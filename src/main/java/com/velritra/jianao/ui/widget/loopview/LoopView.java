/*
 * Draws a wheel of strings whose whole position is the pixel offset `totalScrollY`, counted from
 * `initPosition`. The shown index is initPosition plus the offset rounded to whole items, wrapped
 * round when looping or clamped at the ends otherwise. A drag moves the offset directly; a fling
 * runs the OverScroller, and `computeScroll` feeds its positions back through `scrollBy`. When
 * movement stops, `settle` animates to the nearest whole item and, once it is exactly there,
 * reports the index. Every move and state change is also passed to OnItemScrollListener.
 */
package com.velritra.jianao.ui.widget.loopview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.velritra.jianao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows awv_itemsVisibleCount items around the selected one, which sits between two
 * divider lines in awv_centerTextColor. Dragging or flinging moves the wheel; on release it settles
 * on the nearest item and tells OnItemSelectedListener. It loops round unless setNotLoop was
 * called (or awv_isLoop is false).
 */
public class LoopView extends View {
    /**
     * These values are what OnItemScrollListener receives as the state.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * An item's height in pixels is the text size times this factor.
     */
    private final float lineSpace;
    private final int visibleCount;
    private List<String> items = new ArrayList<>();
    private boolean loop;
    /**
     * Index of the item shown when totalScrollY is 0.
     */
    private int initPosition;
    /** Distance scrolled from the initial item, in pixels; positive moves to later items. */
    private int totalScrollY;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * Holds 1 toward later items or -1 toward earlier ones, from the most recent move. It is kept
     * between moves so that state changes can report it.
     */
    private int lastDirection;
    private OnItemSelectedListener listener;
    private OnItemScrollListener onItemScrollListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoopView);
        // The default is 18sp, turned into pixels for this screen.
        float textSize = a.getDimension(R.styleable.LoopView_awv_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        centerPaint.setColor(a.getColor(R.styleable.LoopView_awv_centerTextColor, Color.parseColor("#313131")));
        outerPaint.setColor(a.getColor(R.styleable.LoopView_awv_outerTextColor, Color.parseColor("#AFAFAF")));
        dividerPaint.setColor(a.getColor(R.styleable.LoopView_awv_dividerTextColor, Color.parseColor("#C5C5C5")));
        lineSpace = a.getFloat(R.styleable.LoopView_awv_lineSpace, 2.0f);
        int count = a.getInt(R.styleable.LoopView_awv_itemsVisibleCount, 7);
        // An even count is raised by one, so the middle item has as many rows above it as below;
        // for example, 6 becomes 7.
        visibleCount = count % 2 == 0 ? count + 1 : count;
        loop = a.getBoolean(R.styleable.LoopView_awv_isLoop, true);
        initPosition = a.getInt(R.styleable.LoopView_awv_initialPosition, 0);
        a.recycle();
        centerPaint.setTextSize(textSize);
        outerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping a running fling or settle here lets a new touch take over the wheel.
                scroller.forceFinished(true);
                setScrollState(SCROLL_STATE_DRAGGING);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises totalScrollY and
                // brings later items, which are drawn lower, up toward the centre.
                scrollBy((int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int itemHeight = itemHeight();
                // Without looping, the fling is held to the list's ends. For example, with
                // initPosition 2, five items and items 36 px high, the range is -72 to 72. When
                // looping, half the int range keeps the bounds clear of overflow.
                int minY = loop ? Integer.MIN_VALUE / 2 : -initPosition * itemHeight;
                int maxY = loop ? Integer.MAX_VALUE / 2 : (items.size() - 1 - initPosition) * itemHeight;
                // The velocity is negated because a downward fling has positive velocity and must
                // lower totalScrollY.
                scroller.fling(0, totalScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
                setScrollState(SCROLL_STATE_SETTLING);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        // A null list becomes empty. The list is stored as given, so later changes to it appear on
        // the next draw.
        this.items = items == null ? new ArrayList<>() : items;
        totalScrollY = 0;
        // Keeps the start index inside the new list: an index of 9 with 4 items becomes 3, and any
        // index with no items becomes 0.
        initPosition = Math.max(0, Math.min(initPosition, Math.max(this.items.size() - 1, 0)));
        invalidate();
    }

    /** Selects the item at this index, without telling the listener. */
    public void setInitPosition(int initPosition) {
        scroller.forceFinished(true);
        // Before any items are set, only negative values are cut. setItems clamps the index later;
        // for example, 5 becomes 2 once 3 items arrive.
        this.initPosition = items.isEmpty() ? Math.max(initPosition, 0)
                : Math.max(0, Math.min(initPosition, items.size() - 1));
        totalScrollY = 0;
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnItemScrollListener(OnItemScrollListener onItemScrollListener) {
        this.onItemScrollListener = onItemScrollListener;
    }

    /** Index of the item between the divider lines. */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        // Rounding picks the item nearest the centre. For example, with items 36 px high and
        // totalScrollY 20, 0.56 rounds to 1, giving the item after initPosition.
        return indexAt(Math.round((float) totalScrollY / itemHeight()));
    }

    private int indexAt(int offset) {
        int size = items.size();
        int index = initPosition + offset;
        if (loop) {
            // The double modulo turns negative indices positive: with 5 items, index -1 gives ((-1
            // % 5) + 5) % 5 = 4.
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(index, size - 1));
    }

    private int itemHeight() {
        // At least 1 px, so the divisions by the item height never divide by zero. For example, 54
        // px text with lineSpace 2 gives 108.
        return Math.max(1, (int) (centerPaint.getTextSize() * lineSpace));
    }

    private void scrollBy(int dy) {
        int itemHeight = itemHeight();
        int next = totalScrollY + dy;
        if (!loop && !items.isEmpty()) {
            // Without looping, the offset is held between the first and last item. An empty list
            // is not clamped.
            next = Math.max(-initPosition * itemHeight, Math.min(next, (items.size() - 1 - initPosition) * itemHeight));
        }
        // A move that the clamp cancels changes nothing and tells no one, so dragging past an end
        // is silent.
        if (next != totalScrollY) {
            lastDirection = next > totalScrollY ? 1 : -1;
            totalScrollY = next;
            if (onItemScrollListener != null) {
                // The distance reported is dy as requested, before any clamping.
                onItemScrollListener.onItemScrolling(this, lastDirection, getSelectedItem(), dy);
            }
            invalidate();
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (onItemScrollListener != null) {
                // The state goes in the fourth argument and the raw offset in the last.
                onItemScrollListener.onItemScrollStateChanged(this, lastDirection, getSelectedItem(), state, totalScrollY);
            }
        }
    }

    /** Moves to the nearest whole item, then reports the selection. */
    private void settle() {
        int itemHeight = itemHeight();
        // Rounds to the nearest whole item. For example, with items 36 px high and offset 50, 1.39
        // rounds to 1, so the target is 36 and the wheel scrolls -14 px over 200 ms.
        int target = Math.round((float) totalScrollY / itemHeight) * itemHeight;
        if (target != totalScrollY) {
            scroller.startScroll(0, totalScrollY, 0, target - totalScrollY, 200);
            setScrollState(SCROLL_STATE_SETTLING);
            postInvalidateOnAnimation();
            // When this snap ends, computeScroll calls settle again; the offset then equals the
            // target and the code falls through to the report.
            return;
        }
        setScrollState(SCROLL_STATE_IDLE);
        // The listener hears only once the wheel rests on a whole item, and never for an empty
        // list.
        if (listener != null && !items.isEmpty()) {
            listener.onItemSelected(getSelectedItem());
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Feeding the animation through scrollBy gives it the same clamping and scroll reports
            // as a drag.
            scrollBy(scroller.getCurrY() - totalScrollY);
            if (scroller.isFinished()) {
                // A fling that ends is followed by a snap, and a snap that ends leads to the idle
                // state and the report.
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // If this release started a fling, the scroller is still running, so settling is left to
        // computeScroll.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking over vertical drags that start on the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is visibleCount rows plus padding, for example 7 × 108 = 756 px;
        // resolveSize still respects the parent's limit.
        int height = resolveSize(itemHeight() * visibleCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int whole = Math.round((float) totalScrollY / itemHeight);
        // Because of the rounding, the leftover shift lies between minus half and plus half an
        // item height.
        float shift = totalScrollY - whole * itemHeight;
        // One extra row on each side fills the edges while rows slide partly into view.
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int offset = whole + i;
            // Without looping, rows past either end are left blank instead of repeating.
            if (!loop && (initPosition + offset < 0 || initPosition + offset >= items.size())) {
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            // The middle row is drawn in the centre colour, unless it is exactly halfway to the
            // next row.
            Paint paint = i == 0 && Math.abs(shift) < itemHeight / 2f ? centerPaint : outerPaint;
            // Moving the baseline by half of (descent + ascent) centres the text vertically on y.
            canvas.drawText(items.get(indexAt(offset)), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The two dividers bound the middle row, one item height apart.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
    }
}
