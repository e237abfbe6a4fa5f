/*
 * Binds a watch blood-pressure row with a close icon, two value texts, a description, a time and
 * the view vB. inflate builds the row from the layout and passes it to bind, which is the only
 * route to the private constructor. bind checks six children in a set order and either returns a
 * binding with all fields set or throws a NullPointerException naming the first missing ID.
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
 * Views of R.layout.item_watch_blood, one watch blood-pressure record.
 */
public final class ItemWatchBloodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvDbp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSbp;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain View type; cast if a more specific widget is needed.
   */
  @NonNull
  public final View vB;

  /**
   * Private; arguments arrive in the same order bind looks them up.
   */
  private ItemWatchBloodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose, @NonNull TextView tvDbp, @NonNull TextView tvDesc, @NonNull TextView tvSbp, @NonNull TextView tvTime, @NonNull View vB) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvDbp = tvDbp;
    this.tvDesc = tvDesc;
    this.tvSbp = tvSbp;
    this.tvTime = tvTime;
    this.vB = vB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchBloodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the row root even when attaching.
    View root = inflater.inflate(R.layout.item_watch_blood, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchBloodBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // A miss at any step breaks out to the error code, so later children are not searched.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_dbp;
      TextView tvDbp = ViewBindings.findChildViewById(rootView, id);
      if (tvDbp == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sbp;
      TextView tvSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvSbp == null) {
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

      // All six children were found; the root cast requires a RelativeLayout.
      return new ItemWatchBloodBinding((RelativeLayout) rootView, icClose, tvDbp, tvDesc, tvSbp, tvTime, vB);
    }
    // For example, with ic_close and tv_dbp present but tv_desc missing, id is R.id.tv_desc and
    // its resource name is reported even if tv_sbp is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
