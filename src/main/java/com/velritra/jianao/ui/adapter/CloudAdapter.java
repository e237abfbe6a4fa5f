/*
 * Adapts a list of items to CloudHolder rows in a PullToLoadAdapter list. The caller's list object
 * itself is stored, not a copy. onCreateChildViewHolder builds each row with the activity, and
 * onBindViewHolder gives the item at the row's position to that row.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.CloudHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

/**
 * List of cloud-storage plans: one CloudHolder row per item.
 */
public class CloudAdapter<T> extends PullToLoadAdapter<T> {
    /**
     * Passed to every CloudHolder this adapter builds.
     */
    private FragmentActivity activity;

    public CloudAdapter(List<T> datas, FragmentActivity activity) {
        this.datas = datas;
        this.activity = activity;
    }

    /**
     * The cast holds only for holders made by onCreateChildViewHolder, which are all CloudHolders.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CloudHolder) holder).setData(getItem(position));
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Each new row gets the same activity.
        return CloudHolder.build(parent, activity);
    }
}
