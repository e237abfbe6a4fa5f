/*
 * Binds one purchase record: a LinearLayout root with eight TextViews whose IDs all begin with
 * tv_order_. Callers get it through inflate, which loads the layout and delegates to bind, or
 * through bind on an existing view. bind resolves the eight IDs in a fixed order and builds the
 * binding only when each lookup succeeded.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

/**
 * Views of R.layout.item_purchase_record, one order.
 */
public final class ItemPurchaseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight fields are TextViews, so a layout change that swaps one for another view class
   * surfaces as a ClassCastException in bind rather than as a missing ID.
   */
  @NonNull
  public final TextView tvOrderBuycontent;

  @NonNull
  public final TextView tvOrderBuycycle;

  @NonNull
  public final TextView tvOrderLowtime;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPaycost;

  @NonNull
  public final TextView tvOrderPayodd;

  @NonNull
  public final TextView tvOrderPayway;

  @NonNull
  public final TextView tvOrderPhone;

  private ItemPurchaseRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderBuycontent, @NonNull TextView tvOrderBuycycle, @NonNull TextView tvOrderLowtime, @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPaycost, @NonNull TextView tvOrderPayodd, @NonNull TextView tvOrderPayway, @NonNull TextView tvOrderPhone) {
    this.rootView = rootView;
    this.tvOrderBuycontent = tvOrderBuycontent;
    this.tvOrderBuycycle = tvOrderBuycycle;
    this.tvOrderLowtime = tvOrderLowtime;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPaycost = tvOrderPaycost;
    this.tvOrderPayodd = tvOrderPayodd;
    this.tvOrderPayway = tvOrderPayway;
    this.tvOrderPhone = tvOrderPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, held in the field since construction.
    return rootView;
  }

  @NonNull
  public static ItemPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase_record, parent, false);
    // Requires parent to be non-null, since addView is called on it; the one-argument inflate
    // never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseRecordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // The eight checks follow the constructor's argument order. If tv_order_lowtime and
    // tv_order_phone are both missing, only tv_order_lowtime is reported; once it is added to the
    // layout, the next bind reports tv_order_phone.
    missingId: {
      id = R.id.tv_order_buycontent;
      TextView tvOrderBuycontent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBuycontent == null) {
        break missingId;
      }

      id = R.id.tv_order_buycycle;
      TextView tvOrderBuycycle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBuycycle == null) {
        break missingId;
      }

      id = R.id.tv_order_lowtime;
      TextView tvOrderLowtime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLowtime == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_paycost;
      TextView tvOrderPaycost = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPaycost == null) {
        break missingId;
      }

      id = R.id.tv_order_payodd;
      TextView tvOrderPayodd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayodd == null) {
        break missingId;
      }

      id = R.id.tv_order_payway;
      TextView tvOrderPayway = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayway == null) {
        break missingId;
      }

      id = R.id.tv_order_phone;
      TextView tvOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhone == null) {
        break missingId;
      }

      // All lookups passed. The root is cast last, so a root that is not a LinearLayout is
      // reported only after every ID has been found.
      return new ItemPurchaseRecordBinding((LinearLayout) rootView, tvOrderBuycontent, tvOrderBuycycle, tvOrderLowtime, tvOrderNumber, tvOrderPaycost, tvOrderPayodd, tvOrderPayway, tvOrderPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
