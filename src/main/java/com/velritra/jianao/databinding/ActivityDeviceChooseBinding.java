/*
 * Binds the activity_device_choose layout to typed references for its root container, a
 * pull-to-load list and a title bar. inflate builds the layout and calls bind. bind uses the root
 * itself as llContailer and searches only for the other two views, throwing for the first one not
 * found.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public final class ActivityDeviceChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llContailer;

  @NonNull
  public final PullToLoadView pullToLoadView;

  @NonNull
  public final TitleBar toolBar;

  private ActivityDeviceChooseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContailer, @NonNull PullToLoadView pullToLoadView,
      @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.llContailer = llContailer;
    this.pullToLoadView = pullToLoadView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is used as llContailer, so this view needs no lookup and can never be the
      // missing one. If the root is not a LinearLayoutCompat, the cast throws ClassCastException.
      LinearLayoutCompat llContailer = (LinearLayoutCompat) rootView;

      id = R.id.pullToLoadView;
      PullToLoadView pullToLoadView = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding root and as llContailer, so both refer to the
      // same view.
      return new ActivityDeviceChooseBinding((LinearLayoutCompat) rootView, llContailer,
          pullToLoadView, toolBar);
    }
    // id here is either R.id.pullToLoadView or R.id.tool_bar, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
