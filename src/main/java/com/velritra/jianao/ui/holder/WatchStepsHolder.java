/*
 * Fills one list row from a WatchSteps record. setData converts both the start and end time from
 * Asia/Shanghai to the device's time zone and shows them as "start-end" alongside steps, distance
 * and calories. The delete icon appears only when the record allows deletion. When tapped, it
 * passes the record to the WatchStepsCallBack notifier from NotificationCenter.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.api.entity.pojo.WatchSteps;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemWatchStepsBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class WatchStepsHolder<T> extends PullToLoadViewHolder {

    private ItemWatchStepsBinding binding;

    public WatchStepsHolder(ItemWatchStepsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static WatchStepsHolder build(ViewGroup parent) {
        ItemWatchStepsBinding binding = ItemWatchStepsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WatchStepsHolder(binding);
    }

    public void setData(T data, boolean isLast) {
        final WatchSteps steps = (WatchSteps) data;
        String startTime = steps.getStartTime();
        String endTime = steps.getEndTime();
        // 北京时间转换为本地时区
        try {
            // Shanghai time is parsed and then reformatted in the device zone; any parse failure
            // is swallowed and startTime keeps its raw text.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//要转成的类型。
            sdf1.setTimeZone(Calendar.getInstance().getTimeZone());
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date date = sdf.parse(startTime);
            Objects.requireNonNull(date);
            startTime = sdf1.format(date);
        }catch (Exception ex){

        }
        // The end time gets its own try block, so a bad start time never stops the end time from
        // being converted, and the reverse.
        try {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//要转成的类型。
            sdf1.setTimeZone(Calendar.getInstance().getTimeZone());
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date date = sdf.parse(endTime);
            Objects.requireNonNull(date);
            endTime = sdf1.format(date);
        }catch (Exception ex){

        }

        // vB shows only on the last row; the else branch resets rows that are recycled from a
        // former last position.
        if (isLast) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
        if (steps.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            binding.icClose.setVisibility(View.GONE);
        }
        // Rebound on every setData so a recycled row deletes the record it now shows, not an
        // earlier one.
        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.WatchStepsCallBack.class).deleteStepsRecord(steps);
        });
        // If either conversion failed, that side of the range appears in its original format.
        binding.tvTime.setText(startTime + "-" + endTime);
        // Only steps are cast to int; distance and calories are printed through string
        // concatenation exactly as the getters return them.
        binding.tvSteps.setText((int) steps.getSteps() + "");
        binding.tvDistance.setText(steps.getDistance() + "");
        binding.tvCal.setText(steps.getCalories() + "");
    }
}
