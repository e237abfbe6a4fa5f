/*
 * Binds one notification to a list row. setData shows the time, sender and content, and toggles
 * the unread dot. Taps go to the MessageChooseClaaBack notifier through NotificationCenter:
 * messageSelect for the row and messageDel for the close icon.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemMessageBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;
import com.velritra.jianao.utils.AntiShakeUtils;

/**
 * @desc : 通知列表
 */
public class MessageHolder<T> extends PullToLoadViewHolder {
    private ItemMessageBinding binding;
    public MessageHolder(ItemMessageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static MessageHolder build(ViewGroup parent) {
        ItemMessageBinding binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MessageHolder(binding);
    }

    public void setData(T data) {
        Notification notification = (Notification) data;

        binding.tvTime.setText(notification.getNotificationTime());
        binding.tvNotifier.setText(notification.getNotifier());
        binding.tvDesc.setText(notification.getContent());
        // Only an isRead of exactly 1 hides the dot; null, 0 or any other value shows it. The null
        // test comes first because comparing a null wrapper with 1 would throw on unboxing.
        if (notification.getIsRead()!=null&&notification.getIsRead() == 1){
            binding.icRemindDot.setVisibility(View.GONE);
        }else {
            binding.icRemindDot.setVisibility(View.VISIBLE);
        }
        binding.rlContent.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) return;
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.MessageChooseClaaBack.class).messageSelect(notification);
        });

        // The close icon has no anti-shake check, so every tap that reaches this listener sends a
        // messageDel.
        binding.icClose.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.MessageChooseClaaBack.class).messageDel(notification);
        });
    }

}
