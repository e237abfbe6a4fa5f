/*
 * Binds one blood oxygen record to a list row. build inflates the binding. setData casts the item
 * to BloodOxygenInfo, converts its start time from Asia/Shanghai to the device zone, fills in the
 * readings and wires the delete icon. Deletion is handed to the BloodOxygenCallBack notifier
 * through NotificationCenter; this holder keeps no list state.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemBloodOxygenBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

/**
 * @describe:  血氧
 */
public class BloodOxygenHolder<T> extends PullToLoadViewHolder {
    private ItemBloodOxygenBinding binding;
    public BloodOxygenHolder(ItemBloodOxygenBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BloodOxygenHolder build(ViewGroup parent) {
        ItemBloodOxygenBinding binding = ItemBloodOxygenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BloodOxygenHolder(binding);
    }

    public void setData(T data, boolean ifDecorate) {
        BloodOxygenInfo bloodOxygenInfo = (BloodOxygenInfo) data;
        String time = bloodOxygenInfo.getStartTime();
        // Parsing and formatting use the same pattern, so only the zone changes. Any parse failure
        // leaves the original text in time.
        try {
            DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat localReminderTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            localReminderTimeFormat.setTimeZone(Calendar.getInstance().getTimeZone());
            utcFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date gpsUTCDate = utcFormat.parse(time);
            Objects.requireNonNull(gpsUTCDate);
            time = localReminderTimeFormat.format(gpsUTCDate);
        } catch (Exception e) {
        }

        if(bloodOxygenInfo.getAllowDelete()){
            binding.icClose.setVisibility(View.VISIBLE);
        }else{
            binding.icClose.setVisibility(View.GONE);
        }

        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.BloodOxygenCallBack.class).deleteBloodOxygenRecord(bloodOxygenInfo);
        });
        binding.tvTime.setText("" + time);
        // Each value is followed by a fixed suffix: an spo of 97 shows as 97% and a pr of 72 as
        // 72PR/min. pi is shown with no suffix.
        binding.tvSpo.setText(bloodOxygenInfo.getSpo()+"%");
        binding.tvPi.setText(""+bloodOxygenInfo.getPi());
        binding.tvSphygmomanometer.setText(bloodOxygenInfo.getPr()+"PR/min");
        // vB is shown only when ifDecorate is true. It is hidden explicitly otherwise, so a reused
        // row does not keep it.
        if (ifDecorate) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }


}
