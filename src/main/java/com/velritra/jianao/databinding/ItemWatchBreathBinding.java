/*
 * Binds a watch breath record row with a close icon, content, description, time and the view vB.
 * Both inflate overloads produce the row and delegate to bind, which finds each child in a fixed
 * order. Only when all five are present does bind call the private constructor; the first absent
 * one causes a NullPointerException that carries its resource name.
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
 * Views of R.layout.item_watch_breath, one watch breath record.
 */
public final class ItemWatchBreathBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as View; a cast is needed for anything more specific.
   */
  @NonNull
  public final View vB;

  /**
   * Private; a binding exists only after bind has found every child.
   */
  private ItemWatchBreathBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose, @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull View vB) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.vB = vB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchBreathBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_watch_breath, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchBreathBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // id is reassigned before each search, so after a break it holds the failed ID.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // Every child was found; the root must be a RelativeLayout or this cast throws.
      return new ItemWatchBreathBinding((RelativeLayout) rootView, icClose, tvContent, tvDesc, tvTime, vB);
    }
    // For example, a row without tv_content reports R.id.tv_content, and tv_desc, tv_time and v_b
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
