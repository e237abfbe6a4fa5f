/*
 * Lists the user's devices, one MyDeviceHolder per item, each built with the host activity. The
 * count is exactly the data size, with no header row. Every position gets its own view type, so
 * holders are not shared between positions.
 */
package com.velritra.jianao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.ui.holder.MyDeviceHolder;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadAdapter;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.util.List;

public class MyDeviceAdapter<T> extends PullToLoadAdapter<T> {

    /**
     * Passed to every holder on creation. The adapter does not use it otherwise.
     */
    private FragmentActivity activity;

    public MyDeviceAdapter(List<T> datas, FragmentActivity activity) {
        this.datas = datas;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Per-position view types stop RecyclerView from recycling one row's holder for a
        // different row.
        return position;
    }

    @Override
    public int getItemCount() {
        // Replaces the base count with the plain data size, so positions map one to one onto
        // datas.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T data = getItem(position);
        MyDeviceHolder h = (MyDeviceHolder) holder;
        // Binding passes only the item, with no last-row flag.
        h.setData(data);
    }

    @Override
    public PullToLoadViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return MyDeviceHolder.build(parent, activity);
    }
}
