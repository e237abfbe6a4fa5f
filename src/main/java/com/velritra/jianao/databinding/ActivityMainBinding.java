/*
 * Maps the main layout's eleven views, among them a RadioGroup with two RadioButtons, a ViewPager
 * and several ImageViews and TextViews, to public final fields. inflate creates the tree and
 * forwards its root to bind, which resolves the IDs in order and stops at the first missing one.
 * The binding holds references only; it sets no listeners and keeps no state beyond the views it
 * was built with.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleImageView;

/**
 * Views of R.layout.activity_main: the header (avatar, name, message badge), the page pager and the tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cvAvatar and ivAvatar are separate views, with IDs cv_avatar and ivAvatar. The second ID is
   * also used by ItemMyShareBinding, where its view is typed CircleImageView.
   */
  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHealth;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout llNameInfos;

  /**
   * rbMy and rbRelatives are looked up on their own, not through rgTab, so each is found wherever
   * it sits below the root.
   */
  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbRelatives;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager vpMain;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView cvAvatar, @NonNull ImageView ivAvatar, @NonNull ImageView ivHealth, @NonNull ImageView ivMsg, @NonNull LinearLayout llNameInfos, @NonNull RadioButton rbMy, @NonNull RadioButton rbRelatives, @NonNull RadioGroup rgTab, @NonNull TextView tvMsgCount, @NonNull TextView tvName, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.ivHealth = ivHealth;
    this.ivMsg = ivMsg;
    this.llNameInfos = llNameInfos;
    this.rbMy = rbMy;
    this.rbRelatives = rbRelatives;
    this.rgTab = rgTab;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: layout attributes on the root that need a
    // parent's layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups mean eleven searches of the view tree per call, so binding once and keeping the
   * instance avoids repeating them.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // Leaving this block by break skips the return, so the code after the block runs only when a
    // view is missing.
    missingId: {
      id = R.id.cv_avatar;
      CircleImageView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_health;
      ImageView ivHealth = ViewBindings.findChildViewById(rootView, id);
      if (ivHealth == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ll_name_infos;
      LinearLayout llNameInfos = ViewBindings.findChildViewById(rootView, id);
      if (llNameInfos == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_relatives;
      RadioButton rbRelatives = ViewBindings.findChildViewById(rootView, id);
      if (rbRelatives == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      // tv_name is also used in the layouts bound by ItemMyDeviceBinding, ItemMyShareBinding and
      // ItemProductsBinding. The lookup searches only below this root, so those views do not
      // interfere.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type is detected only once every ID has
      // been found.
      return new ActivityMainBinding((RelativeLayout) rootView, cvAvatar, ivAvatar, ivHealth, ivMsg, llNameInfos, rbMy, rbRelatives, rgTab, tvMsgCount, tvName, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
