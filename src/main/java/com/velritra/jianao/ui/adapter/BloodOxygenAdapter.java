/*
 * Shows blood oxygen records in a pull-to-load list using BloodOxygenHolder. When a custom header
 * view exists, the row at position 0 is left unbound here. Every other row is bound with its item
 * and a flag that is true only at the position equal to the data size.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.BloodOxygenHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

/**
 * Unlike its sibling adapters it keeps no view or activity reference, so holders are built from
 * the parent alone.
 */
public class BloodOxygenAdapter<T> extends PullToLoadAdapter<T> {

    public BloodOxygenAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header check comes first so that position 0 is not treated as a data row when the
        // header occupies it.
        if (position != 0 || customHeaderView == null) {
            T data = getItem(position);
            BloodOxygenHolder h = (BloodOxygenHolder) holder;
            if (customHeaderView != null) {
                // With a header and two items, position 2 is passed true. Without a header the
                // flag is always false.
                h.setData(data, position == datas.size() ? true : false);
            } else {
                h.setData(data, false);
            }
        }
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return BloodOxygenHolder.build(parent);
    }
}
