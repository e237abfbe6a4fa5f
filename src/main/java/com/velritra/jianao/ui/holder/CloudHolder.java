/*
 * Shows one cloud storage plan in a list row. Tapping the add button sends the UserCloud item to
 * the CloudAddChoose notifier through NotificationCenter. The activity is kept only for string
 * lookup.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.UserCloud;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemCloudDataBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;
import com.velritra.jianao.utils.AntiShakeUtils;

import com.velritra.jianao.utils.AppContainer;

/**
 * @desc :云存储购买列表
 */
public class CloudHolder<T> extends PullToLoadViewHolder {
    private ItemCloudDataBinding binding;
    private FragmentActivity activity;

    public CloudHolder(ItemCloudDataBinding binding, FragmentActivity activity) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
    }

    public static CloudHolder build(ViewGroup parent, FragmentActivity activity) {
        ItemCloudDataBinding binding = ItemCloudDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CloudHolder(binding, activity);
    }

    public void setData(T data) {
        final UserCloud userCloud = (UserCloud) data;
        binding.tvName.setText(userCloud.getIndexName());
        // The mine_cloud_save_days string is used as a format pattern with two arguments, total
        // time first and then time, each padded with a space on both sides. With 30 and 7 the
        // inserted values are " 30 " and " 7 ".
        binding.tvTime.setText(String.format(AppContainer.getString(activity, R.string.mine_cloud_save_days), " " + userCloud.getTotalTime() + " ", " " + userCloud.getTime() + " "));
        binding.obAdd.setOnClickListener(v -> {
            // Taps that AntiShakeUtils judges too quick are dropped before they reach the
            // notifier.
            if (AntiShakeUtils.isInvalidClick(v)) return;
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CloudAddChoose.class).add(userCloud);
        });
    }
}
