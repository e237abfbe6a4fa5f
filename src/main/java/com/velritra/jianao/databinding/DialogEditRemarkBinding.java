/*
 * Exposes the views of the dialog_edit_remark layout as non-null final fields: a CardView root
 * holding two EditText fields, cancel and submit OperationButtons and a title TextView. inflate
 * builds the tree, and bind resolves the five children by id in order. bind calls the private
 * constructor only after all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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
import com.velritra.jianao.ui.widget.button.OperationButton;

// 修改备注
public final class DialogEditRemarkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etRelatives;

  @NonNull
  public final OperationButton obCancel;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once all five lookups have returned views.
   */
  private DialogEditRemarkBinding(@NonNull CardView rootView, @NonNull EditText etContent,
      @NonNull EditText etRelatives, @NonNull OperationButton obCancel,
      @NonNull OperationButton obSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etRelatives = etRelatives;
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
  public static DialogEditRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding with addView keeps the layout root as bind's input. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_edit_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRemarkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error path, with id holding
    // that lookup's id. With et_content present but et_relatives absent, the message names
    // et_relatives.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_relatives;
      EditText etRelatives = ViewBindings.findChildViewById(rootView, id);
      if (etRelatives == null) {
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

      // The bound view must be a CardView, or the cast throws ClassCastException.
      return new DialogEditRemarkBinding((CardView) rootView, etContent, etRelatives, obCancel,
          obSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
