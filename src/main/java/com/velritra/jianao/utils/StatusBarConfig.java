package com.velritra.jianao.utils;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** Status bar look of a screen: StatusBarConfig.with(activity).darkFont(true).init(). */
public final class StatusBarConfig {

    private final Activity activity;
    private boolean darkFont;
    private boolean fitWindow;
    private boolean transparent;

    private StatusBarConfig(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(activity);
    }

    /** Dark icons and text, for a light status bar. */
    public StatusBarConfig darkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** Keeps the content below the status bar. */
    public StatusBarConfig setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    /** Draws the content behind a see-through status bar. */
    public StatusBarConfig setTransparent(boolean transparent) {
        this.transparent = transparent;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        int flags = window.getDecorView().getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (fitWindow) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null) {
                content.setFitsSystemWindows(true);
            }
        }
    }

    /** Puts the status bar back to the theme's look. */
    public void destroy() {
        Window window = activity.getWindow();
        int flags = window.getDecorView().getSystemUiVisibility();
        flags &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.getDecorView().setSystemUiVisibility(flags);
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
        window.setStatusBarColor(a.getColor(0, window.getStatusBarColor()));
        a.recycle();
    }
}
