/*
 * Binds the children of the view_watch_blood_head layout to typed fields so callers can reach them
 * without doing their own id lookups. Either inflate overload inflates the layout and hands the
 * new root to bind. bind looks up every required child id in a fixed order, then either builds the
 * binding or throws an exception naming the first id it could not find. The private constructor
 * only stores what bind found, so every field of a returned binding is non-null and fixed for the
 * binding's lifetime.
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
 * getRoot gives the layout's top-level view, typed as RelativeLayout because bind casts the root
 * to that class before calling the constructor.
 */
public final class ViewWatchBloodHeadBinding implements ViewBinding {
  /**
   * The root of the inflated tree stays private and is reached through getRoot, while each child
   * field is public.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching layout id, for example
   * cpvProgress under R.id.cpv_progress; none can be null once a binding exists.
   */
  @NonNull
  public final CircleProgressView cpvProgress;

  @NonNull
  public final CircleProgressView cpvProgressInner;

  @NonNull
  public final RelativeLayout cvInfo;

  @NonNull
  public final RelativeLayout cvLine;

  /**
   * findChildViewById's result is cast to the variable's type in bind, so a view under ev_line
   * that is not a TEChartWebView fails there with a ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final TEChartWebView evLine;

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

  @NonNull
  public final LinearLayoutCompat llTow;

  @NonNull
  public final TextView obStart;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final LinearLayoutCompat rlMode1;

  @NonNull
  public final TextView tvBloodDbp;

  @NonNull
  public final TextView tvBloodSbp;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeviceStateTips;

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

  /**
   * Called only from bind, after all lookups have succeeded, so the argument order must match that
   * call; ten parameters are TextViews, and swapping two of them would still compile but bind the
   * wrong views.
   */
  private ViewWatchBloodHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull CircleProgressView cpvProgressInner,
      @NonNull RelativeLayout cvInfo, @NonNull RelativeLayout cvLine, @NonNull TEChartWebView evLine,
      @NonNull ImageView ivDeviceConnectStatus, @NonNull ImageView ivMore,
      @NonNull ImageView ivShare, @NonNull LinearLayoutCompat llListHead,
      @NonNull RelativeLayout llOne, @NonNull LinearLayoutCompat llTow, @NonNull TextView obStart,
      @NonNull RelativeLayout rlEmpty, @NonNull LinearLayoutCompat rlMode1,
      @NonNull TextView tvBloodDbp, @NonNull TextView tvBloodSbp, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeviceStateTips, @NonNull TextView tvName, @NonNull TextView tvSsyUnit,
      @NonNull TextView tvSsyWz, @NonNull TextView tvSzyUnit, @NonNull TextView tvSzyWz) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.cpvProgressInner = cpvProgressInner;
    this.cvInfo = cvInfo;
    this.cvLine = cvLine;
    this.evLine = evLine;
    this.ivDeviceConnectStatus = ivDeviceConnectStatus;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.llListHead = llListHead;
    this.llOne = llOne;
    this.llTow = llTow;
    this.obStart = obStart;
    this.rlEmpty = rlEmpty;
    this.rlMode1 = rlMode1;
    this.tvBloodDbp = tvBloodDbp;
    this.tvBloodSbp = tvBloodSbp;
    this.tvCreateTime = tvCreateTime;
    this.tvDeviceStateTips = tvDeviceStateTips;
    this.tvName = tvName;
    this.tvSsyUnit = tvSsyUnit;
    this.tvSsyWz = tvSsyWz;
    this.tvSzyUnit = tvSzyUnit;
    this.tvSzyWz = tvSzyWz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ViewWatchBloodHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatchBloodHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view itself; a given parent only
    // supplies layout params for the root, and the view is added below instead, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_watch_blood_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes straight to bind, so a layout lacking any required id fails here with
    // bind's exception.
    return bind(root);
  }

  /**
   * Also serves views inflated elsewhere; rootView must itself be a RelativeLayout and must
   * contain every id listed below among its descendants.
   */
  @NonNull
  public static ViewWatchBloodHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each one, so when several children
      // are missing only the first is reported; if cpv_progress is found but cpv_progress_inner is
      // not, the break leaves id equal to R.id.cpv_progress_inner.
      id = R.id.cpv_progress;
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

      id = R.id.rl_mode_1;
      LinearLayoutCompat rlMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode1 == null) {
        break missingId;
      }

      id = R.id.tv_blood_dbp;
      TextView tvBloodDbp = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodDbp == null) {
        break missingId;
      }

      id = R.id.tv_blood_sbp;
      TextView tvBloodSbp = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSbp == null) {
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

      // Reached only when all 23 lookups returned non-null; the cast is where a root of another
      // class fails.
      return new ViewWatchBloodHeadBinding((RelativeLayout) rootView, cpvProgress, cpvProgressInner,
          cvInfo, cvLine, evLine, ivDeviceConnectStatus, ivMore, ivShare, llListHead, llOne, llTow,
          obStart, rlEmpty, rlMode1, tvBloodDbp, tvBloodSbp, tvCreateTime, tvDeviceStateTips,
          tvName, tvSsyUnit, tvSsyWz, tvSzyUnit, tvSzyWz);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is all-or-nothing: a missing view ends in this exception and no partly filled
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
