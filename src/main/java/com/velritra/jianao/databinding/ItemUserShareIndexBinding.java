/*
 * Binds a row that pairs an index image and name with a SwitchButton for sharing. Both inflate
 * overloads create the row from the layout and delegate to bind. bind resolves the three children
 * in order and then builds the binding, so every public field of a returned binding is non-null.
 * If any child is missing, bind throws a NullPointerException carrying that child's resource name.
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
import com.velritra.jianao.ui.widget.SwitchButton;

/**
 * Views of R.layout.item_user_share_index, one index with its share switch.
 */
public final class ItemUserShareIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as SwitchButton; the view under sb_check must be that widget or a subclass.
   */
  @NonNull
  public final SwitchButton sbCheck;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so a binding only exists after bind has found all three children.
   */
  private ItemUserShareIndexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar, @NonNull SwitchButton sbCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.sbCheck = sbCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserShareIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller is responsible for adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserShareIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the returned view the row root, which is what bind receives.
    View root = inflater.inflate(R.layout.item_user_share_index, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserShareIndexBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.sb_check;
      // Assigning to SwitchButton means a differently typed view with this ID throws
      // ClassCastException here rather than returning null.
      SwitchButton sbCheck = ViewBindings.findChildViewById(rootView, id);
      if (sbCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemUserShareIndexBinding((RelativeLayout) rootView, ivAvatar, sbCheck, tvName);
    }
    // With ivAvatar present but sb_check absent, id is R.id.sb_check and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
