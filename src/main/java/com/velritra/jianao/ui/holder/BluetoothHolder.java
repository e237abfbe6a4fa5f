/*
 * Shows one discovered device in a list row and asks for confirmation before binding it. setData
 * fills the name, MAC and image from the GatherInfo's device. A tap opens a confirmation dialog
 * whose positive button calls bView.bindDevice with that item. The holder reaches the screen only
 * through BluetoothContract.View, which supplies the activity for Glide, for strings and for
 * showing the dialog.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.ccmp.contract.BluetoothContract;
import com.velritra.jianao.databinding.ItemBluetoothBinding;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;
import com.velritra.jianao.utils.AntiShakeUtils;

import com.velritra.jianao.utils.AppContainer;

/**
 * @desc : 搜索已有设备 Holder
 */
public class BluetoothHolder<T> extends PullToLoadViewHolder {
    private ItemBluetoothBinding binding;
    private BluetoothContract.View bView;
    /**
     * The constructor creates one SimpleDialog per holder. Each tap takes its builder and sets the
     * title, message and listener for the item captured at the last setData, then builds and shows
     * the dialog.
     */
    SimpleDialog dialog;

    public BluetoothHolder(ItemBluetoothBinding binding, BluetoothContract.View bView) {
        super(binding.getRoot());
        this.binding = binding;
        this.bView = bView;
        dialog = new SimpleDialog.Builder().build();
    }

    public static BluetoothHolder build(ViewGroup parent, BluetoothContract.View bView) {
        ItemBluetoothBinding binding = ItemBluetoothBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BluetoothHolder(binding, bView);
    }

    public void setData(T data) {
        GatherInfo gatherInfo = (GatherInfo) data;
        binding.tvName.setText(gatherInfo.getDevice().getDeviceName());
        binding.tvMac.setText(gatherInfo.getDevice().getMac());
        // Glide loads the device image into ivPiv, center-cropped, and shows the placeholder while
        // it loads. The load is tied to the activity's lifecycle.
        Glide.with(bView.getActivity()).load(gatherInfo.getDevice().getDeviceImgUrl()).centerCrop().placeholder(R.mipmap.img_gift_empty).into(binding.ivPiv);

        binding.mavContailer.setOnClickListener(view -> {
            // itemClick runs before the anti-shake check, so it fires even for taps that are then
            // dropped as too quick. Only the dialog is guarded.
            bView.itemClick();
            if (AntiShakeUtils.isInvalidClick(view)) return;
            dialog.getBuilder().setTitle(AppContainer.getString(bView.getActivity(), R.string.mine_device_add_search_by_serial_nav_title))
                    .setMessage(AppContainer.getString(bView.getActivity(), R.string.sure_add_device) +" "+ gatherInfo.getDevice().getDeviceName()+"？")
                    .setMessageTopLogo(R.mipmap.ic_warn)
                    .setPositiveText(AppContainer.getString(bView.getActivity(), R.string.common_action_ok))
                    .setNegativeText(AppContainer.getString(bView.getActivity(), R.string.common_action_cancel))
                    .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                        @Override
                        public void onPositiveButtonClicked(int requestCode) {
                            // Only the confirm button acts; cancel just closes with no call to
                            // bView.
                            bView.bindDevice(gatherInfo);
                        }

                        @Override
                        public void onNegativeButtonClicked(int requestCode) {
                        }
                    })
                    .build().show(bView.getActivity());
        });
    }
}
