package com.velritra.jianao.ui.widget.tdialog.listener;

import com.velritra.jianao.ui.widget.tdialog.base.BindViewHolder;

/** Fills a TDialog's views each time its layout is made. */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
