/*
 * Binds the item_home_watch_oxygen_relatives layout: it wraps the root RelativeLayout and holds
 * references to a CircleProgressView, an ImageView, a nested RelativeLayout and a TextView that
 * live under it. The entry points form one path: the one-argument inflate calls the three-argument
 * inflate, which inflates the layout and calls bind. bind then does the ID lookups and creates the
 * instance.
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

public final class ItemHomeWatchOxygenRelativesBinding implements ViewBinding {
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
   * Stores references only and does no lookups or checks of its own, which is why it is private
   * and reached only through bind.
   */
  private ItemHomeWatchOxygenRelativesBinding(@NonNull RelativeLayout rootView,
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
  public static ItemHomeWatchOxygenRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWatchOxygenRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than passed to the inflater, so the
    // inflater returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_home_watch_oxygen_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWatchOxygenRelativesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks proceed in field order; one failed lookup skips every later lookup and the
    // constructor.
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

      // The cast assumes the inflated root is a RelativeLayout, matching getRoot's return type.
      return new ItemHomeWatchOxygenRelativesBinding((RelativeLayout) rootView, cpvProgress,
          ivBpTemp, rlRlTempControl, tvTempNow);
    }
    // For example, a missing rl_rl_temp_control is reported as "Missing required view with ID:
    // com.velritra.jianao:id/rl_rl_temp_control".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
