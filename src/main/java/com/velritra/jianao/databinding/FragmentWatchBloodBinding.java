/*
 * Inflates fragment_watch_blood, or binds a view already inflated from it, and returns its
 * LinearLayoutCompat root with the required PullToLoadView child as a typed field. No instance is
 * created unless bind finds that child.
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

public final class FragmentWatchBloodBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PullToLoadView pullToLoadView;

  private FragmentWatchBloodBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentWatchBloodBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers without a container: nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it only decides whether addView runs next,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_watch_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchBloodBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pullToLoadView;
      PullToLoadView pullToLoadView = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadView == null) {
        break missingId;
      }

      return new FragmentWatchBloodBinding((LinearLayoutCompat) rootView, pullToLoadView);
    }
    // Turns the failed id, here always R.id.pullToLoadView, into its full resource name so the
    // exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
