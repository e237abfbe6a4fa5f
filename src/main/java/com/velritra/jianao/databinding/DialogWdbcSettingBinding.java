/*
 * Wraps the inflated dialog_wdbc_setting layout and keeps typed references to its four child
 * views, so callers reach them without their own findViewById calls. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and builds the instance only when all four
 * are found; otherwise it throws with the name of the first id it could not find. The constructor
 * is private, so bind is the one way to get an instance.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.DrEditText;
import com.velritra.jianao.ui.widget.SwitchButton;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class DialogWdbcSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Never null once constructed, because bind refuses to build the object if this lookup or any
   * other child lookup fails.
   */
  @NonNull
  public final DrEditText etValue;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final SwitchButton sbWdbc;

  @NonNull
  public final TitleBar toolBar;

  private DialogWdbcSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrEditText etValue, @NonNull OperationButton obSubmit,
      @NonNull SwitchButton sbWdbc, @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.obSubmit = obSubmit;
    this.sbWdbc = sbWdbc;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWdbcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWdbcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag set to false even when attaching, so the parent only supplies
    // layout parameters here. The explicit addView below does the attaching, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_wdbc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWdbcSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_value;
      DrEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      id = R.id.sb_wdbc;
      SwitchButton sbWdbc = ViewBindings.findChildViewById(rootView, id);
      if (sbWdbc == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; binding some other view type
      // throws ClassCastException here, after all four children were found.
      return new DialogWdbcSettingBinding((LinearLayoutCompat) rootView, etValue, obSubmit, sbWdbc,
          toolBar);
    }
    // Reached only through a break, so id holds the first failing id. For example, if ob_submit is
    // absent, et_value was found, sb_wdbc and tool_bar are never searched, and the message ends
    // with the resource name of ob_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
