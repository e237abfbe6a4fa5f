/*
 * Maps the fragment_watch_steps layout onto a typed holder whose root is a LinearLayoutCompat with
 * one PullToLoadView inside. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves the child by ID and builds the holder, throwing when that child is absent.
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
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public final class FragmentWatchStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the view bind found under R.id.pullToLoadView; a holder is never built without it.
   */
  @NonNull
  public final PullToLoadView pullToLoadView;

  private FragmentWatchStepsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PullToLoadView pullToLoadView) {
    this.rootView = rootView;
    this.pullToLoadView = pullToLoadView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params. The
    // view joins the parent only through the addView below.
    View root = inflater.inflate(R.layout.fragment_watch_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchStepsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.pullToLoadView;
      PullToLoadView pullToLoadView = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat; otherwise this cast throws a
      // ClassCastException even though the child lookup succeeded.
      return new FragmentWatchStepsBinding((LinearLayoutCompat) rootView, pullToLoadView);
    }
    // The break leaves id set to the missing view's ID, which getResourceName converts to a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
