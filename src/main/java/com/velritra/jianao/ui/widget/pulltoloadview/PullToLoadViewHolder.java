package com.velritra.jianao.ui.widget.pulltoloadview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the PullToLoadAdapter lists; also holds a list's custom header view. */
public class PullToLoadViewHolder extends RecyclerView.ViewHolder {
    public PullToLoadViewHolder(@NonNull View itemView) {
        super(itemView);
        // A head inflated without a parent takes the list's width, not that of its widest child.
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }
}
