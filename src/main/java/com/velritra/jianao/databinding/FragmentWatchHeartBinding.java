/*
 * Inflates fragment_watch_heart, or wraps a view inflated from it, and keeps its
 * LinearLayoutCompat root and required PullToLoadView as fields. Callers reach an instance only
 * through bind, which throws NullPointerException if the child is absent.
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

public final class FragmentWatchHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PullToLoadView pullToLoadView;

  private FragmentWatchHeartBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentWatchHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed for its layout params, and the optional
    // addView that follows needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_watch_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchHeartBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // This id is the only candidate for the error message, being the one lookup in the block.
      id = R.id.pullToLoadView;
      PullToLoadView pullToLoadView = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadView == null) {
        break missingId;
      }

      return new FragmentWatchHeartBinding((LinearLayoutCompat) rootView, pullToLoadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
