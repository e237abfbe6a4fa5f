/*
 * Binds the dialog_xueyang_input layout: it inflates or accepts the layout's root and exposes its
 * three EditText inputs, its submit OperationButton and its TitleBar as final fields. Control runs
 * from inflate to bind to the private constructor. bind does the only validation, walking the ids
 * et_pi, et_pr, et_spo, ob_submit and tool_bar in that order and throwing for the first one
 * absent. Each binding holds only references into the single root it was built from.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class DialogXueyangInputBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a LinearLayoutCompat
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etPi;

  @NonNull
  public final EditText etPr;

  @NonNull
  public final EditText etSpo;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TitleBar toolBar;

  private DialogXueyangInputBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etPi,
      @NonNull EditText etPr, @NonNull EditText etSpo, @NonNull OperationButton obSubmit,
      @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.etPi = etPi;
    this.etPr = etPr;
    this.etSpo = etSpo;
    this.obSubmit = obSubmit;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXueyangInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXueyangInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive LayoutParams from it. Attaching happens
    // separately below, so bind receives the newly inflated root; inflating with the attach flag
    // set to true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_xueyang_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXueyangInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_pi;
      EditText etPi = ViewBindings.findChildViewById(rootView, id);
      if (etPi == null) {
        break missingId;
      }

      id = R.id.et_pr;
      EditText etPr = ViewBindings.findChildViewById(rootView, id);
      if (etPr == null) {
        break missingId;
      }

      id = R.id.et_spo;
      EditText etSpo = ViewBindings.findChildViewById(rootView, id);
      if (etSpo == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast trusts the layout's root element to be a LinearLayoutCompat; any other root type
      // fails here with ClassCastException.
      return new DialogXueyangInputBinding((LinearLayoutCompat) rootView, etPi, etPr, etSpo,
          obSubmit, toolBar);
    }
    // id is the value set just before the failed lookup. For instance, a layout lacking et_spo
    // yields a message naming et_spo, even if ob_submit and tool_bar are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
