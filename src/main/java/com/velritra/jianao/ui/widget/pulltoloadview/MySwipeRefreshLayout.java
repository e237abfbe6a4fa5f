/*
 * Adds nothing to SwipeRefreshLayout: both constructors pass straight to it, and the two-argument
 * one is what layout inflation calls.
 */
package com.velritra.jianao.ui.widget.pulltoloadview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The pull-to-refresh frame of PullToLoadView (pull_load_loadview). */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
