/*
 * Shows one country and its dialing code in a list row. A tap sends the PhoneAreaCodeEntities item
 * to the AreaCodeCallBack notifier through NotificationCenter; the holder itself keeps no
 * selection.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemAreaCodeBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;
import com.velritra.jianao.utils.AntiShakeUtils;

/**
 * @desc :选择国家列表
 */
public class ChooseAreaHolder<T> extends PullToLoadViewHolder {
    private ItemAreaCodeBinding binding;
    public ChooseAreaHolder(ItemAreaCodeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static ChooseAreaHolder build(ViewGroup parent) {
        ItemAreaCodeBinding binding = ItemAreaCodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChooseAreaHolder(binding);
    }

    public void setData(T data) {
        PhoneAreaCodeEntities entities = (PhoneAreaCodeEntities) data;
        binding.tvName.setText(entities.getCountry());
        binding.tvNameEn.setText(entities.getCountryEn());
        // The code is prefixed with a plus sign, so an area code of 86 shows as +86.
        binding.tvCode.setText("+"+entities.getAreaCode());

        binding.rlContailer.setOnClickListener(view -> {
            // Repeat taps that AntiShakeUtils rejects as too quick do not send a second selection.
            if (AntiShakeUtils.isInvalidClick(view)) return;
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.AreaCodeCallBack.class).selectAreaCode(entities);
        });
    }
}
