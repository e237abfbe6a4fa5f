/*
 * Gives typed, non-null access to the dialog_twj_setting layout: a LinearLayoutCompat root with
 * two RelativeLayout rows, two SwitchButton toggles, a TitleBar and two value texts. Both inflate
 * overloads inflate this layout and hand it to bind, which resolves the seven children one by one
 * in field order. The constructor runs only when all of them are found. Any miss ends in a
 * NullPointerException carrying the missing id's resource name.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogTwjSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rlDwsz;

  @NonNull
  public final RelativeLayout rlGwsz;

  @NonNull
  public final SwitchButton sbTips;

  @NonNull
  public final SwitchButton sbTx;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvDwVal;

  @NonNull
  public final TextView tvGwVal;

  private DialogTwjSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlDwsz, @NonNull RelativeLayout rlGwsz, @NonNull SwitchButton sbTips,
      @NonNull SwitchButton sbTx, @NonNull TitleBar toolBar, @NonNull TextView tvDwVal,
      @NonNull TextView tvGwVal) {
    this.rootView = rootView;
    this.rlDwsz = rlDwsz;
    this.rlGwsz = rlGwsz;
    this.sbTips = sbTips;
    this.sbTx = sbTx;
    this.toolBar = toolBar;
    this.tvDwVal = tvDwVal;
    this.tvGwVal = tvGwVal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwjSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwjSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it shapes the root's layout params here even though attachToRoot is
    // false. Attaching happens only below, and requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_twj_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwjSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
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

      id = R.id.sb_tips;
      // DialogTwtSettingBinding also uses the sb_tips, sb_tx, tool_bar and tv_dw_val ids. Each
      // lookup is limited to this rootView, so the two dialogs never pick up each other's views.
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

      return new DialogTwjSettingBinding((LinearLayoutCompat) rootView, rlDwsz, rlGwsz, sbTips,
          sbTx, toolBar, tvDwVal, tvGwVal);
    }
    // id still holds the failed lookup. If the two rows are found but sb_tips is not, sb_tips is
    // reported and the remaining four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
