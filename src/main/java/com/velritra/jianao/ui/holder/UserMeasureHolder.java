/*
 * Displays a measured user in a list row: the username, the relation inserted into a localized
 * template, and the avatar. setData rebinds every field and the click listener on each bind. A tap
 * that passes AntiShakeUtils sends the UserMeasurement to UserChooseClaaBack.userSelect through
 * NotificationCenter.
 */
package com.velritra.jianao.ui.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.databinding.ItemUserMeasureBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;
import com.velritra.jianao.utils.AntiShakeUtils;

import com.velritra.jianao.utils.AppContainer;

public class UserMeasureHolder<T> extends PullToLoadViewHolder {
    private ItemUserMeasureBinding binding;
    /**
     * Used only to resolve the relation template string.
     */
    private Activity activity;

    public UserMeasureHolder(ItemUserMeasureBinding itemView,Activity activity) {
        super(itemView.getRoot());
        this.binding = itemView;
        this.activity = activity;
    }

    public static UserMeasureHolder build(ViewGroup parent,Activity activity) {
        ItemUserMeasureBinding binding = ItemUserMeasureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserMeasureHolder(binding,activity);
    }

    public void setData(T data) {
        UserMeasurement bean = (UserMeasurement) data;
        binding.tvName.setText(bean.getUsername());
        // The mine_measure_user_relation string serves as the format pattern, with getRelation()
        // as its one argument, formatted in the default locale.
        binding.tvTime.setText(String.format(AppContainer.getString(activity, R.string.mine_measure_user_relation),bean.getRelation()));
        // The avatar is decoded at 200 by 200 and center-cropped, with the default avatar shown
        // until it loads. The request is bound to the application context, not the activity.
        Glide.with(VelritraApplication.getInstance())
                .load(bean.getAvatarUrl())
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.ic_avatar)
                .into(binding.ivAvatar);
        binding.rlUserInfo.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.UserChooseClaaBack.class).userSelect(bean);
        });
    }


}
