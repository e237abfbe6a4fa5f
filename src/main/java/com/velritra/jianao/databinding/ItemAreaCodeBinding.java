/*
 * Gives typed access to the views of the item_area_code layout, whose root is a RelativeLayout
 * holding three TextViews. The inflate overloads inflate the layout and hand the root to bind.
 * bind checks tv_code, tv_name and tv_name_en in that order and builds the holder only when all
 * three are found. The first absent one ends the search with a NullPointerException naming that
 * ID; for example, if only tv_name is missing, tv_code succeeds and the message names tv_name.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

public final class ItemAreaCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rlContailer;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameEn;

  private ItemAreaCodeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContailer,
      @NonNull TextView tvCode, @NonNull TextView tvName, @NonNull TextView tvNameEn) {
    this.rootView = rootView;
    this.rlContailer = rlContailer;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvNameEn = tvNameEn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the addView call below, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException before any child ID is checked.
      RelativeLayout rlContailer = (RelativeLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_en;
      TextView tvNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEn == null) {
        break missingId;
      }

      return new ItemAreaCodeBinding((RelativeLayout) rootView, rlContailer, tvCode, tvName,
          tvNameEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
