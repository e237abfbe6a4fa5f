/*
 * Wraps one shares-list row: a CircleImageView, a RelativeLayout and two TextViews under a
 * RelativeLayout root. Both inflate overloads load the layout and pass its root to bind, which
 * checks the four IDs in order and only then builds the binding, so each public field is non-null.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleImageView;

/**
 * Views of R.layout.item_my_share, one row of the shares list.
 */
public final class ItemMyShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed CircleImageView here, while ActivityMainBinding binds the same R.id.ivAvatar as a plain
   * ImageView. Each binding follows its own layout, so the two fields are not interchangeable.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemMyShareBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlUserInfo = rlUserInfo;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root itself, not the parent, so lookups stay within this row even
    // after it is added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyShareBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMyShareBinding((RelativeLayout) rootView, ivAvatar, rlUserInfo, tvName, tvTime);
    }
    // Example: with ivAvatar and rl_user_info found but tv_name absent, id holds R.id.tv_name and
    // the thrown message ends with id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
