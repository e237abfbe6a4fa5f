/*
 * Binds the item_home_twt_relatives layout, a LinearLayoutCompat root with ten child views found
 * by ID. Four of those IDs (cpv_progress, iv_bp_temp, rl_rl_temp_control, tv_temp_now) are the
 * same R.id constants used by the item_home_twj_relatives binding, while this layout adds six more
 * text views. Both inflate overloads end in bind, which fills every field or throws naming the
 * first ID not found. The constructor is private, so inflate and bind are the only ways in.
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

public final class ItemHomeTwtRelativesBinding implements ViewBinding {
  /**
   * Unlike the bindings whose root is a RelativeLayout, this root is a LinearLayoutCompat, and
   * getRoot returns that narrower type.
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
  public final TextView tvMb;

  @NonNull
  public final TextView tvMbWz;

  @NonNull
  public final TextView tvSsy;

  @NonNull
  public final TextView tvSsyWz;

  @NonNull
  public final TextView tvSzy;

  @NonNull
  public final TextView tvSzyWz;

  @NonNull
  public final TextView tvTempNow;

  private ItemHomeTwtRelativesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull ImageView ivBpTemp,
      @NonNull RelativeLayout rlRlTempControl, @NonNull TextView tvMb, @NonNull TextView tvMbWz,
      @NonNull TextView tvSsy, @NonNull TextView tvSsyWz, @NonNull TextView tvSzy,
      @NonNull TextView tvSzyWz, @NonNull TextView tvTempNow) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.ivBpTemp = ivBpTemp;
    this.rlRlTempControl = rlRlTempControl;
    this.tvMb = tvMb;
    this.tvMbWz = tvMbWz;
    this.tvSsy = tvSsy;
    this.tvSsyWz = tvSsyWz;
    this.tvSzy = tvSzy;
    this.tvSzyWz = tvSzyWz;
    this.tvTempNow = tvTempNow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTwtRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params go unresolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTwtRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent's layout params are still applied, while attaching
    // stays under the flag below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_home_twt_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTwtRelativesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id set to the first view not found.
    // For example, if tv_ssy_wz is absent, the six earlier lookups succeed, id stays
    // R.id.tv_ssy_wz, and tv_szy, tv_szy_wz and tv_temp_now are not searched. Changing the step
    // order changes which ID the exception reports.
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

      id = R.id.tv_mb;
      TextView tvMb = ViewBindings.findChildViewById(rootView, id);
      if (tvMb == null) {
        break missingId;
      }

      id = R.id.tv_mb_wz;
      TextView tvMbWz = ViewBindings.findChildViewById(rootView, id);
      if (tvMbWz == null) {
        break missingId;
      }

      id = R.id.tv_ssy;
      TextView tvSsy = ViewBindings.findChildViewById(rootView, id);
      if (tvSsy == null) {
        break missingId;
      }

      id = R.id.tv_ssy_wz;
      TextView tvSsyWz = ViewBindings.findChildViewById(rootView, id);
      if (tvSsyWz == null) {
        break missingId;
      }

      id = R.id.tv_szy;
      TextView tvSzy = ViewBindings.findChildViewById(rootView, id);
      if (tvSzy == null) {
        break missingId;
      }

      id = R.id.tv_szy_wz;
      TextView tvSzyWz = ViewBindings.findChildViewById(rootView, id);
      if (tvSzyWz == null) {
        break missingId;
      }

      id = R.id.tv_temp_now;
      TextView tvTempNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNow == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; a layout with any other
      // root type fails here with ClassCastException.
      return new ItemHomeTwtRelativesBinding((LinearLayoutCompat) rootView, cpvProgress, ivBpTemp,
          rlRlTempControl, tvMb, tvMbWz, tvSsy, tvSsyWz, tvSzy, tvSzyWz, tvTempNow);
    }
    // Reached only through a break, where getResourceName converts the saved numeric ID into its
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
