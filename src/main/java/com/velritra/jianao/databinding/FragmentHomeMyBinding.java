/*
 * Binds the fragment_home_my layout, whose root is a NestedScrollView, and exposes one ImageView
 * and nine RelativeLayout rows as public final fields. Both inflate overloads create the view tree
 * and pass it to bind, and callers can also call bind directly on a tree inflated elsewhere. bind
 * searches for the ten children one at a time in a fixed order and calls the private constructor
 * only after all ten are found, so every field stays non-null for the object's lifetime. If any
 * lookup fails, bind throws a NullPointerException naming the first absent id, and the remaining
 * ids are not checked.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

public final class FragmentHomeMyBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so that getRoot can return that type; bind casts the supplied view
   * to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The nine RelativeLayout fields share one type, so a layout that swaps two of these ids still
   * binds without error, and the fields then point at the swapped rows.
   */
  @NonNull
  public final RelativeLayout rlAboutInfo;

  @NonNull
  public final RelativeLayout rlCloudSaveInfo;

  @NonNull
  public final RelativeLayout rlHelpInfo;

  @NonNull
  public final RelativeLayout rlMyDeviceInfo;

  @NonNull
  public final RelativeLayout rlMyShareInfo;

  @NonNull
  public final RelativeLayout rlQuestionInfo;

  @NonNull
  public final RelativeLayout rlSettingInfo;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlWentiInfo;

  /**
   * The parameter order must match the argument order in the constructor call inside bind. Nine
   * parameters share the RelativeLayout type, so a mismatch there would still compile and would
   * bind the wrong rows without any error.
   */
  private FragmentHomeMyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rlAboutInfo, @NonNull RelativeLayout rlCloudSaveInfo,
      @NonNull RelativeLayout rlHelpInfo, @NonNull RelativeLayout rlMyDeviceInfo,
      @NonNull RelativeLayout rlMyShareInfo, @NonNull RelativeLayout rlQuestionInfo,
      @NonNull RelativeLayout rlSettingInfo, @NonNull RelativeLayout rlUserInfo,
      @NonNull RelativeLayout rlWentiInfo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlAboutInfo = rlAboutInfo;
    this.rlCloudSaveInfo = rlCloudSaveInfo;
    this.rlHelpInfo = rlHelpInfo;
    this.rlMyDeviceInfo = rlMyDeviceInfo;
    this.rlMyShareInfo = rlMyShareInfo;
    this.rlQuestionInfo = rlQuestionInfo;
    this.rlSettingInfo = rlSettingInfo;
    this.rlUserInfo = rlUserInfo;
    this.rlWentiInfo = rlWentiInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no LayoutParams from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the NestedScrollView root; attaching
    // through inflate's own flag would hand back the parent instead.
    View root = inflater.inflate(R.layout.fragment_home_my, parent, false);
    // Needs a non-null parent when true; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // Each lookup searches the descendants of rootView, so the first matching view found in that
      // search is used, however deeply it is nested.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_about_info;
      RelativeLayout rlAboutInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutInfo == null) {
        break missingId;
      }

      id = R.id.rl_cloud_save_info;
      RelativeLayout rlCloudSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudSaveInfo == null) {
        break missingId;
      }

      id = R.id.rl_help_info;
      RelativeLayout rlHelpInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlHelpInfo == null) {
        break missingId;
      }

      id = R.id.rl_my_device_info;
      RelativeLayout rlMyDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMyDeviceInfo == null) {
        break missingId;
      }

      id = R.id.rl_my_share_info;
      RelativeLayout rlMyShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMyShareInfo == null) {
        break missingId;
      }

      id = R.id.rl_question_info;
      RelativeLayout rlQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionInfo == null) {
        break missingId;
      }

      id = R.id.rl_setting_info;
      RelativeLayout rlSettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingInfo == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_wenti_info;
      RelativeLayout rlWentiInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWentiInfo == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root; binding any other view type throws
      // ClassCastException after all ten lookups succeed.
      return new FragmentHomeMyBinding((NestedScrollView) rootView, ivLogo, rlAboutInfo,
          rlCloudSaveInfo, rlHelpInfo, rlMyDeviceInfo, rlMyShareInfo, rlQuestionInfo,
          rlSettingInfo, rlUserInfo, rlWentiInfo);
    }
    // For example, if rl_setting_info is absent, seven lookups succeeded, rl_user_info and
    // rl_wenti_info were skipped, and the message ends with the resource name for rl_setting_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
