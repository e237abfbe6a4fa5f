/*
 * Binds one user-share permission row. build inflates the item layout and wraps it. setData shows
 * the name and icon, then connects the switch to the permission. Toggling the switch sends the
 * permission, with 1 for checked or 0 for unchecked, through the NotificationCenter notifier for
 * the share-permission choice callback, so the holder keeps no reference to whoever handles the
 * choice.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.UserSharePermission;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.databinding.ItemUserShareIndexBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

public class UserShareIndexHolder<T> extends PullToLoadViewHolder {
    private ItemUserShareIndexBinding binding;

    public UserShareIndexHolder(ItemUserShareIndexBinding itemUserShareIndexBinding) {
        super(itemUserShareIndexBinding.getRoot());
        this.binding = itemUserShareIndexBinding;
    }

    public static UserShareIndexHolder build(ViewGroup parent) {
        ItemUserShareIndexBinding binding = ItemUserShareIndexBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserShareIndexHolder(binding);
    }

    public void setData(T data) {
        // The generic parameter is not checked here: passing anything other than a
        // UserSharePermission throws ClassCastException.
        final UserSharePermission permission = (UserSharePermission) data;
        binding.tvName.setText(permission.getIndexName());
        // Glide is tied to the application instance, not to this row's view. It scales the icon to
        // 200 by 200 with a center crop and shows the empty-gift image until loading finishes.
        Glide.with(VelritraApplication.getInstance())
                .load(permission.getIconUrl())
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.img_gift_empty)
                .into(binding.ivAvatar);
        // The listener is attached before the stored status is applied below. If the switch
        // reports programmatic changes, binding a row can therefore also send that row's status to
        // the notifier.
        binding.sbCheck.setOnCheckedChangeListener((buttonView, isChecked) ->
                NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.UserShareIndexPermisionChooseCallBack.class)
                .permisionCheck(permission, binding.sbCheck.isChecked() ? 1 : 0));
        // Only status 1 turns the switch on; 0 or any other value leaves it off.
        if (permission.getStatus() == 1) {
            binding.sbCheck.setChecked(true);
        } else {
            binding.sbCheck.setChecked(false);
        }
    }
}
