/*
 * Adapts a list of items to UserShareIndexHolder rows in a PullToLoadAdapter list. The caller's
 * list object itself is stored, not a copy. onCreateChildViewHolder builds the rows, and
 * onBindViewHolder gives each one the item at its position.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.UserShareIndexHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

/**
 * List of indices with their share switches: one UserShareIndexHolder row per item.
 */
public class UserShareIndexAdapter<T> extends PullToLoadAdapter<T> {
    public UserShareIndexAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * The cast holds for every holder made by onCreateChildViewHolder below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserShareIndexHolder) holder).setData(getItem(position));
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Rows need only the parent to be built.
        return UserShareIndexHolder.build(parent);
    }
}
