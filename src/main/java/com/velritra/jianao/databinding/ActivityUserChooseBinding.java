/*
 * Binds the activity_user_choose layout to a LinearLayoutCompat root, a pull-to-load list and a
 * title bar. The inflate overloads parse the layout and delegate to bind. bind finds both child
 * views by id and constructs the binding, or throws naming the missing one. Fields are final and
 * set only by the private constructor.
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

public final class ActivityUserChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PullToLoadView pullToLoadView;

  @NonNull
  public final TitleBar toolBar;

  private ActivityUserChooseBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityUserChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false, which bind relies on. addView below
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChooseBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup returned null; id then holds that view's id for the
    // error message. pullToLoadView is tried before tool_bar.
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

      // This cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityUserChooseBinding((LinearLayoutCompat) rootView, pullToLoadView,
          toolBar);
    }
    // A missing tool_bar gives a name such as "com.velritra.jianao:id/tool_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
