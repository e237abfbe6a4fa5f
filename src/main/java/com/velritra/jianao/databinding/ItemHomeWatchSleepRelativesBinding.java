/*
 * Binds the item_home_watch_sleep_relatives layout to a holder for its root LinearLayoutCompat and
 * ten views found beneath it: a CircleProgressView, an ImageView, a RelativeLayout and seven
 * TextViews. inflate builds the tree and hands it to bind, and bind can also take a tree built
 * elsewhere. bind resolves each ID in field order and constructs the holder only when all ten
 * resolve, so any holder guarantees that every public field refers to a view. The root here is a
 * LinearLayoutCompat rather than a RelativeLayout, which getRoot and the cast in bind both rely
 * on.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleProgressView;

public final class ItemHomeWatchSleepRelativesBinding implements ViewBinding {
  /**
   * Its declared type fixes what the layout's root must be; bind casts to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleProgressView cpvProgress;

  @NonNull
  public final ImageView ivBpTemp;

  @NonNull
  public final RelativeLayout rlRlTempControl;

  @NonNull
  public final TextView tvSleepDeep;

  @NonNull
  public final TextView tvSleepDeepWz;

  @NonNull
  public final TextView tvSleepFinish;

  @NonNull
  public final TextView tvSleepFinishWz;

  @NonNull
  public final TextView tvSleepLight;

  @NonNull
  public final TextView tvSleepLightWz;

  @NonNull
  public final TextView tvSleeps;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private ItemHomeWatchSleepRelativesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull ImageView ivBpTemp,
      @NonNull RelativeLayout rlRlTempControl, @NonNull TextView tvSleepDeep,
      @NonNull TextView tvSleepDeepWz, @NonNull TextView tvSleepFinish,
      @NonNull TextView tvSleepFinishWz, @NonNull TextView tvSleepLight,
      @NonNull TextView tvSleepLightWz, @NonNull TextView tvSleeps) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.ivBpTemp = ivBpTemp;
    this.rlRlTempControl = rlRlTempControl;
    this.tvSleepDeep = tvSleepDeep;
    this.tvSleepDeepWz = tvSleepDeepWz;
    this.tvSleepFinish = tvSleepFinish;
    this.tvSleepFinishWz = tvSleepFinishWz;
    this.tvSleepLight = tvSleepLight;
    this.tvSleepLightWz = tvSleepLightWz;
    this.tvSleeps = tvSleeps;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same LinearLayoutCompat that bind received, not a looked-up child.
    return rootView;
  }

  @NonNull
  public static ItemHomeWatchSleepRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no layout params and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWatchSleepRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the root itself rather than parent, which bind
    // needs; attaching is done separately by addView when asked.
    View root = inflater.inflate(R.layout.item_home_watch_sleep_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWatchSleepRelativesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id tracks the lookup in progress so the error path after the block can name it; the seven
    // TextView checks follow the same pattern as the first three.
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

      id = R.id.tv_sleep_deep;
      TextView tvSleepDeep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDeep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_deep_wz;
      TextView tvSleepDeepWz = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDeepWz == null) {
        break missingId;
      }

      id = R.id.tv_sleep_finish;
      TextView tvSleepFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepFinish == null) {
        break missingId;
      }

      id = R.id.tv_sleep_finish_wz;
      TextView tvSleepFinishWz = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepFinishWz == null) {
        break missingId;
      }

      id = R.id.tv_sleep_light;
      TextView tvSleepLight = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLight == null) {
        break missingId;
      }

      id = R.id.tv_sleep_light_wz;
      TextView tvSleepLightWz = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLightWz == null) {
        break missingId;
      }

      id = R.id.tv_sleeps;
      TextView tvSleeps = ViewBindings.findChildViewById(rootView, id);
      if (tvSleeps == null) {
        break missingId;
      }

      // Reached only once all ten views are found; if rootView is not a LinearLayoutCompat, the
      // cast throws ClassCastException.
      return new ItemHomeWatchSleepRelativesBinding((LinearLayoutCompat) rootView, cpvProgress,
          ivBpTemp, rlRlTempControl, tvSleepDeep, tvSleepDeepWz, tvSleepFinish, tvSleepFinishWz,
          tvSleepLight, tvSleepLightWz, tvSleeps);
    }
    // For example, a missing tv_sleeps gives "Missing required view with ID:
    // com.velritra.jianao:id/tv_sleeps". An id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
