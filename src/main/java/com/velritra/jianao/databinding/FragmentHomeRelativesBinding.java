/*
 * Inflates the fragment_home_relatives layout, or wraps one already inflated, and exposes its root
 * plus two required child views as typed fields. Both inflate overloads finish in bind, so no
 * instance is ever built with a child missing.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public final class FragmentHomeRelativesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PullToLoadView pullToLoadView;

  @NonNull
  public final RelativeLayout rlAdd;

  private FragmentHomeRelativesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PullToLoadView pullToLoadView, @NonNull RelativeLayout rlAdd) {
    this.rootView = rootView;
    this.pullToLoadView = pullToLoadView;
    this.rlAdd = rlAdd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the step below; the parent is passed only so the inflater can
    // build layout params for it, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRelativesBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pullToLoadView;
      PullToLoadView pullToLoadView = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadView == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayoutCompat; any other root type
      // throws ClassCastException.
      return new FragmentHomeRelativesBinding((LinearLayoutCompat) rootView, pullToLoadView, rlAdd);
    }
    // Reached only by a break: with pullToLoadView found but rl_add absent, id still holds
    // R.id.rl_add, so the message names rl_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
