/*
 * Wraps the item_home_xyj_relatives layout in an object holding its LinearLayoutCompat root, two
 * CircleProgressView children and nine TextView children. The inflate methods create the view tree
 * and pass it to bind. bind resolves all eleven ids under the root in declaration order and
 * returns a binding only when every one is present. Otherwise it throws NullPointerException
 * carrying the resource name of the first missing id, so callers can read any field without a null
 * check.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleProgressView;

/**
 * Only bind can create an instance, since the constructor is private; the public fields are final
 * and set exactly once.
 */
public final class ItemHomeXyjRelativesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleProgressView cpvProgress;

  /**
   * A second CircleProgressView with its own id, cpv_progress_inner, so it is located and set
   * independently of cpvProgress.
   */
  @NonNull
  public final CircleProgressView cpvProgressInner;

  @NonNull
  public final TextView tvMb;

  @NonNull
  public final TextView tvMbUnit;

  @NonNull
  public final TextView tvMbWz;

  @NonNull
  public final TextView tvMmhgH;

  @NonNull
  public final TextView tvMmhgL;

  @NonNull
  public final TextView tvSsyUnit;

  @NonNull
  public final TextView tvSsyWz;

  @NonNull
  public final TextView tvSzyUnit;

  @NonNull
  public final TextView tvSzyWz;

  private ItemHomeXyjRelativesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull CircleProgressView cpvProgressInner,
      @NonNull TextView tvMb, @NonNull TextView tvMbUnit, @NonNull TextView tvMbWz,
      @NonNull TextView tvMmhgH, @NonNull TextView tvMmhgL, @NonNull TextView tvSsyUnit,
      @NonNull TextView tvSsyWz, @NonNull TextView tvSzyUnit, @NonNull TextView tvSzyWz) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.cpvProgressInner = cpvProgressInner;
    this.tvMb = tvMb;
    this.tvMbUnit = tvMbUnit;
    this.tvMbWz = tvMbWz;
    this.tvMmhgH = tvMmhgH;
    this.tvMmhgL = tvMmhgL;
    this.tvSsyUnit = tvSsyUnit;
    this.tvSsyWz = tvSsyWz;
    this.tvSzyUnit = tvSzyUnit;
    this.tvSzyWz = tvSzyWz;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeXyjRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a container before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeXyjRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root rather than the parent while still using parent
    // for layout params; the explicit addView below handles attachment.
    View root = inflater.inflate(R.layout.item_home_xyj_relatives, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeXyjRelativesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the id currently being looked up, so after a break it identifies the missing view
    // for the message below.
    missingId: {
      id = R.id.cpv_progress;
      CircleProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      id = R.id.cpv_progress_inner;
      // A view with this id that is not a CircleProgressView causes a ClassCastException at this
      // assignment rather than a null result.
      CircleProgressView cpvProgressInner = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgressInner == null) {
        break missingId;
      }

      id = R.id.tv_mb;
      TextView tvMb = ViewBindings.findChildViewById(rootView, id);
      if (tvMb == null) {
        break missingId;
      }

      id = R.id.tv_mb_unit;
      TextView tvMbUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMbUnit == null) {
        break missingId;
      }

      id = R.id.tv_mb_wz;
      TextView tvMbWz = ViewBindings.findChildViewById(rootView, id);
      if (tvMbWz == null) {
        break missingId;
      }

      // Example: if the first five views exist but tv_mmhg_h is absent, the break leaves id as
      // R.id.tv_mmhg_h; tv_mmhg_l and the later ids are never searched, so only the first gap is
      // reported.
      id = R.id.tv_mmhg_h;
      TextView tvMmhgH = ViewBindings.findChildViewById(rootView, id);
      if (tvMmhgH == null) {
        break missingId;
      }

      id = R.id.tv_mmhg_l;
      TextView tvMmhgL = ViewBindings.findChildViewById(rootView, id);
      if (tvMmhgL == null) {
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

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the layout's root is not a LinearLayoutCompat.
      return new ItemHomeXyjRelativesBinding((LinearLayoutCompat) rootView, cpvProgress,
          cpvProgressInner, tvMb, tvMbUnit, tvMbWz, tvMmhgH, tvMmhgL, tvSsyUnit, tvSsyWz, tvSzyUnit,
          tvSzyWz);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // names the absent element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
