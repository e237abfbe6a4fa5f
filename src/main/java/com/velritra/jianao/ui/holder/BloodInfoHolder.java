/*
 * Binds one blood pressure record to a row of a pull-to-load list. build inflates the row binding
 * and wraps it. setData runs on each bind: it casts the item to BloodInfo, converts its start time
 * to the device's zone, classifies the reading, and wires the delete icon. A delete tap does not
 * change the list here; it hands the record to the BloodInfoCallBack notifier through
 * NotificationCenter, so the listener there must remove it. The activity is kept only for
 * localized string lookup.
 */
package com.velritra.jianao.ui.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemBloodInfosBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import com.velritra.jianao.utils.AppContainer;

/**
 * @describe:  血压
 */
public class BloodInfoHolder<T> extends PullToLoadViewHolder {
    private ItemBloodInfosBinding binding;
    private FragmentActivity activity;
    public BloodInfoHolder(ItemBloodInfosBinding binding,FragmentActivity activity) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
    }

    public static BloodInfoHolder build(ViewGroup parent,FragmentActivity activity) {
        ItemBloodInfosBinding binding = ItemBloodInfosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BloodInfoHolder(binding,activity);
    }

    /**
     * T is unchecked, so an item that is not a BloodInfo fails with ClassCastException at the
     * cast.
     */
    public void setData(T data, boolean ifDecorate) {
        BloodInfo bloodInfo = (BloodInfo) data;
        String time = bloodInfo.getStartTime();
        // The start time is read as Asia/Shanghai wall time and printed again in the device's
        // default zone, so on a device set to UTC 10:00:00 shows as 02:00:00. If parsing fails,
        // the exception is swallowed and the raw string is shown unchanged.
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

        // High is tested before low, so a reading that is both, such as 145/55, is labelled
        // hypertension. One value past its limit is enough: 150/80 is high, 120/55 is low and
        // 120/80 is normal. Values exactly at 140, 90 or 60 count as normal, because the tests are
        // strict.
        if (bloodInfo.getSBP() > 140.0F || bloodInfo.getDBP() > 90.0F ){
            binding.tvDesc.setText(AppContainer.getString(activity, R.string.hypertension));
            binding.tvDesc.setTextColor(Color.parseColor("#ed363a"));
        }else if (bloodInfo.getSBP() < 90.0F || bloodInfo.getDBP() < 60.0F ){
            binding.tvDesc.setText(AppContainer.getString(activity, R.string.low_blood_pressure));
            binding.tvDesc.setTextColor(Color.parseColor("#1289f2"));
        }else {
            binding.tvDesc.setText(AppContainer.getString(activity, R.string.normal_blood_pressure));
            binding.tvDesc.setTextColor(Color.parseColor("#6E83FF"));
        }

        // Visibility and the listener are both set on every bind because rows are reused. The
        // listener is attached even when the icon is hidden.
        if(bloodInfo.getAllowDelete()){
            binding.icClose.setVisibility(View.VISIBLE);
        }else{
            binding.icClose.setVisibility(View.GONE);
        }

        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.BloodInfoCallBack.class).deleteBloodRecord(bloodInfo);
        });
        // Concatenating with the empty string turns a null time into the text "null" instead of
        // passing null to setText.
        binding.tvTime.setText("" + time);
        binding.tvBlood.setText(bloodInfo.getSBP()+"/"+bloodInfo.getDBP());
        binding.tvHeart.setText(""+bloodInfo.getPULSE());
        if (ifDecorate) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }


}
