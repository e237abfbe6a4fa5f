/*
 * Binds an Index into a row with its name and icon. A tap on the row body goes to
 * TargetChooseClaaBack.targetSelect once AntiShakeUtils accepts the click.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Index;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.databinding.ItemTargetIndexBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;
import com.velritra.jianao.utils.AntiShakeUtils;

public class TargetIndexHolder<T> extends PullToLoadViewHolder {
    private ItemTargetIndexBinding binding;

    public TargetIndexHolder(ItemTargetIndexBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }

    public static TargetIndexHolder build(ViewGroup parent) {
        ItemTargetIndexBinding binding = ItemTargetIndexBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TargetIndexHolder(binding);
    }

    public void setData(T data) {
        Index index = (Index) data;
        binding.tvName.setText(index.getIndexName());
        // The icon is decoded at 200 by 200 and center-cropped, with img_gift_empty as the
        // placeholder while it loads. The request uses the application context, so it is not tied
        // to the hosting activity.
        Glide.with(VelritraApplication.getInstance())
                .load(index.getIconUrl())
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.img_gift_empty)
                .into(binding.ivAvatar);
        // A new listener on each bind keeps the callback tied to the Index now shown. Clicks
        // flagged by isInvalidClick return early without notifying.
        binding.rlUserInfo.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.TargetChooseClaaBack.class).targetSelect(index);
        });
    }
}
