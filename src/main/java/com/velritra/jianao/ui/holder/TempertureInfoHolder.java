/*
 * Binds one Temperture record into a row showing its start time, average, maximum and minimum,
 * plus an optional delete icon, a report link and a bottom divider. setData first converts the
 * start time from Asia/Shanghai to the device zone. It then sets the visibility of each optional
 * view explicitly, so a recycled row never keeps the previous record's state. Taps on the delete
 * icon and the report link go to TempertureInfoCallBack through NotificationCenter.
 */
package com.velritra.jianao.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemTempertureInfosBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class TempertureInfoHolder<T> extends PullToLoadViewHolder {
    private ItemTempertureInfosBinding binding;
    private FragmentActivity activity;

    public TempertureInfoHolder(ItemTempertureInfosBinding itemView, FragmentActivity activity) {
        super(itemView.getRoot());
        this.binding = itemView;
        this.activity = activity;
    }

    public static TempertureInfoHolder build(ViewGroup parent, FragmentActivity activity) {
        ItemTempertureInfosBinding binding = ItemTempertureInfosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TempertureInfoHolder(binding, activity);
    }

    public void setData(T data, boolean showDivider) {
        Temperture bean = (Temperture) data;
        String date = bean.getStartTime();
        try {
            SimpleDateFormat sfm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // sfm reads the text as Asia/Shanghai wall time (UTC+8) and sfm1 writes it in the
            // device zone. For example, 08:00:00 becomes 00:00:00 on a device set to UTC.
            SimpleDateFormat sfm1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sfm1.setTimeZone(Calendar.getInstance().getTimeZone());
            sfm.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            // If the start time is null or unparseable, this line throws and the catch leaves date
            // as the raw value.
            date = sfm1.format(Objects.requireNonNull(sfm.parse(date)));
        } catch (Exception e) {
            // keep the original start time if it can't be converted
        }
        if (bean.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            binding.icClose.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getReportUrl())) {
            binding.tvReport.setVisibility(View.GONE);
        } else {
            binding.tvReport.setVisibility(View.VISIBLE);
            // The listener is attached only when a report URL exists. With an empty URL the view
            // is GONE, so a listener left from an earlier bind cannot be tapped.
            binding.tvReport.setOnClickListener(v -> {
                NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.TempertureInfoCallBack.class).goReport(bean.getReportUrl());
            });
        }

        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.TempertureInfoCallBack.class).deleteTemptureRecord(bean);
        });
        binding.tvTime.setText(date + "");
        // Locale.ENGLISH keeps a dot as the decimal separator on every device locale, so 36.456
        // shows as 36.46℃.
        binding.tvAvg.setText(String.format(Locale.ENGLISH, "%.2f", bean.getAverVal()) + "℃");
        binding.tvMax.setText(String.format(Locale.ENGLISH, "%.2f", bean.getMaxVal()) + "℃");
        binding.tvMin.setText(String.format(Locale.ENGLISH, "%.2f", bean.getMinVal()) + "℃");
        if (showDivider) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }

}
