/*
 * Gives typed access to the views of the item_blood_infos layout: a RelativeLayout root with a
 * close ImageView, a LinearLayoutCompat content area, five TextViews and one plain View. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up eight child IDs in
 * a fixed order and builds the holder only if every one is present. Each field is final and set
 * once in the private constructor, so callers reach these views directly without repeated ID
 * lookups.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

public final class ItemBloodInfosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvBlood;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so bind only requires that some view with R.id.v_b exists, not any
   * particular class.
   */
  @NonNull
  public final View vB;

  private ItemBloodInfosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvBle, @NonNull TextView tvBlood,
      @NonNull TextView tvDesc, @NonNull TextView tvHeart, @NonNull TextView tvTime,
      @NonNull View vB) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.llContent = llContent;
    this.tvBle = tvBle;
    this.tvBlood = tvBlood;
    this.tvDesc = tvDesc;
    this.tvHeart = tvHeart;
    this.tvTime = tvTime;
    this.vB = vB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root get layout params from the
    // parent, while attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_blood_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodInfosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run ic_close, ll_content, tv_ble, tv_blood, tv_desc, tv_heart, tv_time, v_b.
      // If only tv_heart is absent, the first five lookups succeed and the exception names
      // tv_heart; later IDs are never checked.
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = ViewBindings.findChildViewById(rootView, id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_blood;
      TextView tvBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBlood == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_b;
      View vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must also be a RelativeLayout,
      // or this cast throws a ClassCastException.
      return new ItemBloodInfosBinding((RelativeLayout) rootView, icClose, llContent, tvBle, tvBlood,
          tvDesc, tvHeart, tvTime, vB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
