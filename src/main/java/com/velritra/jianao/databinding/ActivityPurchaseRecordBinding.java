/*
 * Wraps the views of R.layout.activity_purchase_record in typed fields. Both inflate methods build
 * the view tree and pass its root to bind, which finds the pull-to-load view and the title bar by
 * id and keeps them with the root. Calling bind directly on a root that is already inflated gives
 * the same result, and fails the same way when a view is missing.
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

public final class ActivityPurchaseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PullToLoadView pullToLoadView;

  @NonNull
  public final TitleBar toolBar;

  private ActivityPurchaseRecordBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, so the parent only supplies layout
    // parameters and root is the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_purchase_record, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseRecordBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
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

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityPurchaseRecordBinding((LinearLayoutCompat) rootView, pullToLoadView,
          toolBar);
    }
    // If pullToLoadView is found but the title bar is not, this gives a name ending in
    // ":id/tool_bar", and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
