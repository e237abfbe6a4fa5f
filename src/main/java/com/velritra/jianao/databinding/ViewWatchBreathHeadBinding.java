/*
 * Binds the children of the view_watch_breath_head layout to typed, non-null fields. inflate
 * creates the view tree, and bind resolves 19 child ids in a fixed order. bind returns a binding
 * only when every lookup succeeds, and otherwise throws with the name of the first id it could not
 * find. The binding keeps no state beyond these view references, which are set once in the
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

/**
 * getRoot returns the top-level RelativeLayout; bind requires the root to be that class.
 */
public final class ViewWatchBreathHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child that bind found under the id of the same name in snake case,
   * such as rlRlTempControl under R.id.rl_rl_temp_control.
   */
  @NonNull
  public final CircleProgressView cpvProgress;

  @NonNull
  public final RelativeLayout cvInfo;

  @NonNull
  public final RelativeLayout cvLine;

  @NonNull
  public final TEChartWebView evLine;

  @NonNull
  public final ImageView ivBpTemp;

  @NonNull
  public final ImageView ivDeviceConnectStatus;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llListHead;

  @NonNull
  public final RelativeLayout llOne;

  /**
   * ll_tow and ll_two are separate ids bound to different types, LinearLayoutCompat and
   * RelativeLayout, so swapping the two in the layout makes the casts in bind fail.
   */
  @NonNull
  public final LinearLayoutCompat llTow;

  @NonNull
  public final RelativeLayout llTwo;

  @NonNull
  public final TextView obStart;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlRlTempControl;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeviceStateTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTempNow;

  /**
   * The argument order must follow the call in bind; the RelativeLayout and TextView parameters
   * share types, so a misordered call would compile and silently bind the wrong views.
   */
  private ViewWatchBreathHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull RelativeLayout cvInfo,
      @NonNull RelativeLayout cvLine, @NonNull TEChartWebView evLine,
      @NonNull ImageView ivBpTemp, @NonNull ImageView ivDeviceConnectStatus,
      @NonNull ImageView ivMore, @NonNull ImageView ivShare, @NonNull LinearLayoutCompat llListHead,
      @NonNull RelativeLayout llOne, @NonNull LinearLayoutCompat llTow, @NonNull RelativeLayout llTwo,
      @NonNull TextView obStart, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlRlTempControl, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeviceStateTips, @NonNull TextView tvName, @NonNull TextView tvTempNow) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.cvInfo = cvInfo;
    this.cvLine = cvLine;
    this.evLine = evLine;
    this.ivBpTemp = ivBpTemp;
    this.ivDeviceConnectStatus = ivDeviceConnectStatus;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.llListHead = llListHead;
    this.llOne = llOne;
    this.llTow = llTow;
    this.llTwo = llTwo;
    this.obStart = obStart;
    this.rlEmpty = rlEmpty;
    this.rlRlTempControl = rlRlTempControl;
    this.tvCreateTime = tvCreateTime;
    this.tvDeviceStateTips = tvDeviceStateTips;
    this.tvName = tvName;
    this.tvTempNow = tvTempNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the other
   * overload.
   */
  @NonNull
  public static ViewWatchBreathHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatchBreathHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only provides the root's layout params, and
    // the explicit addView below handles attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_watch_breath_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated by other code, as long as it is a RelativeLayout containing all
   * the ids below.
   */
  @NonNull
  public static ViewWatchBreathHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id always holds the lookup in progress, so a break reports exactly the first missing
      // child; for example, if iv_bp_temp is absent, the message names iv_bp_temp even when later
      // ids are also missing.
      id = R.id.cpv_progress;
      CircleProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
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

      id = R.id.iv_bp_temp;
      ImageView ivBpTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivBpTemp == null) {
        break missingId;
      }

      id = R.id.iv_device_connect_status;
      ImageView ivDeviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.ll_tow;
      LinearLayoutCompat llTow = ViewBindings.findChildViewById(rootView, id);
      if (llTow == null) {
        break missingId;
      }

      id = R.id.ll_two;
      RelativeLayout llTwo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rl_rl_temp_control;
      RelativeLayout rlRlTempControl = ViewBindings.findChildViewById(rootView, id);
      if (rlRlTempControl == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_device_state_tips;
      TextView tvDeviceStateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStateTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_temp_now;
      TextView tvTempNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNow == null) {
        break missingId;
      }

      // Runs only after all 19 lookups succeed, and the cast rejects a root that is not a
      // RelativeLayout.
      return new ViewWatchBreathHeadBinding((RelativeLayout) rootView, cpvProgress, cvInfo, cvLine,
          evLine, ivBpTemp, ivDeviceConnectStatus, ivMore, ivShare, llListHead, llOne, llTow, llTwo,
          obStart, rlEmpty, rlRlTempControl, tvCreateTime, tvDeviceStateTips, tvName, tvTempNow);
    }
    // The resource name, such as the one for tv_temp_now, makes the error readable in place of the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
