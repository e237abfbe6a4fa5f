/*
 * Gives typed access to the views of the permission_dialog_layout layout: a title, a message, a
 * scrollable list container and cancel and confirm OperationButtons. inflate creates the tree and
 * always goes through bind. bind takes the root LinearLayout as alertdialogcomfirmView without any
 * lookup, then searches six required children in order. It returns a binding only when all six
 * exist, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class PermissionDialogLayoutBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot, and it is the very same object stored in
   * alertdialogcomfirmView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by ID; bind assigns it the root view itself, so it always equals
   * getRoot.
   */
  @NonNull
  public final LinearLayout alertdialogcomfirmView;

  @NonNull
  public final OperationButton dialogCancelBtn;

  @NonNull
  public final OperationButton dialogConfirmBtn;

  @NonNull
  public final LinearLayoutCompat layoutList;

  @NonNull
  public final ScrollView permissionDialogListScroll;

  @NonNull
  public final TextView permissionDialogMessage;

  @NonNull
  public final TextView permissionDialogTitle;

  private PermissionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertdialogcomfirmView, @NonNull OperationButton dialogCancelBtn,
      @NonNull OperationButton dialogConfirmBtn, @NonNull LinearLayoutCompat layoutList,
      @NonNull ScrollView permissionDialogListScroll, @NonNull TextView permissionDialogMessage,
      @NonNull TextView permissionDialogTitle) {
    this.rootView = rootView;
    this.alertdialogcomfirmView = alertdialogcomfirmView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogConfirmBtn = dialogConfirmBtn;
    this.layoutList = layoutList;
    this.permissionDialogListScroll = permissionDialogListScroll;
    this.permissionDialogMessage = permissionDialogMessage;
    this.permissionDialogTitle = permissionDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the dialog root is returned detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog's root LinearLayout, which bind relies on
    // when it casts that root to alertdialogcomfirmView.
    View root = inflater.inflate(R.layout.permission_dialog_layout, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException immediately, ahead of any missing-ID error.
      LinearLayout alertdialogcomfirmView = (LinearLayout) rootView;

      // id is set before each search so that a break leaves the missing view's ID in it. For
      // example, if both buttons are found but layout_list is absent, the message names
      // layout_list, and the scroll view, message and title are never searched.
      id = R.id.dialog_cancel_btn;
      OperationButton dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_btn;
      OperationButton dialogConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayoutCompat layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.permission_dialog_list_scroll;
      ScrollView permissionDialogListScroll = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialogListScroll == null) {
        break missingId;
      }

      id = R.id.permission_dialog_message;
      TextView permissionDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialogMessage == null) {
        break missingId;
      }

      id = R.id.permission_dialog_title;
      TextView permissionDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialogTitle == null) {
        break missingId;
      }

      // The root appears twice: once as the private root and once as alertdialogcomfirmView, both
      // referring to one view.
      return new PermissionDialogLayoutBinding((LinearLayout) rootView, alertdialogcomfirmView,
          dialogCancelBtn, dialogConfirmBtn, layoutList, permissionDialogListScroll,
          permissionDialogMessage, permissionDialogTitle);
    }
    // The package-qualified resource name of the failing ID forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
