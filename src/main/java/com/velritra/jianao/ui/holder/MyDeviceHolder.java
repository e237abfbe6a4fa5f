package com.velritra.jianao.ui.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.databinding.ItemMyDeviceBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;
import com.velritra.jianao.utils.AntiShakeUtils;

import com.velritra.jianao.utils.AppContainer;

/**
 * Binds one Device row; setData casts T to Device, so other types throw ClassCastException.
 */
public class MyDeviceHolder<T> extends PullToLoadViewHolder {
    private ItemMyDeviceBinding binding;
    private FragmentActivity activity;

    public MyDeviceHolder(ItemMyDeviceBinding itemView,FragmentActivity activity) {
        super(itemView.getRoot());
        this.binding = itemView;
        this.activity = activity;
    }

    public static MyDeviceHolder build(ViewGroup parent,FragmentActivity activity) {
        ItemMyDeviceBinding binding = ItemMyDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyDeviceHolder(binding,activity);
    }

    public void setData(T data) {
        Device bean = (Device) data;
        // Name and alias are joined by a space, e.g. "Watch" and "A1" give "Watch A1"; a null part
        // prints as "null".
        binding.tvName.setText(bean.getDeviceName()+" "+bean.getDeviceAlias());
        // Without a connection type the status label is hidden; type 0 shows Bluetooth state, type
        // 1 a text-less Wi-Fi icon.
        if (AppContainer.isEmpty(bean.getConnectionType())) {
            binding.tvBlue.setVisibility(View.GONE);
        }else {
            binding.tvBlue.setVisibility(View.VISIBLE);
            // The empty-MAC test runs first, so a MAC-less device reads as not connected without
            // querying the BLE client; a match with the watch MAC also counts as connected.
            if (bean.getConnectionType() == 0) {
                // connection state 2 means connected
                if (!TextUtils.isEmpty(bean.getMac()) && (VelritraApplication.getInstance().getBleClient().getConnectionState(bean.getMac()) == 2 || VelritraApplication.getInstance().getWatchMac().equals(bean.getMac()))){
                    binding.tvBlue.setCompoundDrawablesRelativeWithIntrinsicBounds(VelritraApplication.getInstance().getResources().getDrawable(R.mipmap.ic_bluetooth),null,null,null);
                    binding.tvBlue.setText(AppContainer.getString(activity, R.string.connected));
                    binding.tvBlue.setTextColor(Color.parseColor("#6E83FF"));
                }else {
                    binding.tvBlue.setCompoundDrawablesRelativeWithIntrinsicBounds(VelritraApplication.getInstance().getResources().getDrawable(R.mipmap.ic_bluetooth_1),null,null,null);
                    binding.tvBlue.setText(AppContainer.getString(activity, R.string.not_connected));
                    binding.tvBlue.setTextColor(Color.parseColor("#A4AEC2"));
                }
            }else if (bean.getConnectionType() == 1) {
                binding.tvBlue.setCompoundDrawablesRelativeWithIntrinsicBounds(VelritraApplication.getInstance().getResources().getDrawable(R.mipmap.ic_wifi),null,null,null);
                binding.tvBlue.setText("");
            }
        }
        binding.tvMac.setText("MAC:"+bean.getMac());
        Glide.with(VelritraApplication.getInstance())
                .load(bean.getDeviceImgUrl())
                .centerCrop()
                .placeholder(R.mipmap.img_gift_empty)
                .into(binding.ivPiv);
        binding.mcvDevice.setOnClickListener(view -> {
            // Rapid repeat taps are dropped; an accepted tap shows the detail, then adds the
            // target card.
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.MyDeviceCallBack.class).showDeviceDetail(bean);
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.MyDeviceCallBack.class).addTargetCard(bean);
        });
    }


}
