/*
 * Exposes the views of R.layout.activity_setting: four relative layouts and a title bar. inflate
 * builds the layout, optionally adds it to a parent, and passes the root to bind. bind finds
 * rl_about, rl_yhxy, rl_yinsi, rl_yszc and tool_bar in that order. It stops at the first that is
 * absent and throws a NullPointerException naming it, and otherwise fills a binding whose fields
 * cannot be null.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlYhxy;

  @NonNull
  public final RelativeLayout rlYinsi;

  @NonNull
  public final RelativeLayout rlYszc;

  @NonNull
  public final TitleBar toolBar;

  /**
   * Only bind calls this, and only once all five views are found. Four parameters share the type
   * RelativeLayout, so their order must match the call in bind.
   */
  private ActivitySettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlYhxy,
      @NonNull RelativeLayout rlYinsi, @NonNull RelativeLayout rlYszc, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.rlAbout = rlAbout;
    this.rlYhxy = rlYhxy;
    this.rlYinsi = rlYinsi;
    this.rlYszc = rlYszc;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A given parent only shapes the layout parameters,
    // and adding the view is done below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null. Otherwise the root joins the parent
      // before the lookups run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    // If rl_about and rl_yhxy exist but rl_yinsi does not, the block exits with id equal to
    // R.id.rl_yinsi, and rl_yszc and tool_bar are never looked up.
    missingId: {
      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_yhxy;
      RelativeLayout rlYhxy = ViewBindings.findChildViewById(rootView, id);
      if (rlYhxy == null) {
        break missingId;
      }

      id = R.id.rl_yinsi;
      RelativeLayout rlYinsi = ViewBindings.findChildViewById(rootView, id);
      if (rlYinsi == null) {
        break missingId;
      }

      id = R.id.rl_yszc;
      RelativeLayout rlYszc = ViewBindings.findChildViewById(rootView, id);
      if (rlYszc == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. A root that is not a LinearLayoutCompat throws
      // ClassCastException at this cast.
      return new ActivitySettingBinding((LinearLayoutCompat) rootView, rlAbout, rlYhxy, rlYinsi,
          rlYszc, toolBar);
    }
    // Turns the failing id into a name in "package:id/entry" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
