/*
 * Binds the item_home_watch_heart_relatives layout, giving typed access to its root RelativeLayout
 * and to four views found beneath it by ID. inflate produces the view tree and passes it to bind,
 * and bind may also be called directly on a tree inflated elsewhere. An instance exists only after
 * bind finds cpv_progress, iv_bp_temp, rl_rl_temp_control and tv_temp_now. The first one that is
 * missing stops binding with an exception.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleProgressView;

public final class ItemHomeWatchHeartRelativesBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view passed to bind itself, not a child looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView cpvProgress;

  @NonNull
  public final ImageView ivBpTemp;

  @NonNull
  public final RelativeLayout rlRlTempControl;

  @NonNull
  public final TextView tvTempNow;

  private ItemHomeWatchHeartRelativesBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull ImageView ivBpTemp,
      @NonNull RelativeLayout rlRlTempControl, @NonNull TextView tvTempNow) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.ivBpTemp = ivBpTemp;
    this.rlRlTempControl = rlRlTempControl;
    this.tvTempNow = tvTempNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWatchHeartRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWatchHeartRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_watch_heart_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWatchHeartRelativesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that could
    // not be found.
    missingId: {
      id = R.id.cpv_progress;
      CircleProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      id = R.id.iv_bp_temp;
      ImageView ivBpTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivBpTemp == null) {
        break missingId;
      }

      id = R.id.rl_rl_temp_control;
      RelativeLayout rlRlTempControl = ViewBindings.findChildViewById(rootView, id);
      if (rlRlTempControl == null) {
        break missingId;
      }

      id = R.id.tv_temp_now;
      TextView tvTempNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNow == null) {
        break missingId;
      }

      // All four lookups succeeded; rootView must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ItemHomeWatchHeartRelativesBinding((RelativeLayout) rootView, cpvProgress,
          ivBpTemp, rlRlTempControl, tvTempNow);
    }
    // For example, a missing tv_temp_now is reported as "Missing required view with ID:
    // com.velritra.jianao:id/tv_temp_now".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
