/*
 * Binds one ventilator record row. build inflates the layout and keeps the fragment's view
 * contract, which setData uses to read string resources through the hosting activity. setData
 * first converts the check date from Shanghai time to the device's time zone. It then sets the
 * delete button, the title and five formatted measurements. Last, it shows or hides vB according
 * to the caller's flag. Delete taps hand the bound record to the ventilator callback notifier, so
 * removal is handled outside the holder.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Ventilator;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.databinding.ItemVentilatorBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.velritra.jianao.utils.AppContainer;

public class VentilatorHolder<T> extends PullToLoadViewHolder {
    private ItemVentilatorBinding binding;
    /**
     * Used only to reach the hosting fragment's activity as the context for string lookups.
     */
    private FVentilatorContract.View view;

    public VentilatorHolder(ItemVentilatorBinding itemVentilatorBinding, FVentilatorContract.View view) {
        super(itemVentilatorBinding.getRoot());
        this.binding = itemVentilatorBinding;
        this.view = view;
    }

    public static VentilatorHolder build(ViewGroup parent, FVentilatorContract.View view) {
        ItemVentilatorBinding binding = ItemVentilatorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VentilatorHolder(binding, view);
    }


    public void setData(T data, boolean isShow) {
        // This is an unchecked cast: any record type other than Ventilator throws
        // ClassCastException.
        final Ventilator ventilator = (Ventilator) data;


        String time = ventilator.getCheckDate();
        try {
            // sdf0 reads the stored time as Shanghai time, and sdf1 writes the same instant in the
            // device zone. For example, 10:00:00 in Shanghai (UTC+8) becomes 02:00:00 on a device
            // set to UTC. If parsing fails, including for a null date, the exception is swallowed
            // and the unconverted string is shown.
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

        if (ventilator.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            binding.icClose.setVisibility(View.GONE);
        }
        // Each bind replaces the previous listener, so a recycled row always deletes the record it
        // currently shows.
        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.VentilatorCallBack.class).deleteBreathsRecord(ventilator);
        });
        binding.tvTime.setText(time + "");
        binding.tvTitle.setText(AppContainer.getString(view.getFragment().getActivity(), R.string.ventilator_item_title));
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. Breath
        // is passed as an int and the other values as their own types, so each format string's
        // specifiers must match these types or String.format throws.
        binding.tvRrValue.setText(String.format(Locale.ENGLISH, AppContainer.getString(view.getFragment().getActivity(), R.string.ventilator_item_rr_value), (int) ventilator.getBreath()));
        binding.tvAvgPressureValue.setText(String.format(Locale.ENGLISH, AppContainer.getString(view.getFragment().getActivity(), R.string.ventilator_item_avg_pressure_value), ventilator.getAvgPressure()));
        binding.tvAvgLeakValue.setText(String.format(Locale.ENGLISH, AppContainer.getString(view.getFragment().getActivity(), R.string.ventilator_item_avg_leak_value), ventilator.getAvgLeak()));
        binding.tvAhiValue.setText(String.format(Locale.ENGLISH, AppContainer.getString(view.getFragment().getActivity(), R.string.ventilator_item_ahi_value), ventilator.getAhi()));
        binding.tvTherapyMinutesValue.setText(String.format(Locale.ENGLISH, AppContainer.getString(view.getFragment().getActivity(), R.string.ventilator_item_therapy_minutes_value), ventilator.getTherapyMinutes()));
        // The same converted time appears both here and in the tvTime header above.
        binding.tvCheckDateValue.setText(time);
        // The caller decides whether vB shows. GONE also removes the space it would take in the
        // layout.
        if (isShow) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }
}
