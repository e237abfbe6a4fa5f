/*
 * Binds the views of the item_watch_sleep layout to typed fields, so callers can fill in the sleep
 * totals, time and description without their own lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each required child in a fixed order, then either
 * returns an instance holding all of them or throws, naming the first one that is absent. Every
 * reference is final, so a binding stays tied to the one tree it was made from.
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

public final class ItemWatchSleepBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and handed out only by getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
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
  public final TextView tvDeepSleepTotal;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLightSleepTotal;

  @NonNull
  public final TextView tvSleepTotal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vB;

  private ItemWatchSleepBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvBle,
      @NonNull TextView tvDeepSleepTotal, @NonNull TextView tvDesc,
      @NonNull TextView tvLightSleepTotal, @NonNull TextView tvSleepTotal, @NonNull TextView tvTime,
      @NonNull View vB) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.llContent = llContent;
    this.tvBle = tvBle;
    this.tvDeepSleepTotal = tvDeepSleepTotal;
    this.tvDesc = tvDesc;
    this.tvLightSleepTotal = tvLightSleepTotal;
    this.tvSleepTotal = tvSleepTotal;
    this.tvTime = tvTime;
    this.vB = vB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent-derived layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and parent only supplies layout parameters. This keeps bind's argument equal to the
    // item root in both cases.
    View root = inflater.inflate(R.layout.item_watch_sleep, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchSleepBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break out of this labelled block leaves id holding
    // the view that was not found. Lookups stop at the first miss.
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

      id = R.id.tv_deep_sleep_total;
      TextView tvDeepSleepTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepTotal == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep_total;
      TextView tvLightSleepTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleepTotal == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total;
      TextView tvSleepTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotal == null) {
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

      // The root is cast only after every child lookup has succeeded, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than in the missing-view path.
      return new ItemWatchSleepBinding((RelativeLayout) rootView, icClose, llContent, tvBle,
          tvDeepSleepTotal, tvDesc, tvLightSleepTotal, tvSleepTotal, tvTime, vB);
    }
    // For example, if ic_close and ll_content are found but tv_ble is not, id equals R.id.tv_ble.
    // The message then carries that ID's package-qualified resource name, and the six views after
    // it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
