/*
 * Holds typed references to the views of the dialog_device_detail layout, so callers can fill in
 * the device details without repeated lookups. Either inflate method builds the view tree from the
 * layout, may attach it to a parent, and passes the tree's root to bind. bind finds each required
 * child by id in a fixed order and creates the holder through the private constructor. If any
 * required view is absent, bind throws instead of returning a partly filled holder, so every
 * public field is non-null once an instance exists.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

/**
 * 设备详情
 */
public final class DialogDeviceDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, now
   * typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvConnectType;

  @NonNull
  public final TextView tvDetailParams;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSeq;

  @NonNull
  public final TextView tvUnbound;

  @NonNull
  public final TextView tvUseGuide;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor itself does no
   * checking.
   */
  private DialogDeviceDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivDevice, @NonNull LinearLayoutCompat llBottom,
      @NonNull TitleBar toolBar, @NonNull TextView tvConnectType,
      @NonNull TextView tvDetailParams, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceType, @NonNull TextView tvRemark, @NonNull TextView tvSeq,
      @NonNull TextView tvUnbound, @NonNull TextView tvUseGuide) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.llBottom = llBottom;
    this.toolBar = toolBar;
    this.tvConnectType = tvConnectType;
    this.tvDetailParams = tvDetailParams;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvRemark = tvRemark;
    this.tvSeq = tvSeq;
    this.tvUnbound = tvUnbound;
    this.tvUseGuide = tvUseGuide;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is false
    // here and done by addView below, so bind receives the inflated root rather than the parent
    // that inflate would return when attaching. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceDetailBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still holds
    // the id that failed. The lookups run in a fixed order and stop at the first missing view.
    int id;
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_connect_type;
      TextView tvConnectType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectType == null) {
        break missingId;
      }

      id = R.id.tv_detail_params;
      TextView tvDetailParams = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailParams == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      TextView tvSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvSeq == null) {
        break missingId;
      }

      id = R.id.tv_unbound;
      TextView tvUnbound = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbound == null) {
        break missingId;
      }

      id = R.id.tv_use_guide;
      TextView tvUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGuide == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the bound view to be a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new DialogDeviceDetailBinding((LinearLayoutCompat) rootView, ivDevice, llBottom,
          toolBar, tvConnectType, tvDetailParams, tvDeviceName, tvDeviceType, tvRemark, tvSeq,
          tvUnbound, tvUseGuide);
    }
    // Turns the failing id into its full resource name for the message. For example, if tv_remark
    // is absent, the first seven lookups pass and the message ends in id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
