/*
 * Holds typed references to the nine required views of the activity_bound_device layout: two text
 * inputs, a device image, a container, several labels, a submit button and a title bar. inflate
 * creates the layout and passes its root to bind, and bind finds each view by id in declaration
 * order. When every view is present, bind builds the binding through the private constructor.
 * Otherwise it throws a NullPointerException naming the first id that was not found, so a partial
 * binding never exists.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class ActivityBoundDeviceBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSeq;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, which passes it only views it has found.
   */
  private ActivityBoundDeviceBinding(@NonNull RelativeLayout rootView, @NonNull EditText etRemark,
      @NonNull EditText etSeq, @NonNull ImageView ivDevice, @NonNull LinearLayoutCompat llContent,
      @NonNull OperationButton obSubmit, @NonNull TitleBar toolBar, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceType, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etSeq = etSeq;
    this.ivDevice = ivDevice;
    this.llContent = llContent;
    this.obSubmit = obSubmit;
    this.toolBar = toolBar;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to inflate, so attaching happens only through the addView call below.
    // That means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bound_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoundDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so whichever lookup fails leaves id pointing at it. With
    // ll_content absent, et_remark, et_seq and iv_device are found first and id ends as
    // R.id.ll_content; the remaining five views are never searched.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_seq;
      EditText etSeq = ViewBindings.findChildViewById(rootView, id);
      if (etSeq == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // All nine views were found here; the cast requires the root to be a RelativeLayout and
      // throws ClassCastException otherwise.
      return new ActivityBoundDeviceBinding((RelativeLayout) rootView, etRemark, etSeq, ivDevice,
          llContent, obSubmit, toolBar, tvDeviceName, tvDeviceType, tvSearch);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
