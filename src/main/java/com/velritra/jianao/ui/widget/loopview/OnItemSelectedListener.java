package com.velritra.jianao.ui.widget.loopview;

/** Told the index a LoopView settles on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
