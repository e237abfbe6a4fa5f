/*
 * Binds one watch sleep row. It converts the start and end times separately from Shanghai time to
 * the device zone and shows them as a single range. It then prints the total, deep and light sleep
 * amounts as plain text. Unlike the other watch holders, it keeps no view contract and reads no
 * string resources, so build needs only the parent. A delete tap passes the bound record to the
 * sleep callback notifier.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.api.entity.pojo.WatchSleep;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemWatchSleepBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class WatchSleepHolder<T> extends PullToLoadViewHolder {
    private ItemWatchSleepBinding binding;

    public WatchSleepHolder(ItemWatchSleepBinding itemWatchSleepBinding) {
        super(itemWatchSleepBinding.getRoot());
        this.binding = itemWatchSleepBinding;
    }

    public static WatchSleepHolder build(ViewGroup parent) {
        ItemWatchSleepBinding binding = ItemWatchSleepBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WatchSleepHolder(binding);
    }

    public void setData(T data, boolean isShow) {
        // Unchecked cast: any object that is not a WatchSleep throws ClassCastException.
        final WatchSleep sleep = (WatchSleep) data;
        String startTime = sleep.getStartTime();
        String endTime = sleep.getEndTime();
        try {
            // The start time is read as Shanghai time and written in the device zone, so 22:00:00
            // in Shanghai becomes 14:00:00 on a UTC device. A failed parse keeps the raw start
            // string.
            SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf1.setTimeZone                             // 设置时区
                    (Calendar.getInstance().getTimeZone());
            sdf0.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date date = sdf0.parse(startTime);
            String str = sdf1.format(date);
            startTime = str;
        }catch (Exception e){

        }

        // The end time is converted in its own try block. If one of the two conversions fails,
        // only that time stays unconverted and the other is still converted.
        try {
            SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf1.setTimeZone                             // 设置时区
                    (Calendar.getInstance().getTimeZone());
            sdf0.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date date = sdf0.parse(endTime);
            String str = sdf1.format(date);
            endTime = str;
        }catch (Exception e){

        }

        // The caller's isShow flag decides whether vB is visible.
        if (isShow) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }

        // The record's flag decides whether the delete icon is offered.
        if (sleep.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            binding.icClose.setVisibility(View.GONE);
        }
        // The listener is re-set on every bind, so it always removes the record this row currently
        // displays.
        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.WatchSlepCallBack.class).deleteSleepRecord(sleep);
        });
        // The two times are joined by a bare hyphen. A time that failed conversion, or was null,
        // appears here in its raw form.
        binding.tvTime.setText(startTime + "-" + endTime);
        // Concatenating with "" makes a String. If the total is an int, handing it to setText
        // directly would be treated as a resource id.
        binding.tvSleepTotal.setText(sleep.getSleepTotal() + "");
        binding.tvDeepSleepTotal.setText(sleep.getDeepSleepTotal() + "");
        binding.tvLightSleepTotal.setText(sleep.getLightSleepTotal() + "");
    }
}
