/*
 * Turns the pull_load_empty_view layout into an object with one final field per child: a
 * RelativeLayout root holding a Button, an ImageView and a TextView. Callers then skip their own
 * id lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each child by id and either returns the binding or throws, naming the first missing id; it also
 * works on a root inflated elsewhere.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

public final class PullLoadEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btRefresh;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvMsg;

  private PullLoadEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btRefresh,
      @NonNull ImageView ivEmpty, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.ivEmpty = ivEmpty;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.pull_load_empty_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullLoadEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block, so the lines after it run only when a view is
    // missing. The first missing id in the order bt_refresh, iv_empty, tv_msg is the one reported.
    missingId: {
      id = R.id.bt_refresh;
      Button btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so a root of another
      // type gives ClassCastException rather than the missing-view message.
      return new PullLoadEmptyViewBinding((RelativeLayout) rootView, btRefresh, ivEmpty, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
