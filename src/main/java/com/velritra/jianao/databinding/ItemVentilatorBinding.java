/*
 * Binds a ventilator record row of ten children: a close icon, eight text views for title, time
 * and values, and the view vB. inflate creates the tree from the layout and hands it to bind. bind
 * looks up the ten children one after another and builds the binding only when every lookup
 * succeeds. On the first miss it converts the failing ID to its resource name and throws a
 * NullPointerException.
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

/**
 * Views of R.layout.item_ventilator, one ventilator record.
 */
public final class ItemVentilatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvAhiValue;

  @NonNull
  public final TextView tvAvgLeakValue;

  @NonNull
  public final TextView tvAvgPressureValue;

  @NonNull
  public final TextView tvCheckDateValue;

  @NonNull
  public final TextView tvRrValue;

  @NonNull
  public final TextView tvTherapyMinutesValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, not a TextView; only View methods apply without a cast.
   */
  @NonNull
  public final View vB;

  /**
   * Private; parameters follow the same order as the lookups in bind, which is the only caller.
   */
  private ItemVentilatorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose, @NonNull TextView tvAhiValue, @NonNull TextView tvAvgLeakValue, @NonNull TextView tvAvgPressureValue, @NonNull TextView tvCheckDateValue, @NonNull TextView tvRrValue, @NonNull TextView tvTherapyMinutesValue, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vB) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvAhiValue = tvAhiValue;
    this.tvAvgLeakValue = tvAvgLeakValue;
    this.tvAvgPressureValue = tvAvgPressureValue;
    this.tvCheckDateValue = tvCheckDateValue;
    this.tvRrValue = tvRrValue;
    this.tvTherapyMinutesValue = tvTherapyMinutesValue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vB = vB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVentilatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVentilatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the row root; passing parent still lets its type
    // resolve the root's layout params.
    View root = inflater.inflate(R.layout.item_ventilator, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVentilatorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // Each of the ten steps assigns id before searching, so a break leaves id naming exactly the
    // child that failed.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // Each value view is a separate required lookup; removing one from the layout makes every
      // bind call fail.
      id = R.id.tv_ahi_value;
      TextView tvAhiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAhiValue == null) {
        break missingId;
      }

      id = R.id.tv_avg_leak_value;
      TextView tvAvgLeakValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgLeakValue == null) {
        break missingId;
      }

      id = R.id.tv_avg_pressure_value;
      TextView tvAvgPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPressureValue == null) {
        break missingId;
      }

      id = R.id.tv_check_date_value;
      TextView tvCheckDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDateValue == null) {
        break missingId;
      }

      id = R.id.tv_rr_value;
      TextView tvRrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRrValue == null) {
        break missingId;
      }

      id = R.id.tv_therapy_minutes_value;
      TextView tvTherapyMinutesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTherapyMinutesValue == null) {
        break missingId;
      }

      // tv_time and tv_title are checked after all value views, so a layout missing both a value
      // view and tv_time reports the value view first.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_b;
      View vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ItemVentilatorBinding((RelativeLayout) rootView, icClose, tvAhiValue, tvAvgLeakValue, tvAvgPressureValue, tvCheckDateValue, tvRrValue, tvTherapyMinutesValue, tvTime, tvTitle, vB);
    }
    // For example, if the first five views exist but tv_therapy_minutes_value does not, id is
    // R.id.tv_therapy_minutes_value and the message ends with its full package:id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
