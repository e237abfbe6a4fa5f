/*
 * Builds its children in code in the constructor: a square left image, a single-line title and a
 * horizontal row for actions. All three are one bar height tall and have bottom gravity, so the
 * top padding set by setImmersive leaves a strip above them instead of pushing them around.
 * addAction inserts a view for each Action at the start of the action row and routes its taps to
 * Action.performAction.
 */
package com.velritra.jianao.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the classic screens and dialogs: a left image with its click, a centred title, and
 * actions (image or text) laid out from the right. Immersive mode pads the bar by the status bar
 * height so it can sit under a translucent status bar.
 */
public class TitleBar extends FrameLayout {
    /**
     * Height in dp of the left image, the title and each action; dp() converts it to pixels.
     */
    private static final int DEFAULT_HEIGHT_DP = 48;

    private final ImageView leftImage;
    private final TextView titleView;
    private final LinearLayout actionLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int barHeight = dp(DEFAULT_HEIGHT_DP);
        int padding = dp(12);

        leftImage = new ImageView(context);
        leftImage.setPadding(padding, padding, padding, padding);
        // Hidden until setLeftImageResource gives it an image.
        leftImage.setVisibility(GONE);
        addView(leftImage, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.BOTTOM));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Equal margins of one bar height keep the title off the left image slot while leaving it
        // centred.
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        addView(titleView, titleParams);

        actionLayout = new LinearLayout(context);
        actionLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(actionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.BOTTOM));
    }

    public void setImmersive(boolean immersive) {
        // Only the top padding changes; leaving immersive mode sets it to 0.
        setPadding(getPaddingLeft(), immersive ? getStatusBarHeight() : 0, getPaddingRight(), getPaddingBottom());
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
        leftImage.setVisibility(VISIBLE);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /** Adds an action to the right; each new action goes left of the ones already there. */
    public View addAction(final Action action) {
        View view;
        // An action with null or empty text becomes an image built from getDrawable(); a
        // TextAction with empty text therefore takes this branch with drawable 0.
        if (TextUtils.isEmpty(action.getText())) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            int padding = dp(12);
            image.setPadding(padding, padding, padding, padding);
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Copies the title colour at this moment; a later setTitleColor does not recolour text
            // actions that already exist.
            text.setTextColor(titleView.getCurrentTextColor());
            text.setGravity(Gravity.CENTER);
            int padding = dp(12);
            text.setPadding(padding, 0, padding, 0);
            view = text;
        }
        // The tag keeps the Action so it can be read back from the returned view.
        view.setTag(action);
        view.setOnClickListener(action::performAction);
        int barHeight = dp(DEFAULT_HEIGHT_DP);
        // Image actions are square at the bar height; text actions take their own width plus
        // padding.
        actionLayout.addView(view, 0, new LinearLayout.LayoutParams(
                view instanceof ImageView ? barHeight : LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        return view;
    }

    private int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension; if it cannot be found, the padding is
        // 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private int dp(int value) {
        // Truncates: at density 2.75, 12 dp is 33 px and 48 dp is 132 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** An action of the bar: an image or a text, and what a tap on it does. */
    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    /**
     * Returns no text, so addAction takes the image branch for it.
     */
    public static abstract class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * Drawable 0 is used only when the text is empty; otherwise addAction builds a text view.
     */
    public static abstract class TextAction implements Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
