/*
 * Wraps the dialog_edit_phone layout: a CardView root holding two EditText inputs, a
 * CountDownTextView, cancel and submit OperationButtons and two TextViews, one of them tvJiantou.
 * It follows the same steps as the email dialog's holder. inflate creates the tree, and bind finds
 * the seven children by id in order and builds the holder only when all exist. A missing child
 * ends in a NullPointerException naming it.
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

// 修改手机号
public final class DialogEditPhoneBinding implements ViewBinding {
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

  /**
   * Found under tv_jiantou. Its lookup runs between ob_submit and tv_title, so when both it and
   * tv_title are absent the error names tv_jiantou.
   */
  @NonNull
  public final TextView tvJiantou;

  @NonNull
  public final TextView tvTitle;

  private DialogEditPhoneBinding(@NonNull CardView rootView,
      @NonNull CountDownTextView cdtCapture, @NonNull EditText etCapture,
      @NonNull EditText etContent, @NonNull OperationButton obCancel,
      @NonNull OperationButton obSubmit, @NonNull TextView tvJiantou,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cdtCapture = cdtCapture;
    this.etCapture = etCapture;
    this.etContent = etContent;
    this.obCancel = obCancel;
    this.obSubmit = obSubmit;
    this.tvJiantou = tvJiantou;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView afterwards, so bind gets the layout
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to its own id,
    // skipping the constructor call at the block's end.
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

      id = R.id.tv_jiantou;
      TextView tvJiantou = ViewBindings.findChildViewById(rootView, id);
      if (tvJiantou == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. A root that is not a CardView fails
      // the cast with ClassCastException.
      return new DialogEditPhoneBinding((CardView) rootView, cdtCapture, etCapture, etContent,
          obCancel, obSubmit, tvJiantou, tvTitle);
    }
    // The message is built from the failing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
