/*
 * Gives typed, non-null access to the dialog_twt_setting layout: a LinearLayoutCompat root with a
 * battery container, three RelativeLayout rows, three SwitchButton toggles, a TitleBar, an
 * ImageView and five text views. Either inflate overload inflates the layout and passes it to
 * bind, which runs fourteen lookups in field order and builds the binding only when every one
 * succeeds. The first lookup that comes back null ends the search and produces a
 * NullPointerException naming that id. Later ids are therefore not checked until the earlier ones
 * exist.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.SwitchButton;
import com.velritra.jianao.ui.widget.TitleBar;

public final class DialogTwtSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llBatteryContailer;

  @NonNull
  public final RelativeLayout rlDwsz;

  @NonNull
  public final RelativeLayout rlGwsz;

  @NonNull
  public final RelativeLayout rlWdbc;

  @NonNull
  public final SwitchButton sbMode;

  @NonNull
  public final SwitchButton sbTips;

  @NonNull
  public final SwitchButton sbTx;

  @NonNull
  public final TitleBar toolBar;

  /**
   * Holds an ImageView, and bind assigns the lookup to that type. The view with id tv_alert_count
   * must therefore be an ImageView or a subclass, not a TextView.
   */
  @NonNull
  public final ImageView tvAlertCount;

  @NonNull
  public final TextView tvBatteryTips;

  @NonNull
  public final TextView tvDwVal;

  @NonNull
  public final TextView tvGwVal;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWdbcVal;

  private DialogTwtSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llBatteryContailer, @NonNull RelativeLayout rlDwsz,
      @NonNull RelativeLayout rlGwsz, @NonNull RelativeLayout rlWdbc, @NonNull SwitchButton sbMode,
      @NonNull SwitchButton sbTips, @NonNull SwitchButton sbTx, @NonNull TitleBar toolBar,
      @NonNull ImageView tvAlertCount, @NonNull TextView tvBatteryTips, @NonNull TextView tvDwVal,
      @NonNull TextView tvGwVal, @NonNull TextView tvTips, @NonNull TextView tvWdbcVal) {
    this.rootView = rootView;
    this.llBatteryContailer = llBatteryContailer;
    this.rlDwsz = rlDwsz;
    this.rlGwsz = rlGwsz;
    this.rlWdbc = rlWdbc;
    this.sbMode = sbMode;
    this.sbTips = sbTips;
    this.sbTx = sbTx;
    this.toolBar = toolBar;
    this.tvAlertCount = tvAlertCount;
    this.tvBatteryTips = tvBatteryTips;
    this.tvDwVal = tvDwVal;
    this.tvGwVal = tvGwVal;
    this.tvTips = tvTips;
    this.tvWdbcVal = tvWdbcVal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwtSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwtSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the layout params fit its type, and attachToRoot stays false.
    // addView below attaches the root on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_twt_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwtSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked first, so a layout missing both this container and later ids reports only
      // ll_battery_contailer.
      id = R.id.ll_battery_contailer;
      LinearLayout llBatteryContailer = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryContailer == null) {
        break missingId;
      }

      id = R.id.rl_dwsz;
      RelativeLayout rlDwsz = ViewBindings.findChildViewById(rootView, id);
      if (rlDwsz == null) {
        break missingId;
      }

      id = R.id.rl_gwsz;
      RelativeLayout rlGwsz = ViewBindings.findChildViewById(rootView, id);
      if (rlGwsz == null) {
        break missingId;
      }

      id = R.id.rl_wdbc;
      RelativeLayout rlWdbc = ViewBindings.findChildViewById(rootView, id);
      if (rlWdbc == null) {
        break missingId;
      }

      id = R.id.sb_mode;
      SwitchButton sbMode = ViewBindings.findChildViewById(rootView, id);
      if (sbMode == null) {
        break missingId;
      }

      id = R.id.sb_tips;
      SwitchButton sbTips = ViewBindings.findChildViewById(rootView, id);
      if (sbTips == null) {
        break missingId;
      }

      id = R.id.sb_tx;
      SwitchButton sbTx = ViewBindings.findChildViewById(rootView, id);
      if (sbTx == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_alert_count;
      ImageView tvAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCount == null) {
        break missingId;
      }

      id = R.id.tv_battery_tips;
      TextView tvBatteryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTips == null) {
        break missingId;
      }

      id = R.id.tv_dw_val;
      TextView tvDwVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDwVal == null) {
        break missingId;
      }

      id = R.id.tv_gw_val;
      TextView tvGwVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGwVal == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wdbc_val;
      TextView tvWdbcVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWdbcVal == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded at this point, so every field passed to the
      // constructor is non-null, as its annotation states.
      return new DialogTwtSettingBinding((LinearLayoutCompat) rootView, llBatteryContailer,
          rlDwsz, rlGwsz, rlWdbc, sbMode, sbTips, sbTx, toolBar, tvAlertCount, tvBatteryTips,
          tvDwVal, tvGwVal, tvTips, tvWdbcVal);
    }
    // id still names the failed lookup. If the first seven children are present but tool_bar is
    // absent, the message names tool_bar and the six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
