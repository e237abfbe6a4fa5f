/*
 * Holds typed references to a selectable index row: its image, an inner RelativeLayout and a name
 * text. inflate creates the tree and passes it to bind, which looks up the three children in a
 * fixed order and only then calls the private constructor, so every field of a returned binding is
 * non-null. The first child that cannot be found stops the lookup and is reported by its resource
 * name.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

/**
 * Views of R.layout.item_target_index, one health index to choose.
 */
public final class ItemTargetIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ItemTargetIndexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar, @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlUserInfo = rlUserInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to be resolved against, and
    // the caller must attach the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this call returns the row root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_target_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetIndexBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the child that was not
    // found.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other view passed in throws
      // ClassCastException.
      return new ItemTargetIndexBinding((RelativeLayout) rootView, ivAvatar, rlUserInfo, tvName);
    }
    // Reached only through a break; for example, with ivAvatar present but rl_user_info absent, id
    // is R.id.rl_user_info and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
