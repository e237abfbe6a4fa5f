/*
 * Binds the activity_my_share layout to typed fields. Either inflate overload inflates the layout
 * and passes the root to bind, which resolves the pull-to-load list and the title bar by ID. It
 * stops at the first ID it cannot find and throws an exception naming it. A successful bind always
 * holds both views plus the LinearLayoutCompat root.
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

public final class ActivityMyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PullToLoadView pullToLoadView;

  @NonNull
  public final TitleBar toolBar;

  private ActivityMyShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PullToLoadView pullToLoadView, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.pullToLoadView = pullToLoadView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here by hand rather than by the inflater. Passing true requires a non-null
   * parent, because parent.addView is called directly.
   */
  @NonNull
  public static ActivityMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShareBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id equal to the first
    // absent view. If pullToLoadView is missing, tool_bar is never looked up.
    missingId: {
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

      // The root is cast without a check, so a layout whose top element is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new ActivityMyShareBinding((LinearLayoutCompat) rootView, pullToLoadView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
