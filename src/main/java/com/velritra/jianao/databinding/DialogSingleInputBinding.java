/*
 * Gives typed, non-null access to the dialog_single_input layout: a CardView root holding a text
 * field, cancel and submit OperationButtons, and a title. Callers inflate it through either
 * inflate overload, both of which end in bind, or call bind on a view that is already inflated.
 * bind resolves all four children before it builds the instance, so a binding never exists with a
 * field left null.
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

public final class DialogSingleInputBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final OperationButton obCancel;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogSingleInputBinding(@NonNull CardView rootView, @NonNull EditText etContent,
      @NonNull OperationButton obCancel, @NonNull OperationButton obSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static DialogSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.et_content;
      // The lookup's result type follows the variable. A view with this id that is not an EditText
      // therefore fails with ClassCastException here rather than returning null.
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

      return new DialogSingleInputBinding((CardView) rootView, etContent, obCancel, obSubmit,
          tvTitle);
    }
    // id holds whichever lookup failed. For example, if et_content is found but ob_cancel is not,
    // ob_cancel is reported, and ob_submit and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
