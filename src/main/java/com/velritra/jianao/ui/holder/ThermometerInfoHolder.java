/*
 * Binds a Temperture record into a thermometer row: the converted start time, the average reading
 * to two decimals, a delete icon, a divider, and a colored label that places the average in one of
 * five bands. Each bind sets the label, the icon visibility, the divider and the delete listener
 * explicitly, so a recycled row carries nothing over. Delete taps go to
 * TempertureInfoCallBack.deleteTemptureRecord through NotificationCenter.
 */
package com.velritra.jianao.ui.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemThermometerInfosBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import com.velritra.jianao.utils.AppContainer;

public class ThermometerInfoHolder<T> extends PullToLoadViewHolder {
    private ItemThermometerInfosBinding binding;
    private FragmentActivity activity;

    public ThermometerInfoHolder(ItemThermometerInfosBinding itemView, FragmentActivity activity) {
        super(itemView.getRoot());
        this.binding = itemView;
        this.activity = activity;
    }

    public static ThermometerInfoHolder build(ViewGroup parent, FragmentActivity activity) {
        ItemThermometerInfosBinding binding = ItemThermometerInfosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThermometerInfoHolder(binding, activity);
    }

    public void setData(T data, boolean showDivider) {
        Temperture bean = (Temperture) data;
        String date = bean.getStartTime();
        try {
            SimpleDateFormat sfm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sfm1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sfm1.setTimeZone(Calendar.getInstance().getTimeZone());
            sfm.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            // sfm parses as Asia/Shanghai time and sfm1 formats in the device's zone. Any failure,
            // including a null start time, leaves date as the raw string.
            date = sfm1.format(Objects.requireNonNull(sfm.parse(date)));
        } catch (Exception e) {
            // keep the original start time if it can't be converted
        }
        // The bands are tested in rising order, so each test needs only an upper bound. Below 35
        // is abnormally low, 35 up to 36 is low, 36 up to 37 is normal, 37 up to 38 is high, and
        // 38 or above is abnormally high. So 36.9 reads normal while exactly 37.0 already reads
        // high. Both low bands share one color.
        if (bean.getAverVal() < 35) {
            binding.tvDesc.setText(AppContainer.getString(activity, R.string.temp_indicators_unnormal_low));
            binding.tvDesc.setTextColor(Color.parseColor("#1289f2"));
        } else if (bean.getAverVal() < 36) {
            binding.tvDesc.setText(AppContainer.getString(activity, R.string.temp_indicators_low));
            binding.tvDesc.setTextColor(Color.parseColor("#1289f2"));
        } else if (bean.getAverVal() < 37) {
            binding.tvDesc.setText(AppContainer.getString(activity, R.string.temp_indicators_normal));
            binding.tvDesc.setTextColor(Color.parseColor("#6E83FF"));
        } else if (bean.getAverVal() < 38) {
            binding.tvDesc.setText(AppContainer.getString(activity, R.string.temp_indicators_high));
            binding.tvDesc.setTextColor(Color.parseColor("#ffab49"));
        } else {
            binding.tvDesc.setText(AppContainer.getString(activity, R.string.temp_indicators_unnormal_high));
            binding.tvDesc.setTextColor(Color.parseColor("#ed363a"));
        }
        if (bean.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so the row does not
            // shift when deletion is not allowed.
            binding.icClose.setVisibility(View.INVISIBLE);
        }

        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.TempertureInfoCallBack.class).deleteTemptureRecord(bean);
        });
        binding.tvTime.setText(date + "");
        // Locale.ENGLISH keeps a dot separator on every device locale, so 36.456 prints as 36.46℃.
        binding.tvContent.setText(String.format(Locale.ENGLISH, "%.2f", bean.getAverVal()) + "℃");
        if (showDivider) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }

}
