/*
 * Binds the permission_list_item layout's image, info text and title text to final fields. The
 * inflate overloads create the view and pass it to bind. bind requires all three children,
 * searched in the order image, info, title, and throws a NullPointerException naming the first one
 * missing.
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

public final class PermissionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemTitle;

  private PermissionListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemInfo, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemInfo = itemInfo;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item root as the returned view. If attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.permission_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break reports the first missing view. For example,
    // a missing item_info is reported while item_title is never searched.
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_info;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found, so a root of another
      // type fails here with ClassCastException.
      return new PermissionListItemBinding((RelativeLayout) rootView, itemImg, itemInfo, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
