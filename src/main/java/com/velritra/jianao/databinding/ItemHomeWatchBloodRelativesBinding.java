/*
 * Binds the item_home_watch_blood_relatives layout to a typed holder whose fields point at its
 * root RelativeLayout and nine views beneath it. Callers either hand an already inflated view to
 * bind, or call inflate, which inflates the layout and then delegates to bind. bind looks each ID
 * up beneath the root in a fixed order and builds the holder only when every lookup succeeds. A
 * layout change that drops or renames one of these IDs therefore fails at bind time rather than
 * later, at a field access.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleProgressView;

public final class ItemHomeWatchBloodRelativesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type matches the cast in bind, so the layout's
   * root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView cpvProgress;

  @NonNull
  public final CircleProgressView cpvProgressInner;

  @NonNull
  public final LinearLayoutCompat rlMode1;

  @NonNull
  public final TextView tvBloodDbp;

  @NonNull
  public final TextView tvBloodSbp;

  @NonNull
  public final TextView tvSsyUnit;

  @NonNull
  public final TextView tvSsyWz;

  @NonNull
  public final TextView tvSzyUnit;

  @NonNull
  public final TextView tvSzyWz;

  /**
   * Private, so bind is the only way to get an instance, and each argument it passes has already
   * been checked for null.
   */
  private ItemHomeWatchBloodRelativesBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull CircleProgressView cpvProgressInner,
      @NonNull LinearLayoutCompat rlMode1, @NonNull TextView tvBloodDbp,
      @NonNull TextView tvBloodSbp, @NonNull TextView tvSsyUnit, @NonNull TextView tvSsyWz,
      @NonNull TextView tvSzyUnit, @NonNull TextView tvSzyWz) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.cpvProgressInner = cpvProgressInner;
    this.rlMode1 = rlMode1;
    this.tvBloodDbp = tvBloodDbp;
    this.tvBloodSbp = tvBloodSbp;
    this.tvSsyUnit = tvSsyUnit;
    this.tvSsyWz = tvSsyWz;
    this.tvSzyUnit = tvSzyUnit;
    this.tvSzyWz = tvSzyWz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWatchBloodRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWatchBloodRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, and it returns the root itself rather than parent; attaching, if asked
    // for, happens on the next line through addView.
    View root = inflater.inflate(R.layout.item_home_watch_blood_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWatchBloodRelativesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from any check jumps past the return to the error path below, with id still holding
    // the ID whose lookup failed.
    missingId: {
      id = R.id.cpv_progress;
      CircleProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      id = R.id.cpv_progress_inner;
      CircleProgressView cpvProgressInner = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgressInner == null) {
        break missingId;
      }

      id = R.id.rl_mode_1;
      LinearLayoutCompat rlMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode1 == null) {
        break missingId;
      }

      id = R.id.tv_blood_dbp;
      TextView tvBloodDbp = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodDbp == null) {
        break missingId;
      }

      id = R.id.tv_blood_sbp;
      TextView tvBloodSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSbp == null) {
        break missingId;
      }

      id = R.id.tv_ssy_unit;
      TextView tvSsyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSsyUnit == null) {
        break missingId;
      }

      id = R.id.tv_ssy_wz;
      TextView tvSsyWz = ViewBindings.findChildViewById(rootView, id);
      if (tvSsyWz == null) {
        break missingId;
      }

      id = R.id.tv_szy_unit;
      TextView tvSzyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSzyUnit == null) {
        break missingId;
      }

      id = R.id.tv_szy_wz;
      TextView tvSzyWz = ViewBindings.findChildViewById(rootView, id);
      if (tvSzyWz == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemHomeWatchBloodRelativesBinding((RelativeLayout) rootView, cpvProgress,
          cpvProgressInner, rlMode1, tvBloodDbp, tvBloodSbp, tvSsyUnit, tvSsyWz, tvSzyUnit,
          tvSzyWz);
    }
    // For example, a missing tv_szy_wz gives "Missing required view with ID:
    // com.velritra.jianao:id/tv_szy_wz". getResourceName throws Resources.NotFoundException instead
    // if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
