/*
 * Shows items of type T in a pull-to-load list through WatchHeartHolder rows, and skips a custom
 * header at position 0.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.ui.holder.WatchHeartHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class WatchHeartAdapter<T> extends PullToLoadAdapter<T> {

    /**
     * The contract view that is passed to each holder built below.
     */
    private FWatchHeartContract.View view;

    public WatchHeartAdapter(List<T> datas, FWatchHeartContract.View view) {
        this.datas = datas;
        this.view = view;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // When a custom header is set, position 0 is that header, so it is left unbound here.
        if (position == 0 && customHeaderView != null) return;
        T item = getItem(position);
        WatchHeartHolder holder1 = (WatchHeartHolder)holder;
        if (customHeaderView != null) {
            // The flag is true only at position datas.size(). With 3 items plus a header, that is
            // position 3.
            holder1.setData(item, position == datas.size());
        } else {
            holder1.setData(item, false);
        }
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every child row is a WatchHeartHolder.
        return WatchHeartHolder.build(parent, view);
    }
}
