/*
 * Binds the item_home_watch_sport_relatives layout to a holder for its root RelativeLayout and six
 * views below it: a CircleProgressView, two ImageViews, a RelativeLayout and two TextViews.
 * Control runs from either inflate overload to bind, which looks the IDs up in field order. bind
 * either returns a fully populated holder or throws for the first ID it cannot find.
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

public final class ItemHomeWatchSportRelativesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView cpvProgress;

  @NonNull
  public final ImageView ivBpTemp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlRlTempControl;

  @NonNull
  public final TextView tvTempNow;

  @NonNull
  public final TextView tvUnit;

  /**
   * bind is the only caller, so every argument here has already passed its null check.
   */
  private ItemHomeWatchSportRelativesBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull ImageView ivBpTemp,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlRlTempControl,
      @NonNull TextView tvTempNow, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.ivBpTemp = ivBpTemp;
    this.ivIcon = ivIcon;
    this.rlRlTempControl = rlRlTempControl;
    this.tvTempNow = tvTempNow;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWatchSportRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWatchSportRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself; attaching, when
    // requested, happens through addView on parent.
    View root = inflater.inflate(R.layout.item_home_watch_sport_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWatchSportRelativesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed check breaks out with id still set to that view's ID; for example, if iv_icon
    // and tv_unit are both absent, iv_icon is reported because it is looked up first.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new ItemHomeWatchSportRelativesBinding((RelativeLayout) rootView, cpvProgress, ivBpTemp,
          ivIcon, rlRlTempControl, tvTempNow, tvUnit);
    }
    // For example, a missing tv_unit is reported as "Missing required view with ID:
    // com.velritra.jianao:id/tv_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
