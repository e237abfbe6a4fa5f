package com.velritra.jianao.ui.widget.tdialog.listener;

import android.view.View;

import com.velritra.jianao.ui.widget.tdialog.TDialog;
import com.velritra.jianao.ui.widget.tdialog.base.BindViewHolder;

/** Told of a tap on one of the views a TDialog was given with addOnClickListener. */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
