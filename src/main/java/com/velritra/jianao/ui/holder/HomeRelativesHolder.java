/*
 * Renders one followed relative as a list row: avatar, name, remark and relation, an optional
 * remote-monitor entry, and one small icon view for each followed index. Actions are routed out
 * rather than handled here. Index taps, settings and unfollow go to the RelativesCallBack notifier
 * through NotificationCenter. The monitor entry starts RemoteCheckActivity with the URL and title
 * as extras. Every context comes from bview.getFragment().getActivity(), so setData expects the
 * fragment to be attached to an activity.
 */
package com.velritra.jianao.ui.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.databinding.ItemHomeRelativesBinding;
import com.velritra.jianao.ui.activity.RemoteCheckActivity;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import com.velritra.jianao.utils.AppContainer;

/**
 * @desc :家庭亲人列表
 */
public class HomeRelativesHolder<T> extends PullToLoadViewHolder {
    private ItemHomeRelativesBinding binding;
    private FHomeRelativesContract.View bview;

    public HomeRelativesHolder(ItemHomeRelativesBinding binding, FHomeRelativesContract.View bview) {
        super(binding.getRoot());
        this.binding = binding;
        this.bview = bview;
    }

    public static HomeRelativesHolder build(ViewGroup parent, int type, FHomeRelativesContract.View bview) {
        ItemHomeRelativesBinding binding = ItemHomeRelativesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeRelativesHolder(binding, bview);
    }

    /**
     * Glide decodes the image at 200 by 200 pixels and center-crops it. holders is the placeholder
     * resource shown until the image arrives.
     */
    private void setAvatar(String url, ImageView iv, int holders) {
        Glide.with(bview.getFragment().getActivity()).load(url).override(200, 200).centerCrop().placeholder(holders).into(iv);
    }

    public void setData(T data) {
        final UserFollows userFollows = (UserFollows) data;
        setAvatar(userFollows.getAvatarUrl(), binding.ivAvatar, R.mipmap.ic_avatar);
        binding.tvName.setText("" + userFollows.getUsername());
        // An empty remark or relation falls back to a localized default. The relation is wrapped
        // in parentheses, so a relation of Father shows as (Father).
        binding.tvDesc.setText(AppContainer.isEmpty(userFollows.getRemarkName()) ? AppContainer.getString(bview.getFragment().getActivity(), R.string.friends_remark_name_default) : userFollows.getRemarkName());
        binding.tvRelative.setText("(" + (AppContainer.isEmpty(userFollows.getRelation()) ? AppContainer.getString(bview.getFragment().getActivity(), R.string.friends_relation_default) : userFollows.getRelation()) + ")");

        // Both containers are emptied first because the row may be reused. Without this, the
        // previous item's index icons would stay in front of the new ones.
        binding.llDeviceContailer.removeAllViews();
        binding.llChartContailer.removeAllViews();
        if (userFollows.getRealTimeT31()) {
            binding.llRealCheck.setVisibility(View.VISIBLE);
            binding.tvRemoteName.setText(AppContainer.getString(bview.getFragment().getActivity(), R.string.remote_monitor_desc));
            // With an empty URL the listener is set to null, so a reused row cannot open the
            // previous relative's monitor page.
            if (!TextUtils.isEmpty(userFollows.getIsRealTimeT31Url())) {
                binding.llRealCheck.setOnClickListener(ll -> {
                    Intent intent = new Intent(bview.getFragment().getActivity(), RemoteCheckActivity.class);
                    intent.putExtra(ApiConfig.WEB_URL, userFollows.getIsRealTimeT31Url());
                    intent.putExtra(ApiConfig.WEB_TITLE,AppContainer.getString(bview.getFragment().getActivity(), R.string.remote_monitor));
                    AppContainer.startActivity(intent);
                });
            } else {
                binding.llRealCheck.setOnClickListener(null);
            }
        } else {
            binding.llRealCheck.setVisibility(View.GONE);
        }

        // Each index gets its own item_single_icon view, inflated with no parent and then added to
        // the container. Its click listener captures that index.
        for (UserIndex userIndex : userFollows.getUserFollowIndices()){
            View device = View.inflate(bview.getFragment().getActivity(), R.layout.item_single_icon, null);
            ImageView iconDevice = device.findViewById(R.id.ic_icon);
            TextView tvIndexName = device.findViewById(R.id.tv_index_name);
            tvIndexName.setText(""+userIndex.getIndexName());
            setAvatar(userIndex.getIconUrl(),  iconDevice, R.mipmap.img_gift_empty);
            device.setOnClickListener(rl -> {
                NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.RelativesCallBack.class).relativeSelect(userIndex);
            });
            binding.llDeviceContailer.addView(device);
        }

        // Settings and unfollow pass the whole UserFollows object, while index taps pass only the
        // UserIndex.
        binding.ivSetting.setOnClickListener(s -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.RelativesCallBack.class).relativeSetting(userFollows);
        });
        binding.ivUnfocus.setOnClickListener(s -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.RelativesCallBack.class).relativeUnfocus(userFollows);
        });

    }

}
