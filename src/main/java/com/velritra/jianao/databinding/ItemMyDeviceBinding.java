/*
 * Holds the views of one device-list row: an ImageView, three TextViews and an inner
 * RelativeLayout. A row can be made with inflate, passing the list container as parent so its
 * layout params apply, or an existing row view can be wrapped with bind. bind resolves the five
 * IDs in order and either returns a binding with all of them or throws, naming the first missing
 * one.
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
 * Views of R.layout.item_my_device, one row of the device list.
 */
public final class ItemMyDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPiv;

  /**
   * mcvDevice is a RelativeLayout inside the RelativeLayout root, so getRoot and mcvDevice return
   * different views.
   */
  @NonNull
  public final RelativeLayout mcvDevice;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  private ItemMyDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPiv, @NonNull RelativeLayout mcvDevice, @NonNull TextView tvBlue, @NonNull TextView tvMac, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPiv = ivPiv;
    this.mcvDevice = mcvDevice;
    this.tvBlue = tvBlue;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the container with attachToParent false gives the root the container's layout params
   * while leaving it to the caller to add the row.
   */
  @NonNull
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDeviceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_piv;
      ImageView ivPiv = ViewBindings.findChildViewById(rootView, id);
      if (ivPiv == null) {
        break missingId;
      }

      // Unlike the other fields, mcv_device is looked up as a RelativeLayout, so the layout
      // element must be that class or a subclass, or the assignment fails with ClassCastException.
      id = R.id.mcv_device;
      RelativeLayout mcvDevice = ViewBindings.findChildViewById(rootView, id);
      if (mcvDevice == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      // tv_name is the last check, so a row missing only its name text fails after the four
      // earlier lookups have succeeded.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMyDeviceBinding((RelativeLayout) rootView, ivPiv, mcvDevice, tvBlue, tvMac, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
