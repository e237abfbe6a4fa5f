/*
 * Exposes the voice switch and its row, the language row and value, a tips label, the submit
 * button and the title bar of the dialog_blood_pressure_v3_0_setting layout. Callers inflate
 * through one of two factory methods or call bind on an existing tree. Every path constructs the
 * holder only after bind has found all seven children. A single missing child aborts binding with
 * a NullPointerException that carries the child's resource name, so callers never see a partly
 * filled holder.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class DialogBloodPressureV30SettingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final SwitchButton sbVoice;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvLanguageVal;

  @NonNull
  public final TextView tvVoiceTips;

  private DialogBloodPressureV30SettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llVoice, @NonNull OperationButton obSubmit,
      @NonNull RelativeLayout rlLanguage, @NonNull SwitchButton sbVoice,
      @NonNull TitleBar toolBar, @NonNull TextView tvLanguageVal,
      @NonNull TextView tvVoiceTips) {
    this.rootView = rootView;
    this.llVoice = llVoice;
    this.obSubmit = obSubmit;
    this.rlLanguage = rlLanguage;
    this.sbVoice = sbVoice;
    this.toolBar = toolBar;
    this.tvLanguageVal = tvLanguageVal;
    this.tvVoiceTips = tvVoiceTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBloodPressureV30SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBloodPressureV30SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so the view handed to bind is always the
    // inflated layout itself. Letting the inflater attach would return parent instead.
    View root = inflater.inflate(R.layout.dialog_blood_pressure_v3_0_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBloodPressureV30SettingBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order, and each breaks out on a miss. Because id is
    // reassigned before every lookup, a missing tv_language_val after five earlier hits leaves id
    // at R.id.tv_language_val for the message.
    missingId: {
      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.sb_voice;
      SwitchButton sbVoice = ViewBindings.findChildViewById(rootView, id);
      if (sbVoice == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_language_val;
      TextView tvLanguageVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageVal == null) {
        break missingId;
      }

      id = R.id.tv_voice_tips;
      TextView tvVoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTips == null) {
        break missingId;
      }

      return new DialogBloodPressureV30SettingBinding((LinearLayoutCompat) rootView, llVoice,
          obSubmit, rlLanguage, sbVoice, toolBar, tvLanguageVal, tvVoiceTips);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
