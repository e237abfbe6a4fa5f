/*
 * Binds the close icon, title and two user entries of the dialog_choose_user_group layout. bind is
 * the shared end point for both inflate overloads and for trees inflated elsewhere. It finds
 * iv_close, tv_title, tv_user1 and tv_user2 in turn and builds the holder only if all four exist.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

public final class DialogChooseUserGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser1;

  @NonNull
  public final TextView tvUser2;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private DialogChooseUserGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvUser1,
      @NonNull TextView tvUser2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvUser1 = tvUser1;
    this.tvUser2 = tvUser2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params and added afterwards, so the value
    // passed to bind is always the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_choose_user_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseUserGroupBinding bind(@NonNull View rootView) {
    int id;
    // A miss on any lookup jumps past the constructor with id fixed at that lookup. For example, a
    // layout lacking tv_user2 gets through three lookups and reports R.id.tv_user2.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user1;
      TextView tvUser1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser1 == null) {
        break missingId;
      }

      id = R.id.tv_user2;
      TextView tvUser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser2 == null) {
        break missingId;
      }

      return new DialogChooseUserGroupBinding((LinearLayoutCompat) rootView, ivClose, tvTitle,
          tvUser1, tvUser2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
