/*
 * Binds the help-center layout: a TitleBar and seven RelativeLayout rows, exposed as public final
 * fields. inflate builds the view tree and hands its root to bind. bind looks up the eight IDs in
 * a fixed order and either builds the binding or throws, naming the first ID it could not find.
 * Because the constructor is private, instances come only through bind, which makes every field
 * non-null.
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

/**
 * Views of R.layout.activity_help_center: the title bar and the seven rows that open web pages.
 */
public final class ActivityHelpCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayoutCompat because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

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

  private ActivityHelpCenterBinding(@NonNull LinearLayoutCompat rootView, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlYhxy, @NonNull RelativeLayout rlYinsi, @NonNull RelativeLayout rlYszc, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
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
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. With attachToRoot true,
    // inflate would return the parent rather than the new layout root, which bind needs. Here the
    // parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // Lookups run from rl_1 to tool_bar, and when several views are missing only the first in this
    // order is reported. For example, with rl_3 and tool_bar both absent, the message names rl_3.
    missingId: {
      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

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

      return new ActivityHelpCenterBinding((LinearLayoutCompat) rootView, rl1, rl2, rl3, rlAbout, rlYhxy, rlYinsi, rlYszc, toolBar);
    }
    // getResourceName gives the full name, of the form package:id/entry, for the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
