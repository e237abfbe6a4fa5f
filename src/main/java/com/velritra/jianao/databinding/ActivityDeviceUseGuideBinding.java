/*
 * Binds the activity_device_use_guide layout to a title bar and a content TextView under a
 * LinearLayoutCompat root. inflate creates the layout and delegates to bind. bind finds both views
 * by id and returns the binding, or throws naming the first id it could not find.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

public final class ActivityDeviceUseGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvContent;

  private ActivityDeviceUseGuideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TitleBar toolBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. With attachToParent true, addView adds the root to parent, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_device_use_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUseGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tool_bar is looked up before tv_content, so when both are missing only R.id.tool_bar is
    // reported.
    missingId: {
      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityDeviceUseGuideBinding((LinearLayoutCompat) rootView, toolBar, tvContent);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
