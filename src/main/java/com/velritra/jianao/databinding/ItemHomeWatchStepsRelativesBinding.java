/*
 * Wraps the item_home_watch_steps_relatives layout in an object that holds its LinearLayoutCompat
 * root and ten required child views as final fields. Callers without a view tree use one of the
 * inflate methods, which build the tree and pass it to bind. Callers that already have the tree
 * call bind directly. bind looks up every child id under the root in a fixed order. It either
 * returns a binding with all fields set or throws NullPointerException naming the first id it
 * could not find, so a constructed instance never holds a null reference.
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

/**
 * The constructor is private, so instances come only from bind, and each field is assigned once
 * and never changes afterwards.
 */
public final class ItemHomeWatchStepsRelativesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleProgressView cpvProgress;

  @NonNull
  public final ImageView ivBpTemp;

  @NonNull
  public final RelativeLayout rlRlTempControl;

  @NonNull
  public final TextView tvStepCalories;

  @NonNull
  public final TextView tvStepCaloriesWz;

  @NonNull
  public final TextView tvStepDistance;

  @NonNull
  public final TextView tvStepDistanceWz;

  @NonNull
  public final TextView tvStepFinish;

  @NonNull
  public final TextView tvStepFinishWz;

  @NonNull
  public final TextView tvSteps;

  private ItemHomeWatchStepsRelativesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull ImageView ivBpTemp,
      @NonNull RelativeLayout rlRlTempControl, @NonNull TextView tvStepCalories,
      @NonNull TextView tvStepCaloriesWz, @NonNull TextView tvStepDistance,
      @NonNull TextView tvStepDistanceWz, @NonNull TextView tvStepFinish,
      @NonNull TextView tvStepFinishWz, @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.ivBpTemp = ivBpTemp;
    this.rlRlTempControl = rlRlTempControl;
    this.tvStepCalories = tvStepCalories;
    this.tvStepCaloriesWz = tvStepCaloriesWz;
    this.tvStepDistance = tvStepDistance;
    this.tvStepDistanceWz = tvStepDistanceWz;
    this.tvStepFinish = tvStepFinish;
    this.tvStepFinishWz = tvStepFinishWz;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWatchStepsRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWatchStepsRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the item's own root rather than the
    // parent; parent is only used for layout params here, and the explicit addView below does any
    // attachment, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_home_watch_steps_relatives, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWatchStepsRelativesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id about to be searched, so a break out of this block
    // leaves id naming the view that was missing.
    missingId: {
      id = R.id.cpv_progress;
      // findChildViewById returns null when no view with this id exists under rootView; a view of
      // another class with this id instead fails with ClassCastException at this assignment.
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

      // Lookups run in field order and the first null ends the block, so if tv_step_calories and
      // tv_steps are both absent, only tv_step_calories is reported.
      id = R.id.tv_step_calories;
      TextView tvStepCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCalories == null) {
        break missingId;
      }

      id = R.id.tv_step_calories_wz;
      TextView tvStepCaloriesWz = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCaloriesWz == null) {
        break missingId;
      }

      id = R.id.tv_step_distance;
      TextView tvStepDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDistance == null) {
        break missingId;
      }

      id = R.id.tv_step_distance_wz;
      TextView tvStepDistanceWz = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDistanceWz == null) {
        break missingId;
      }

      id = R.id.tv_step_finish;
      TextView tvStepFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFinish == null) {
        break missingId;
      }

      id = R.id.tv_step_finish_wz;
      TextView tvStepFinishWz = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFinishWz == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new ItemHomeWatchStepsRelativesBinding((LinearLayoutCompat) rootView, cpvProgress,
          ivBpTemp, rlRlTempControl, tvStepCalories, tvStepCaloriesWz, tvStepDistance,
          tvStepDistanceWz, tvStepFinish, tvStepFinishWz, tvSteps);
    }
    // Turns the recorded numeric id back into its full resource name, in package:type/entry form,
    // so the message identifies which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
