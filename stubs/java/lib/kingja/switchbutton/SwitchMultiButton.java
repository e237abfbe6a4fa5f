// Stands in for KingJA SwitchMultiButton (not served): a small working segmented switch.
package lib.kingja.switchbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for KingJA's SwitchMultiButton (com.github.KingJA:SwitchButton, not on Maven Central): a row
 * of tabs, one selected; a tap selects a tab and tells the listener. Attributes come from the given
 * R$styleable.SwitchMultiButton.
 */
public class SwitchMultiButton extends View {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private String[] tabs = new String[0];
    private int selectedTab;
    private int selectedColor = 0xff36a0ef;
    private float textSize;
    private OnSwitchListener onSwitchListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            // Only selectedColor, selectedTab and textSize are read here; KingJA's view also takes
            // the tabs and the stroke width and radius from attributes.
            TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.SwitchMultiButton);
            selectedColor = a.getColor(R$styleable.SwitchMultiButton_selectedColor, selectedColor);
            selectedTab = a.getInteger(R$styleable.SwitchMultiButton_selectedTab, 0);
            textSize = a.getDimension(R$styleable.SwitchMultiButton_textSize, textSize);
            a.recycle();
        }
    }

    public SwitchMultiButton setText(String... texts) {
        tabs = texts;
        if (selectedTab >= tabs.length) {
            selectedTab = 0;
        }
        invalidate();
        return this;
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener listener) {
        onSwitchListener = listener;
        return this;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public SwitchMultiButton setSelectedTab(int tab) {
        selectedTab = tab;
        invalidate();
        if (onSwitchListener != null && tab >= 0 && tab < tabs.length) {
            onSwitchListener.onSwitch(tab, tabs[tab]);
        }
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && tabs.length > 0 && getWidth() > 0) {
            int tab = (int) (event.getX() / ((float) getWidth() / tabs.length));
            setSelectedTab(Math.max(0, Math.min(tabs.length - 1, tab)));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabs.length == 0) {
            return;
        }
        float w = (float) getWidth() / tabs.length;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == selectedTab;
            paint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(selectedColor);
            canvas.drawRect(new RectF(i * w, 0, (i + 1) * w, getHeight()), paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(selected ? 0xffffffff : selectedColor);
            canvas.drawText(tabs[i], i * w + w / 2, getHeight() / 2f + textSize / 3, paint);
        }
    }
}
