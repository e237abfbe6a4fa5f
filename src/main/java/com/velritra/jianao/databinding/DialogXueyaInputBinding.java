/*
 * Gives typed access to the views of the dialog_xueya_input layout: three EditText fields, a
 * submit OperationButton and a TitleBar. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already-inflated root to bind. Every path ends in bind, which
 * resolves the five children in declaration order and constructs the binding only when all of them
 * exist. A missing child shows up as a NullPointerException that names its id, rather than as a
 * null field later.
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

public final class DialogXueyaInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etDbp;

  @NonNull
  public final EditText etPulse;

  @NonNull
  public final EditText etSbp;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TitleBar toolBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogXueyaInputBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etDbp,
      @NonNull EditText etPulse, @NonNull EditText etSbp, @NonNull OperationButton obSubmit,
      @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.etDbp = etDbp;
    this.etPulse = etPulse;
    this.etSbp = etSbp;
    this.obSubmit = obSubmit;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXueyaInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching. Without a parent the inflater builds no
    // LayoutParams for the layout's root element, so its layout_ attributes are not applied at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXueyaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_xueya_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXueyaInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_dbp;
      // findChildViewById searches the descendants of rootView, so rootView's own id never
      // matches.
      EditText etDbp = ViewBindings.findChildViewById(rootView, id);
      if (etDbp == null) {
        break missingId;
      }

      id = R.id.et_pulse;
      EditText etPulse = ViewBindings.findChildViewById(rootView, id);
      if (etPulse == null) {
        break missingId;
      }

      id = R.id.et_sbp;
      EditText etSbp = ViewBindings.findChildViewById(rootView, id);
      if (etSbp == null) {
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

      return new DialogXueyaInputBinding((LinearLayoutCompat) rootView, etDbp, etPulse, etSbp,
          obSubmit, toolBar);
    }
    // For example, if et_sbp is absent while et_dbp and et_pulse exist, id still holds R.id.et_sbp
    // here and the lookups for ob_submit and tool_bar never ran. getResourceName throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
