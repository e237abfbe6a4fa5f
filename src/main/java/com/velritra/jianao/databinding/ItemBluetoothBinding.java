/*
 * Gives typed access to the views of the item_bluetooth layout: a RelativeLayout root with one
 * ImageView and two TextViews. The inflate overloads inflate the layout and hand its root to bind.
 * bind looks up iv_piv, tv_mac and tv_name in that order and builds the holder only when all three
 * are found, throwing a NullPointerException that names the first missing ID.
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

public final class ItemBluetoothBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPiv;

  /**
   * This is not a separate child: bind assigns the root view itself, so this field and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout mavContailer;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  private ItemBluetoothBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPiv,
      @NonNull RelativeLayout mavContailer, @NonNull TextView tvMac, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPiv = ivPiv;
    this.mavContailer = mavContailer;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_piv;
      ImageView ivPiv = ViewBindings.findChildViewById(rootView, id);
      if (ivPiv == null) {
        break missingId;
      }

      // This cast runs after iv_piv is found, so a layout missing iv_piv reports that ID first.
      // Otherwise, a root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout mavContailer = (RelativeLayout) rootView;

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBluetoothBinding((RelativeLayout) rootView, ivPiv, mavContailer, tvMac, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
