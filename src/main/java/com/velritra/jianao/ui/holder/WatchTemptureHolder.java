/*
 * Fills one list row from a WatchTempture record. setData converts the start time from
 * Asia/Shanghai to the device's time zone and puts the temperature into one of five bands, each
 * with its own label and colour. It prints the value with two decimals and a ℃ sign. The delete
 * icon appears only when the record allows it, and tapping it passes the record to the
 * WatchTemptureCallBack notifier from NotificationCenter. contractView is needed only to get the
 * fragment's activity for the label strings.
 */
package com.velritra.jianao.ui.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.WatchTempture;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.ccmp.contract.watch.FWatchTemptureContract;
import com.velritra.jianao.databinding.ItemWatchTemptureBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import com.velritra.jianao.utils.AppContainer;

public class WatchTemptureHolder<T> extends PullToLoadViewHolder {

    private ItemWatchTemptureBinding binding;
    private FWatchTemptureContract.View contractView;

    public WatchTemptureHolder(ItemWatchTemptureBinding binding, FWatchTemptureContract.View contractView) {
        super(binding.getRoot());
        this.binding = binding;
        this.contractView = contractView;
    }

    public static WatchTemptureHolder build(ViewGroup parent, FWatchTemptureContract.View contractView) {
        ItemWatchTemptureBinding binding = ItemWatchTemptureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WatchTemptureHolder(binding, contractView);
    }

    public void setData(T data, boolean isLast) {
        final WatchTempture tempture = (WatchTempture) data;

        String time = tempture.getStartTime();
        // 北京时间转换为本地时区
        try {
            // sdf reads the text as Shanghai time and sdf1 writes that instant in the device zone;
            // if parsing fails or yields null, the exception is swallowed and time keeps the raw
            // text.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//要转成的类型。
            sdf1.setTimeZone(Calendar.getInstance().getTimeZone());
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date date = sdf.parse(time);
            Objects.requireNonNull(date);
            time = sdf1.format(date);
        }catch (Exception ex){

        }

        float temp = tempture.getTemp();
        // The bands are tested in rising order, so each branch needs only an upper bound: below 35
        // gives unnormal_low, 35 to under 36 gives low, 36 to under 37 gives normal, 37 to under
        // 38 gives high, and 38 or more gives unnormal_high. For example, 36.9 is normal and 37.0
        // is high. The two low bands share one colour.
        if (tempture.getTemp() < 35) {
            binding.tvDesc.setText(AppContainer.getString(contractView.getFragment().getActivity(), R.string.temp_indicators_unnormal_low));
            binding.tvDesc.setTextColor(Color.parseColor("#1289f2"));
        } else if (tempture.getTemp() < 36) {
            binding.tvDesc.setText(AppContainer.getString(contractView.getFragment().getActivity(), R.string.temp_indicators_low));
            binding.tvDesc.setTextColor(Color.parseColor("#1289f2"));
        } else if (tempture.getTemp() < 37) {
            binding.tvDesc.setText(AppContainer.getString(contractView.getFragment().getActivity(), R.string.temp_indicators_normal));
            binding.tvDesc.setTextColor(Color.parseColor("#6E83FF"));
        } else if (tempture.getTemp() < 38) {
            binding.tvDesc.setText(AppContainer.getString(contractView.getFragment().getActivity(), R.string.temp_indicators_high));
            binding.tvDesc.setTextColor(Color.parseColor("#ffab49"));
        } else {
            binding.tvDesc.setText(AppContainer.getString(contractView.getFragment().getActivity(), R.string.temp_indicators_unnormal_high));
            binding.tvDesc.setTextColor(Color.parseColor("#ed363a"));
        }

        if (tempture.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            binding.icClose.setVisibility(View.GONE);
        }

        // Set on every bind so a recycled row deletes the record it currently displays.
        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.WatchTemptureCallBack.class).deleteTemptureRecord(tempture);
        });
        binding.tvTime.setText(time+"");
        // Locale.ENGLISH keeps a dot as the decimal separator in any device locale, and %.2f
        // rounds to two places; for example 36.5 prints as "36.50℃" and 36.456 as "36.46℃".
        binding.tvContent.setText(String.format(Locale.ENGLISH, "%.2f", temp) + "℃");

        // Only the last row shows vB; hiding it otherwise clears it from recycled rows.
        if (isLast) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }
}
