/*
 * Turns the view_blood_head layout into an object holding its RelativeLayout root and 31 child
 * views as final fields. The children include two CircleProgressViews, a TEChartWebView, image
 * views, nested layouts and many TextViews. Both inflate overloads build the tree unattached,
 * optionally add it to parent, and pass the root to bind. bind looks up each child by id in
 * alphabetical order of id name and throws a NullPointerException naming the first one not found.
 * When all are found, it casts the root and hands all 32 views positionally to the private
 * constructor.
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
import com.velritra.jianao.ui.widget.CircleProgressView;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;

public final class ViewBloodHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is final and set once by the constructor, so a caller can keep the reference and
   * the binding never points at another view.
   */
  @NonNull
  public final CircleProgressView cpvProgress;

  @NonNull
  public final CircleProgressView cpvProgressInner;

  /**
   * cvInfo, cvLine, llOne, llThree and rlEmpty are RelativeLayouts, while llListHead, llTow and
   * llTwo are LinearLayoutCompat. Each field type has to match the class used for its id in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout cvInfo;

  @NonNull
  public final RelativeLayout cvLine;

  /**
   * The ev_line view must be a TEChartWebView or a subclass of it, for the same reason.
   */
  @NonNull
  public final TEChartWebView evLine;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llListHead;

  @NonNull
  public final RelativeLayout llOne;

  @NonNull
  public final RelativeLayout llThree;

  /**
   * llTow and llTwo are separate fields bound from the ids ll_tow and ll_two, so the layout needs
   * both views.
   */
  @NonNull
  public final LinearLayoutCompat llTow;

  @NonNull
  public final LinearLayoutCompat llTwo;

  @NonNull
  public final TextView obStart;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceStateTips;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvMb;

  @NonNull
  public final TextView tvMbUnit;

  @NonNull
  public final TextView tvMbWz;

  @NonNull
  public final TextView tvMmhgH;

  @NonNull
  public final TextView tvMmhgL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSsyUnit;

  @NonNull
  public final TextView tvSsyWz;

  @NonNull
  public final TextView tvSzyUnit;

  @NonNull
  public final TextView tvSzyWz;

  @NonNull
  public final TextView tvUserGroup;

  private ViewBloodHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull CircleProgressView cpvProgressInner,
      @NonNull RelativeLayout cvInfo, @NonNull RelativeLayout cvLine, @NonNull TEChartWebView evLine,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMore, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull LinearLayoutCompat llListHead,
      @NonNull RelativeLayout llOne, @NonNull RelativeLayout llThree,
      @NonNull LinearLayoutCompat llTow, @NonNull LinearLayoutCompat llTwo,
      @NonNull TextView obStart, @NonNull RelativeLayout rlEmpty, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDesc, @NonNull TextView tvDeviceStateTips, @NonNull TextView tvInput,
      @NonNull TextView tvMb, @NonNull TextView tvMbUnit, @NonNull TextView tvMbWz,
      @NonNull TextView tvMmhgH, @NonNull TextView tvMmhgL, @NonNull TextView tvName,
      @NonNull TextView tvSsyUnit, @NonNull TextView tvSsyWz, @NonNull TextView tvSzyUnit,
      @NonNull TextView tvSzyWz, @NonNull TextView tvUserGroup) {
    // Plain field assignment with no calls on the views, so building the binding does not change
    // what is shown.
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.cpvProgressInner = cpvProgressInner;
    this.cvInfo = cvInfo;
    this.cvLine = cvLine;
    this.evLine = evLine;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llListHead = llListHead;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTow = llTow;
    this.llTwo = llTwo;
    this.obStart = obStart;
    this.rlEmpty = rlEmpty;
    this.tvCreateTime = tvCreateTime;
    this.tvDesc = tvDesc;
    this.tvDeviceStateTips = tvDeviceStateTips;
    this.tvInput = tvInput;
    this.tvMb = tvMb;
    this.tvMbUnit = tvMbUnit;
    this.tvMbWz = tvMbWz;
    this.tvMmhgH = tvMmhgH;
    this.tvMmhgL = tvMmhgL;
    this.tvName = tvName;
    this.tvSsyUnit = tvSsyUnit;
    this.tvSsyWz = tvSsyWz;
    this.tvSzyUnit = tvSzyUnit;
    this.tvSzyWz = tvSzyWz;
    this.tvUserGroup = tvUserGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view given to bind, so after inflate with attachToParent false the caller
    // still has to add it to a parent.
    return rootView;
  }

  @NonNull
  public static ViewBloodHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the root are not applied and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBloodHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RelativeLayout root rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.view_blood_head, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBloodHeadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block ends either in the return below or in a break. The lines after it run only
    // for a missing view, with id still holding that view's id.
    missingId: {
      id = R.id.cpv_progress;
      // findChildViewById returns null when the root is not a ViewGroup, so such a root fails here
      // at cpv_progress. Otherwise it searches each direct child's subtree in turn, so when an id
      // appears twice, the match under the earliest child wins.
      CircleProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      id = R.id.cpv_progress_inner;
      CircleProgressView cpvProgressInner = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgressInner == null) {
        break missingId;
      }

      id = R.id.cv_info;
      RelativeLayout cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.cv_line;
      RelativeLayout cvLine = ViewBindings.findChildViewById(rootView, id);
      if (cvLine == null) {
        break missingId;
      }

      id = R.id.ev_line;
      TEChartWebView evLine = ViewBindings.findChildViewById(rootView, id);
      if (evLine == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_list_head;
      LinearLayoutCompat llListHead = ViewBindings.findChildViewById(rootView, id);
      if (llListHead == null) {
        break missingId;
      }

      id = R.id.ll_one;
      RelativeLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      RelativeLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      // ll_tow is checked before ll_two, so if both are absent the message names ll_tow.
      id = R.id.ll_tow;
      LinearLayoutCompat llTow = ViewBindings.findChildViewById(rootView, id);
      if (llTow == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayoutCompat llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ob_start;
      TextView obStart = ViewBindings.findChildViewById(rootView, id);
      if (obStart == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_state_tips;
      TextView tvDeviceStateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStateTips == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_mb;
      TextView tvMb = ViewBindings.findChildViewById(rootView, id);
      if (tvMb == null) {
        break missingId;
      }

      id = R.id.tv_mb_unit;
      TextView tvMbUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMbUnit == null) {
        break missingId;
      }

      id = R.id.tv_mb_wz;
      TextView tvMbWz = ViewBindings.findChildViewById(rootView, id);
      if (tvMbWz == null) {
        break missingId;
      }

      id = R.id.tv_mmhg_h;
      TextView tvMmhgH = ViewBindings.findChildViewById(rootView, id);
      if (tvMmhgH == null) {
        break missingId;
      }

      id = R.id.tv_mmhg_l;
      TextView tvMmhgL = ViewBindings.findChildViewById(rootView, id);
      if (tvMmhgL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ssy_unit;
      TextView tvSsyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSsyUnit == null) {
        break missingId;
      }

      id = R.id.tv_ssy_wz;
      TextView tvSsyWz = ViewBindings.findChildViewById(rootView, id);
      if (tvSsyWz == null) {
        break missingId;
      }

      id = R.id.tv_szy_unit;
      TextView tvSzyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSzyUnit == null) {
        break missingId;
      }

      id = R.id.tv_szy_wz;
      TextView tvSzyWz = ViewBindings.findChildViewById(rootView, id);
      if (tvSzyWz == null) {
        break missingId;
      }

      id = R.id.tv_user_group;
      TextView tvUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGroup == null) {
        break missingId;
      }

      // Reached only after all 31 lookups found a view. The RelativeLayout cast runs here, so a
      // root of another type throws ClassCastException rather than the missing-view message.
      return new ViewBloodHeadBinding((RelativeLayout) rootView, cpvProgress, cpvProgressInner,
          cvInfo, cvLine, evLine, ivLogo, ivMore, ivSetting, ivShare, llListHead, llOne, llThree,
          llTow, llTwo, obStart, rlEmpty, tvCreateTime, tvDesc, tvDeviceStateTips, tvInput, tvMb,
          tvMbUnit, tvMbWz, tvMmhgH, tvMmhgL, tvName, tvSsyUnit, tvSsyWz, tvSzyUnit, tvSzyWz,
          tvUserGroup);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, with
    // tv_desc and tv_name both absent, tv_desc is checked first, so only it appears, ending in
    // id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
