/*
 * Gives typed access to the dialog_edit_email layout: a CardView root holding two EditText fields,
 * a CountDownTextView, cancel and submit OperationButtons and a title. inflate creates the view
 * tree and hands its root to bind. bind finds the six children in a fixed order and only then
 * builds the holder through the private constructor, so an instance never has a null field.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CountDownTextView;
import com.velritra.jianao.ui.widget.button.OperationButton;

// 修改邮箱
public final class DialogEditEmailBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the bound view to it, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CountDownTextView cdtCapture;

  @NonNull
  public final EditText etCapture;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final OperationButton obCancel;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogEditEmailBinding(@NonNull CardView rootView,
      @NonNull CountDownTextView cdtCapture, @NonNull EditText etCapture,
      @NonNull EditText etContent, @NonNull OperationButton obCancel,
      @NonNull OperationButton obSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cdtCapture = cdtCapture;
    this.etCapture = etCapture;
    this.etContent = etContent;
    this.obCancel = obCancel;
    this.obSubmit = obSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent when one is given, but attaching is left to addView, so
    // the returned binding wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. A break jumps past the constructor to the code after
    // the block, where id is the one that was not found. For example, it is et_content when
    // cdt_capture and et_capture exist but et_content does not.
    missingId: {
      id = R.id.cdt_capture;
      CountDownTextView cdtCapture = ViewBindings.findChildViewById(rootView, id);
      if (cdtCapture == null) {
        break missingId;
      }

      id = R.id.et_capture;
      EditText etCapture = ViewBindings.findChildViewById(rootView, id);
      if (etCapture == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ob_cancel;
      OperationButton obCancel = ViewBindings.findChildViewById(rootView, id);
      if (obCancel == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditEmailBinding((CardView) rootView, cdtCapture, etCapture, etContent,
          obCancel, obSubmit, tvTitle);
    }
    // getResourceName resolves the id into the package:type/entry form for the message. The error
    // thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
