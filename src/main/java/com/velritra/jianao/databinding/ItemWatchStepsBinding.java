/*
 * Gives typed access to the views of the item_watch_steps layout, among them the step count,
 * distance and calorie text views. inflate creates the tree, optionally adds it to a parent, and
 * always finishes through bind. bind looks up nine required children beneath the root in the order
 * listed and returns a binding only if every one is present; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemWatchStepsBinding implements ViewBinding {
  /**
   * This field holds the same view that bind was given, cast to RelativeLayout, and getRoot hands
   * it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vB;

  private ItemWatchStepsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvBle, @NonNull TextView tvCal,
      @NonNull TextView tvDesc, @NonNull TextView tvDistance, @NonNull TextView tvSteps,
      @NonNull TextView tvTime, @NonNull View vB) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.llContent = llContent;
    this.tvBle = tvBle;
    this.tvCal = tvCal;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvSteps = tvSteps;
    this.tvTime = tvTime;
    this.vB = vB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the returned root
    // has no parent and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root and not the parent.
    // That is the view bind must search, and addView below then attaches it when requested.
    View root = inflater.inflate(R.layout.item_watch_steps, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchStepsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so leaving the block by break keeps the ID of the
    // view that was not found. For example, if tv_distance is missing after the first five lookups
    // succeed, id ends as R.id.tv_distance and tv_steps, tv_time and v_b are not looked up.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = ViewBindings.findChildViewById(rootView, id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_b;
      View vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a layout whose root is not a RelativeLayout
      // reaches this line before failing with ClassCastException.
      return new ItemWatchStepsBinding((RelativeLayout) rootView, icClose, llContent, tvBle, tvCal,
          tvDesc, tvDistance, tvSteps, tvTime, vB);
    }
    // The resource name of the stored ID makes the exception message identify the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
