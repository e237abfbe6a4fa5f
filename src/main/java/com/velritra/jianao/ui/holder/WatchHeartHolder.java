/*
 * Binds one watch heart-rate row. The check date is converted from Shanghai time to the device
 * zone. The heart rate is labeled normal from 60 to 100 and abnormal outside that range, and is
 * printed as a whole number. build keeps the fragment's view contract so labels can be read
 * through its activity. A delete tap forwards the bound record to the heart callback notifier, and
 * vB's visibility comes from the caller.
 */
package com.velritra.jianao.ui.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.WatchHeart;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.databinding.ItemWatchHeartBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.velritra.jianao.utils.AppContainer;

public class WatchHeartHolder<T> extends PullToLoadViewHolder {
    private ItemWatchHeartBinding binding;
    /**
     * Only used to get the fragment's activity as the context for string resources.
     */
    private FWatchHeartContract.View bView;

    public WatchHeartHolder(ItemWatchHeartBinding itemWatchHeartBinding, FWatchHeartContract.View bView) {
        super(itemWatchHeartBinding.getRoot());
        this.binding = itemWatchHeartBinding;
        this.bView = bView;
    }

    public static WatchHeartHolder build(ViewGroup parent, FWatchHeartContract.View view) {
        ItemWatchHeartBinding binding = ItemWatchHeartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WatchHeartHolder(binding, view);
    }

    public void setData(T data, boolean isShow) {
        // Unchecked cast: passing a record that is not a WatchHeart throws ClassCastException.
        final WatchHeart heart = (WatchHeart) data;
        String time = heart.getCheckDate();
        try {
            // The text is parsed as Shanghai time and formatted in the device's zone. For
            // instance, 12:00:00 Shanghai becomes 04:00:00 on a UTC device. Any parse exception,
            // including one from a null date, is swallowed and the raw value is kept.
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

        if (heart.getAllowDelete()) {
            binding.icClose.setVisibility(View.VISIBLE);
        } else {
            binding.icClose.setVisibility(View.GONE);
        }
        // Every bind installs a fresh listener holding this row's record, so a recycled row never
        // deletes an earlier one.
        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.WatchHeartCallBack.class).deleteHeartRecord(heart);
        });
        // Values from 60 to 100, both ends included, are normal; 59 and 101 both fall into the
        // abnormal branch.
        if (heart.getHeart() < 60 || heart.getHeart() > 100) {
            binding.tvDesc.setText(AppContainer.getString(bView.getFragment().getActivity(), R.string.unnormal));
            binding.tvDesc.setTextColor(Color.parseColor("#1289f2"));
        } else {
            binding.tvDesc.setText(AppContainer.getString(bView.getFragment().getActivity(), R.string.temp_indicators_normal));
            binding.tvDesc.setTextColor(Color.parseColor("#6E83FF"));
        }
        binding.tvTime.setText(time + "");
        // The cast truncates any fraction, so a reading of 72.9 prints as "72 Bmp".
        binding.tvContent.setText((int) heart.getHeart() + " Bmp");

        // The caller chooses whether vB is visible.
        if (isShow) {
            binding.vB.setVisibility(View.VISIBLE);
        } else {
            binding.vB.setVisibility(View.GONE);
        }
    }
}
