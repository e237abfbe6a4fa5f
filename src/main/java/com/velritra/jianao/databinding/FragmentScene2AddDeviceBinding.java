/*
 * Inflates fragment_scene_2_add_device, or wraps an inflated copy, and keeps its RelativeLayout
 * root with three required children as typed fields. The private constructor is called only from
 * bind, after every lookup has succeeded, so each public field is non-null for the life of the
 * object.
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

public final class FragmentScene2AddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvInfo;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvDesc;

  private FragmentScene2AddDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvInfo, @NonNull ImageView ivAdd, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.ivAdd = ivAdd;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScene2AddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScene2AddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attaching only by hand lets the inflater apply the parent's layout
    // params; callers that set attachToParent must supply that parent.
    View root = inflater.inflate(R.layout.fragment_scene_2_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScene2AddDeviceBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so if both iv_add and tv_desc are
    // absent only iv_add is reported.
    missingId: {
      id = R.id.cv_info;
      RelativeLayout cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout; the lookups above do not check
      // this.
      return new FragmentScene2AddDeviceBinding((RelativeLayout) rootView, cvInfo, ivAdd, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
