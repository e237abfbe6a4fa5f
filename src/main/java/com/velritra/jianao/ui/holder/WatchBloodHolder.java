/*
 * Binds one watch blood-pressure row. It converts the check date from Shanghai time to the device
 * zone. It then sorts the systolic and diastolic pair into a high, low or normal label, each with
 * its own color, and shows both numbers. build keeps the fragment's view contract only so the
 * labels can be read through its activity. A delete tap passes the bound record to the blood
 * callback notifier, and the caller's isShow flag decides whether vB is visible.
 */
package com.velritra.jianao.ui.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.WatchBlood;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;
import com.velritra.jianao.databinding.ItemWatchBloodBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.velritra.jianao.utils.AppContainer;

public class WatchBloodHolder<T> extends PullToLoadViewHolder {
    private ItemWatchBloodBinding binding;
    private FWatchBloodContract.View bView;

    public WatchBloodHolder(ItemWatchBloodBinding itemWatchBloodBinding, FWatchBloodContract.View bView) {
        super(itemWatchBloodBinding.getRoot());
        this.binding = itemWatchBloodBinding;
        this.bView = bView;
    }

    public static WatchBloodHolder build(ViewGroup parent, FWatchBloodContract.View view) {
        ItemWatchBloodBinding binding = ItemWatchBloodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WatchBloodHolder(binding, view);
    }

    public void setData(T data, boolean isShow) {
        final WatchBlood blood = (WatchBlood) data;
        String time = blood.getCheckDate();
        try {
            // Parsing uses Shanghai time and formatting uses the device zone, so 21:00:00 in
            // Shanghai reads 13:00:00 on a UTC device. A null or malformed date stays unchanged,
            // because the exception is ignored.
            SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf1.setTimeZone                             // 设置时区
                    (Calendar.getInstance().getTimeZone());
            sdf0.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date date = sdf0.parse(time);
            String str = sdf1.format(date);
            time = str;
        } catch (Exception ex) {

        }
        // The high test runs first, so a reading that is both high and low, such as 150 over 55,
        // is labeled hypertension. A reading of 120 over 55 falls to the low branch. Only systolic
        // 90 to 140 together with diastolic 60 to 90, bounds included, counts as normal.
        if (blood.getSbp() > 140 || blood.getDbp() > 90) {
            binding.tvDesc.setText(AppContainer.getString(bView.getFragment().getActivity(),R.string.hypertension));
            binding.tvDesc.setTextColor(Color.parseColor("#ed363a"));
        } else if (blood.getSbp() < 90 || blood.getDbp() < 60) {
            binding.tvDesc.setText(AppContainer.getString(bView.getFragment().getActivity(),R.string.low_blood_pressure));
            binding.tvDesc.setTextColor(Color.parseColor("#1289f2"));
        } else {
            binding.tvDesc.setText(AppContainer.getString(bView.getFragment().getActivity(),R.string.normal_blood_pressure));
            binding.tvDesc.setTextColor(Color.parseColor("#6E83FF"));
        }

        // The record's own flag decides whether the delete icon appears.
        if (blood.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            binding.icClose.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a reused row deletes the record it now shows.
        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.WatchBloodCallBack.class).deleteBloodsRecord(blood);
        });
        binding.tvTime.setText(time + "");
        // Appending an empty string turns the number into text. If the value is an int, passing it
        // directly to setText would be read as a string resource id.
        binding.tvSbp.setText(blood.getSbp() + "");
        binding.tvDbp.setText(blood.getDbp() + "");

        // The caller decides vB's visibility through isShow.
        if (isShow) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }

}
