/*
 * Fills one list row from a WatchSport record. setData converts the check time from Asia/Shanghai
 * to the device's time zone, labels the heart rate normal or abnormal, and shows calories. It also
 * shows or hides the delete icon and the trailing view. Tapping the delete icon hands the record
 * to the WatchSportCallBack notifier from NotificationCenter instead of deleting it here.
 */
package com.velritra.jianao.ui.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.WatchSport;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;
import com.velritra.jianao.databinding.ItemWatchSportBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import com.velritra.jianao.utils.AppContainer;

public class WatchSportHolder<T> extends PullToLoadViewHolder  {

    private ItemWatchSportBinding binding;
    /**
     * Used only to reach the fragment's activity, which supplies the context for the label
     * strings.
     */
    private FWatchSportContract.View contractView;

    public WatchSportHolder(ItemWatchSportBinding binding, FWatchSportContract.View contractView) {
        super(binding.getRoot());
        this.binding = binding;
        this.contractView = contractView;
    }

    public static WatchSportHolder build(ViewGroup parent, FWatchSportContract.View contractView) {
        ItemWatchSportBinding binding = ItemWatchSportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WatchSportHolder(binding, contractView);
    }

    public void setData(T data, boolean isLast) {
        final WatchSport sport = (WatchSport) data;
        String time = sport.getCheckDate();
        // 北京时间转换为本地时区
        try {
            // sdf reads the text as Shanghai wall-clock time and sdf1 writes the same instant in
            // the device zone; for example 20:00:00 read in Shanghai (UTC+8) prints as 12:00:00 on
            // a UTC device.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//要转成的类型。
            sdf1.setTimeZone(Calendar.getInstance().getTimeZone());
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            // If the text is null or doesn't match the pattern, parse or requireNonNull throws,
            // the catch swallows it and time keeps its unconverted text.
            Date date = sdf.parse(time);
            Objects.requireNonNull(date);
            time = sdf1.format(date);
        }catch (Exception ex){

        }
        if (sport.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            binding.icClose.setVisibility(View.GONE);
        }

        // The listener is set on every bind, so a recycled row always deletes the record it
        // currently shows.
        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.WatchSportCallBack.class).deleteSportsRecord(sport);
        });
        // Heart rate is abnormal only below 60 or above 100, so 60 and 100 count as normal while
        // 59 and 101 do not.
        if (sport.getBpm() < 60
                || sport.getBpm() > 100) {
            binding.tvDesc.setText(AppContainer.getString(contractView.getFragment().getActivity(), R.string.unnormal));
            binding.tvDesc.setTextColor(Color.parseColor("#1289f2"));
        } else {
            binding.tvDesc.setText(AppContainer.getString(contractView.getFragment().getActivity(), R.string.temp_indicators_normal));
            binding.tvDesc.setTextColor(Color.parseColor("#6E83FF"));
        }
        binding.tvTime.setText("" + time);
        binding.tvBpm.setText((int) sport.getBpm() + " BPM");
        binding.tvCal.setText("" + (int) sport.getCalories());

        // Only the last row shows vB; the else branch is needed because a recycled row may still
        // have it visible.
        if (isLast) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }
}
