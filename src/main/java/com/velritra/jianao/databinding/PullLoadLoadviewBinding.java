/*
 * Turns the pull_load_loadview layout into an object with one final field per view: a FrameLayout
 * root holding a ProgressBar, a RecyclerView and a MySwipeRefreshLayout. inflate builds the tree
 * and hands its root to bind. bind resolves the children by id and stops at the first missing one
 * with a NullPointerException that names it. Otherwise it returns a binding whose getRoot and
 * rootContainer are the same FrameLayout.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.pulltoloadview.MySwipeRefreshLayout;

public final class PullLoadLoadviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  private PullLoadLoadviewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootContainer,
      @NonNull MySwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullLoadLoadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullLoadLoadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, so bind receives the view
    // it later casts to FrameLayout.
    View root = inflater.inflate(R.layout.pull_load_loadview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullLoadLoadviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as rootContainer without an id lookup. If it is not a FrameLayout, this
      // throws ClassCastException instead of the missing-view error, before swipeRefreshLayout is
      // even checked.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.swipeRefreshLayout;
      // findChildViewById only searches below the root, so this view has to be a descendant of the
      // FrameLayout, not the root itself.
      MySwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new PullLoadLoadviewBinding((FrameLayout) rootView, progressBar, recyclerView,
          rootContainer, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
