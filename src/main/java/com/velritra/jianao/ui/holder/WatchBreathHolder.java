/*
 * Binds one watch respiration-rate row. It converts the check date from Shanghai time to the
 * device zone. It then labels the rate normal inside 10 to 20 and abnormal otherwise, each label
 * with its own color, and prints the rate in RPM. build keeps the fragment's view contract only as
 * a context source for string resources. A delete tap sends the bound record to the breath
 * callback notifier, and vB follows the caller's isShow flag.
 */
package com.velritra.jianao.ui.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.WatchBreath;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.ccmp.contract.watch.FWatchBreathContract;
import com.velritra.jianao.databinding.ItemWatchBreathBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.velritra.jianao.utils.AppContainer;

public class WatchBreathHolder<T> extends PullToLoadViewHolder {
    /**
     * Gives access to the hosting fragment's activity, which AppContainer uses to resolve the
     * label strings.
     */
    private FWatchBreathContract.View view;
    private ItemWatchBreathBinding binding;

    public WatchBreathHolder(ItemWatchBreathBinding itemWatchBreathBinding, FWatchBreathContract.View view) {
        super(itemWatchBreathBinding.getRoot());
        this.binding = itemWatchBreathBinding;
        this.view = view;
    }

    public static WatchBreathHolder build(ViewGroup parent, FWatchBreathContract.View view) {
        ItemWatchBreathBinding binding = ItemWatchBreathBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WatchBreathHolder(binding, view);
    }

    public void setData(T data, boolean isShow) {
        // Unchecked cast: a record of another type throws ClassCastException.
        final WatchBreath breath = (WatchBreath) data;
        String time = breath.getCheckDate();
        try {
            // The date is read as Shanghai time and rewritten in the device zone, so 08:00:00 in
            // Shanghai shows as 00:00:00 under UTC. A failed parse, including a null date, leaves
            // the original text in place.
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

        if (breath.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            binding.icClose.setVisibility(View.GONE);
        }
        // Setting the listener on every bind keeps the delete request pointed at the record this
        // row currently holds.
        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.WatchBreathCallBack.class).deleteBreathsRecord(breath);
        });
        // Both bounds are inclusive: 10 and 20 count as normal, while 9 or 21 are labeled
        // abnormal.
        if (breath.getBreath() >= 10 && breath.getBreath() <= 20) {
            binding.tvDesc.setText(AppContainer.getString(view.getFragment().getActivity(), R.string.temp_indicators_normal));
            binding.tvDesc.setTextColor(Color.parseColor("#6E83FF"));
        } else {
            binding.tvDesc.setText(AppContainer.getString(view.getFragment().getActivity(), R.string.unnormal));
            binding.tvDesc.setTextColor(Color.parseColor("#1289f2"));
        }
        binding.tvTime.setText(time + "");
        // The int cast drops any fraction before printing, so a rate of 16.8 appears as "16 RPM".
        binding.tvContent.setText((int) breath.getBreath() + " RPM");

        // vB is shown or hidden as the caller requests.
        if (isShow) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }
}
