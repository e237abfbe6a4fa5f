/*
 * Wraps one RecyclerView. The constructor is private, so createHelper is the only way in, and it
 * throws NullPointerException instead of keeping a null list.
 */
package com.velritra.jianao.ui.widget.pulltoloadview;

import androidx.recyclerview.widget.RecyclerView;

/** Position helper PullToLoadView makes for its list when it is attached. */
public class RecyclerViewPositionHelper {
    private final RecyclerView recyclerView;

    private RecyclerViewPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static RecyclerViewPositionHelper createHelper(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new NullPointerException("Recycler View is null");
        }
        return new RecyclerViewPositionHelper(recyclerView);
    }
}
