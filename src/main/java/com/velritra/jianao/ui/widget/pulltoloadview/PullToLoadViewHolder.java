package com.velritra.jianao.ui.widget.pulltoloadview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the PullToLoadAdapter lists; also holds a list's custom header view. */
public class PullToLoadViewHolder extends RecyclerView.ViewHolder {
    public PullToLoadViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
