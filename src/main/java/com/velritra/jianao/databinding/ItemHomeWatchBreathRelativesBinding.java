/*
 * Binds the item_home_watch_breath_relatives layout to a holder with its root RelativeLayout and
 * four views beneath it: a CircleProgressView, an ImageView, a RelativeLayout and a TextView. Both
 * inflate overloads end in bind, which finds each ID beneath the root in field order. It returns a
 * holder only when all four are present; otherwise it throws, naming the first missing ID.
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

public final class ItemHomeWatchBreathRelativesBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after confirming every view is non-null, so each public field refers to
   * a view inside rootView's tree.
   */
  private ItemHomeWatchBreathRelativesBinding(@NonNull RelativeLayout rootView,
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
  public static ItemHomeWatchBreathRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWatchBreathRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the root itself; addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.item_home_watch_breath_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWatchBreathRelativesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in field order, so if several IDs are missing, only the first of cpv_progress,
    // iv_bp_temp, rl_rl_temp_control and tv_temp_now is reported.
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

      // The cast requires the layout's root view to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ItemHomeWatchBreathRelativesBinding((RelativeLayout) rootView, cpvProgress,
          ivBpTemp, rlRlTempControl, tvTempNow);
    }
    // For example, a missing iv_bp_temp is reported as "Missing required view with ID:
    // com.velritra.jianao:id/iv_bp_temp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
