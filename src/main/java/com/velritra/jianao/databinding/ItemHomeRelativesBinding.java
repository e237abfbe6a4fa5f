/*
 * Binds the item_home_relatives layout, whose RelativeLayout root holds sixteen child views found
 * by ID. The root itself is exposed twice, through getRoot() and through rlContailer. Both inflate
 * overloads pass through bind, which checks the IDs in a fixed order and throws on the first one
 * absent. So an instance exists only when every final public field is filled, and callers reach
 * each view directly without further lookups.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleImageView;

public final class ItemHomeRelativesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvDeviceContailer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUnfocus;

  @NonNull
  public final LinearLayoutCompat llChartContailer;

  @NonNull
  public final LinearLayoutCompat llDeviceContailer;

  /**
   * Typed as RelativeLayout, so the view carrying ll_one in the layout must be of that class.
   * Otherwise the unchecked result of the lookup in bind fails when assigned.
   */
  @NonNull
  public final RelativeLayout llOne;

  @NonNull
  public final LinearLayoutCompat llRealCheck;

  @NonNull
  public final LinearLayoutCompat llTow;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of searching the tree.
   */
  @NonNull
  public final RelativeLayout rlContailer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelative;

  @NonNull
  public final TextView tvRemoteName;

  @NonNull
  public final TextView tvShow;

  /**
   * Declared as a plain View, so any view class with ID v_line satisfies the binding; the same
   * holds for vLine2.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private ItemHomeRelativesBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsvDeviceContailer, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull ImageView ivUnfocus,
      @NonNull LinearLayoutCompat llChartContailer, @NonNull LinearLayoutCompat llDeviceContailer,
      @NonNull RelativeLayout llOne, @NonNull LinearLayoutCompat llRealCheck,
      @NonNull LinearLayoutCompat llTow, @NonNull RelativeLayout rlContailer,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvRelative,
      @NonNull TextView tvRemoteName, @NonNull TextView tvShow, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.hsvDeviceContailer = hsvDeviceContailer;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.ivUnfocus = ivUnfocus;
    this.llChartContailer = llChartContailer;
    this.llDeviceContailer = llDeviceContailer;
    this.llOne = llOne;
    this.llRealCheck = llRealCheck;
    this.llTow = llTow;
    this.rlContailer = rlContailer;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRelative = tvRelative;
    this.tvRemoteName = tvRemoteName;
    this.tvShow = tvShow;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are resolved for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent's layout params are applied without
    // adding the view. Adding happens only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRelativesBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it holds the first ID not found. For
    // example, with iv_setting absent, hsv_device_contailer and iv_avatar are found, id stays
    // R.id.iv_setting, and the thirteen later lookups are skipped. The order of these steps
    // decides which ID the error reports.
    missingId: {
      id = R.id.hsv_device_contailer;
      HorizontalScrollView hsvDeviceContailer = ViewBindings.findChildViewById(rootView, id);
      if (hsvDeviceContailer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_unfocus;
      ImageView ivUnfocus = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfocus == null) {
        break missingId;
      }

      id = R.id.ll_chart_contailer;
      LinearLayoutCompat llChartContailer = ViewBindings.findChildViewById(rootView, id);
      if (llChartContailer == null) {
        break missingId;
      }

      id = R.id.ll_device_contailer;
      LinearLayoutCompat llDeviceContailer = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceContailer == null) {
        break missingId;
      }

      id = R.id.ll_one;
      RelativeLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_real_check;
      LinearLayoutCompat llRealCheck = ViewBindings.findChildViewById(rootView, id);
      if (llRealCheck == null) {
        break missingId;
      }

      id = R.id.ll_tow;
      LinearLayoutCompat llTow = ViewBindings.findChildViewById(rootView, id);
      if (llTow == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view cannot be found
      // that way and is taken directly. This cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlContailer = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relative;
      TextView tvRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvRelative == null) {
        break missingId;
      }

      id = R.id.tv_remote_name;
      TextView tvRemoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteName == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through rlContailer, as a field of its own, so
      // the two refer to one object.
      return new ItemHomeRelativesBinding((RelativeLayout) rootView, hsvDeviceContailer, ivAvatar,
          ivSetting, ivUnfocus, llChartContailer, llDeviceContailer, llOne, llRealCheck, llTow,
          rlContailer, tvDesc, tvName, tvRelative, tvRemoteName, tvShow, vLine, vLine2);
    }
    // Reached only through a break; getResourceName turns the saved numeric ID into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
