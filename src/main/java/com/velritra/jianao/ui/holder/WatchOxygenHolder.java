/*
 * Binds one watch blood-oxygen row. It converts the check date from Shanghai time to the device
 * zone. It labels the oxygen value abnormal below 95 and normal otherwise, and prints it as a
 * whole percentage. build keeps the fragment's view contract so label strings can be resolved
 * through its activity. Tapping delete hands the bound record to the oxygen callback notifier, and
 * the caller's isShow flag sets vB's visibility.
 */
package com.velritra.jianao.ui.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.WatchOxygen;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.ccmp.contract.watch.FWatchOxygenContract;
import com.velritra.jianao.databinding.ItemWatchBloodOxygenBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.velritra.jianao.utils.AppContainer;

public class WatchOxygenHolder<T> extends PullToLoadViewHolder {
    private ItemWatchBloodOxygenBinding binding;
    /**
     * Serves only as the route to the fragment's activity for string lookups.
     */
    private FWatchOxygenContract.View bView;

    public WatchOxygenHolder(ItemWatchBloodOxygenBinding itemWatchBloodOxygenBinding, FWatchOxygenContract.View bView) {
        super(itemWatchBloodOxygenBinding.getRoot());
        this.binding = itemWatchBloodOxygenBinding;
        this.bView = bView;
    }

    public static WatchOxygenHolder build(ViewGroup parent, FWatchOxygenContract.View view) {
        ItemWatchBloodOxygenBinding binding = ItemWatchBloodOxygenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WatchOxygenHolder(binding, view);
    }

    public void setData(T data, boolean isShow) {
        // Unchecked cast: another record type throws ClassCastException here.
        final WatchOxygen oxygen = (WatchOxygen) data;
        String time = oxygen.getCheckDate();

        try {
            // Shanghai-time input is rewritten in the device zone, so 15:30:00 in Shanghai shows
            // as 07:30:00 under UTC. If parsing throws, for example on null or another pattern,
            // the original string is used unchanged.
            SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf1.setTimeZone                             // 设置时区
                    (Calendar.getInstance().getTimeZone());
            sdf0.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date date = sdf0.parse(time);
            String str = sdf1.format(date);
            time = str;
        }catch (Exception e){

        }

        if (oxygen.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            binding.icClose.setVisibility(View.GONE);
        }
        // Replacing the listener on each bind ties the delete action to the record currently
        // shown.
        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.WatchOxygenCallBack.class).deleteOxygenRecord(oxygen);
        });
        // There is only a lower bound: 94 is abnormal, and 95 or anything above it is normal.
        if (oxygen.getOxygen() < 95) {
            binding.tvDesc.setText(AppContainer.getString(bView.getFragment().getActivity(), R.string.unnormal));
            binding.tvDesc.setTextColor(Color.parseColor("#1289f2"));
        } else {
            binding.tvDesc.setText(AppContainer.getString(bView.getFragment().getActivity(), R.string.temp_indicators_normal));
            binding.tvDesc.setTextColor(Color.parseColor("#6E83FF"));
        }
        binding.tvTime.setText(time + "");
        // The int cast drops any fraction, so 97.6 prints as "97%".
        binding.tvContent.setText((int) oxygen.getOxygen() + "%");

        // Visibility of vB follows the caller's isShow argument.
        if (isShow) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }
}
