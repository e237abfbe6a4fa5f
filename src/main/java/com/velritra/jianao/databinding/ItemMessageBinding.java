/*
 * Wraps the item_message layout in an object holding its RelativeLayout root, two ImageViews, an
 * inner RelativeLayout and three TextViews. The inflate methods create the tree and pass it to
 * bind. bind checks each required id in a fixed order. It returns a fully populated binding, or it
 * throws NullPointerException naming the first id that has no view.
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
 * Instances can only come from bind, since the constructor is private, and every field is final.
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icRemindDot;

  /**
   * A separate RelativeLayout found by the id rl_content; it is distinct from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNotifier;

  @NonNull
  public final TextView tvTime;

  private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView icRemindDot, @NonNull RelativeLayout rlContent, @NonNull TextView tvDesc,
      @NonNull TextView tvNotifier, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.icRemindDot = icRemindDot;
    this.rlContent = rlContent;
    this.tvDesc = tvDesc;
    this.tvNotifier = tvNotifier;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root; the explicit addView below attaches it and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress, so a break leaves the missing id available for the
    // message.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_remind_dot;
      ImageView icRemindDot = ViewBindings.findChildViewById(rootView, id);
      if (icRemindDot == null) {
        break missingId;
      }

      // If ic_close and ic_remind_dot exist but rl_content does not, the break leaves id as
      // R.id.rl_content, and tv_desc, tv_notifier and tv_time are never searched.
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_notifier;
      TextView tvNotifier = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifier == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ItemMessageBinding((RelativeLayout) rootView, icClose, icRemindDot, rlContent,
          tvDesc, tvNotifier, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name of the first absent view, so a layout
    // missing several views reports only one per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
