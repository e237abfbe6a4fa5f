/*
 * Shows one UserShare in a list row: the user name, the creation time exactly as delivered, and
 * the avatar. Tapping the user block, once it passes the AntiShakeUtils check, sends the entry to
 * MyShareChooseCallBack.userSelect. build inflates the row unattached, and setData rebinds every
 * field and the listener on each bind.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.databinding.ItemMyShareBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;
import com.velritra.jianao.utils.AntiShakeUtils;

public class MyShareHolder<T> extends PullToLoadViewHolder {
    private ItemMyShareBinding binding;

    public MyShareHolder(ItemMyShareBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;

    }

    public static MyShareHolder build(ViewGroup parent) {
        ItemMyShareBinding binding = ItemMyShareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyShareHolder(binding);
    }

    public void setData(T data) {
        UserShare userShare = (UserShare) data;
        binding.tvName.setText(userShare.getUsername());
        binding.tvTime.setText(userShare.getCreateTime());
        // The avatar is decoded at 200 by 200 pixels and cropped to fill, with the default avatar
        // shown while it loads. The request is tied to the application context rather than the
        // activity.
        Glide.with(VelritraApplication.getInstance())
                .load(userShare.getAvatarUrl())
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.ic_avatar)
                .into(binding.ivAvatar);
        binding.rlUserInfo.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.MyShareChooseCallBack.class).userSelect(userShare);
        });
    }


}
