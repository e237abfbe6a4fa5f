/*
 * Lists ventilator entries in a pull-to-load list using VentilatorHolder, with each holder given
 * the FVentilatorContract view so rows can reach the screen. When a custom header view exists, the
 * row at position 0 is not bound here. Every other row receives its item and a flag that is true
 * only at the position equal to the data size.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.ui.holder.VentilatorHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class VentilatorAdapter<T> extends PullToLoadAdapter<T> {
    /**
     * Passed to every holder on creation. Binding does not use it.
     */
    private FVentilatorContract.View view;

    public VentilatorAdapter(List<T> datas, FVentilatorContract.View view) {
        this.datas = datas;
        this.view = view;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With a header present, position 0 is skipped and data binding starts at position 1.
        if (position != 0 || customHeaderView == null) {
            T data = getItem(position);
            VentilatorHolder h = (VentilatorHolder) holder;
            if (customHeaderView != null) {
                // The boolean is true only for position datas.size(). For example, with a header
                // and five items that is position 5.
                h.setData(data, position == datas.size() ? true : false);
            } else {
                h.setData(data, false);
            }
        }
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Every data row gets the same holder type, built with the contract view.
        return VentilatorHolder.build(parent, view);
    }
}
