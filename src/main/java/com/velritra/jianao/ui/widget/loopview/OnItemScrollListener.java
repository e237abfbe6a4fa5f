package com.velritra.jianao.ui.widget.loopview;

/** Told how a LoopView moves: while it scrolls, and when its scroll state changes. */
public interface OnItemScrollListener {
    void onItemScrollStateChanged(LoopView loopView, int scrollDirection, int itemPosition, int selectItem, int distance);

    void onItemScrolling(LoopView loopView, int scrollDirection, int itemPosition, int distance);
}
