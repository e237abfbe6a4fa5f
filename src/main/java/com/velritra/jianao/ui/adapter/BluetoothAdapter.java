/*
 * Lists Bluetooth entries, one BluetoothHolder per item, with each holder given the screen's
 * BluetoothContract view so rows can call back into it. The item count is exactly the data size.
 * Each position reports its own view type, so holders are never reused across positions.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ccmp.contract.BluetoothContract;
import com.velritra.jianao.ui.holder.BluetoothHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class BluetoothAdapter<T> extends PullToLoadAdapter<T> {
    /**
     * Handed to every holder at creation time. The adapter itself never calls it.
     */
    private BluetoothContract.View bView;

    public BluetoothAdapter(List<T> datas, BluetoothContract.View view) {
        this.datas = datas;
        this.bView = view;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type in RecyclerView's
        // recycled-view pool, so a holder created for row 2 is only ever rebound to row 2.
        return position;
    }

    @Override
    public int getItemCount() {
        // Overrides the base count, so only data items are counted and no extra header or footer
        // row is reported.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T data = getItem(position);
        BluetoothHolder h = (BluetoothHolder) holder;
        // Rows are bound with the item alone, without the last-row flag the header-aware adapters
        // pass.
        h.setData(data);
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return BluetoothHolder.build(parent, bView);
    }
}
