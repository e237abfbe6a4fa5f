/*
 * Adapts a list of items to UserMeasureHolder rows in a PullToLoadAdapter list. The caller's list
 * object itself is stored, not a copy. onCreateChildViewHolder builds each row with the activity,
 * and onBindViewHolder gives each row the item at its position.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.UserMeasureHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

/**
 * List of measured users: one UserMeasureHolder row per item.
 */
public class UserMeasureAdapter<T> extends PullToLoadAdapter<T> {
    /**
     * Handed to every UserMeasureHolder built below.
     */
    private Activity activity;

    public UserMeasureAdapter(List<T> datas, Activity activity) {
        this.datas = datas;
        this.activity = activity;
    }

    /**
     * The cast holds for every holder made by onCreateChildViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserMeasureHolder) holder).setData(getItem(position));
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return UserMeasureHolder.build(parent, activity);
    }
}
