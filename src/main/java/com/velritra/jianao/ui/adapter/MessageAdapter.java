/*
 * Adapts a list of items to MessageHolder rows in a PullToLoadAdapter list. The caller's list
 * object itself is stored, not a copy. onCreateChildViewHolder builds the rows, and
 * onBindViewHolder gives each one the item at its position.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.MessageHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

/**
 * List of notification messages: one MessageHolder row per item.
 */
public class MessageAdapter<T> extends PullToLoadAdapter<T> {
    public MessageAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * The cast holds for every holder made by onCreateChildViewHolder below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MessageHolder) holder).setData(getItem(position));
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Rows need only the parent to be built.
        return MessageHolder.build(parent);
    }
}
