/*
 * Ties the views of the item_watch_sport layout, including the bpm and calorie text views, to
 * final fields of one binding object. The inflate overloads create the view tree and hand it to
 * bind. bind checks eight required children in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first absent ID. getRoot returns the same
 * RelativeLayout that bind received.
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

public final class ItemWatchSportBinding implements ViewBinding {
  /**
   * The private root reference is reachable only through getRoot.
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
  public final TextView tvBpm;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vB;

  private ItemWatchSportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvBle, @NonNull TextView tvBpm,
      @NonNull TextView tvCal, @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull View vB) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.llContent = llContent;
    this.tvBle = tvBle;
    this.tvBpm = tvBpm;
    this.tvCal = tvCal;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.vB = vB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the item root itself. Attaching is done
    // separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_watch_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchSportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example, a
    // layout lacking tv_cal but holding the four views before it reports tv_cal and skips tv_desc,
    // tv_time and v_b.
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

      id = R.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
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

      // The root is cast last, so a root that is not a RelativeLayout surfaces as
      // ClassCastException only when all eight children exist.
      return new ItemWatchSportBinding((RelativeLayout) rootView, icClose, llContent, tvBle, tvBpm,
          tvCal, tvDesc, tvTime, vB);
    }
    // getResourceName turns the failing integer ID into its package-qualified name, so the error
    // points at the layout entry rather than at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
