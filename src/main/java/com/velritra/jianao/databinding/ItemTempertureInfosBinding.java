/*
 * Binds a record row that shows time, three text values, a report text, a close icon and the view
 * vB. The inflate overloads build the row from the layout, optionally add it to a parent, and pass
 * it to bind. bind searches for the seven children one by one and builds the binding only when all
 * are present. Otherwise it throws a NullPointerException with the full resource name of the first
 * missing child.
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
 * Views of R.layout.item_temperture_infos, one T31 record.
 */
public final class ItemTempertureInfosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View vB;

  /**
   * Private; the argument order matches the lookup order in bind.
   */
  private ItemTempertureInfosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose, @NonNull TextView tvAvg, @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvReport, @NonNull TextView tvTime, @NonNull View vB) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvAvg = tvAvg;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvReport = tvReport;
    this.tvTime = tvTime;
    this.vB = vB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempertureInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempertureInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_temperture_infos, parent, false);
    if (attachToParent) {
      // Added only after inflation, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempertureInfosBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // Seven lookups run in declaration order; an earlier missing child hides any later ones, since
    // only one ID is reported.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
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

      // Reached only when every lookup returned a view; the root is cast to RelativeLayout, which
      // throws ClassCastException for any other root type.
      return new ItemTempertureInfosBinding((RelativeLayout) rootView, icClose, tvAvg, tvMax, tvMin, tvReport, tvTime, vB);
    }
    // For example, if tv_avg and tv_max exist but tv_min does not, the block exits at the tv_min
    // check with id set to R.id.tv_min, and getResourceName turns it into its package:id/tv_min
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
