/*
 * Shows a list of area codes, one ChooseAreaHolder per item, with no header handling. The count
 * equals the data size. Each position has its own view type, so each row gets its own holder that
 * is not recycled for other positions.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.ChooseAreaHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class ChooseAreaCodeAdapter<T> extends PullToLoadAdapter<T> {

    public ChooseAreaCodeAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means onCreateChildViewHolder runs once for each row
        // that scrolls into view for the first time.
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts data items only, so getItem is called with positions 0 to datas.size() - 1.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T data = getItem(position);
        ChooseAreaHolder h = (ChooseAreaHolder) holder;
        h.setData(data);
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Holders are built from the parent alone. Nothing about the view type is passed on.
        return ChooseAreaHolder.build(parent);
    }
}
