/*
 * Binds the fragment_bloodpressure layout, whose LinearLayoutCompat root holds one required
 * PullToLoadView. Every way of creating the binding runs through bind, which looks for that child
 * among the root's descendants and throws a NullPointerException naming its id when it is absent.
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

public final class FragmentBloodpressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PullToLoadView pullToLoadView;

  private FragmentBloodpressureBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentBloodpressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller has to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodpressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to attach, because inflate with the attach flag
    // set to true would return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_bloodpressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodpressureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pullToLoadView;
      // The lookup leaves out rootView itself, so a root that carries this id but has no matching
      // descendant still fails.
      PullToLoadView pullToLoadView = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadView == null) {
        break missingId;
      }

      return new FragmentBloodpressureBinding((LinearLayoutCompat) rootView, pullToLoadView);
    }
    // getResourceName returns the full package:type/entry form, so the message reads "Missing
    // required view with ID: " followed by the package and id/pullToLoadView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
