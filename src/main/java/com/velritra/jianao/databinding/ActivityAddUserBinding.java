/*
 * Binds the add-user screen layout to typed fields. inflate() creates the activity_add_user
 * layout, and bind() resolves eleven required children, from the avatar image to the phone field.
 * bind() returns a binding holding all of them or throws on the first absent ID. The ob_add and
 * ob_del buttons are OperationButton widgets, and the three tv-prefixed fields are EditText
 * inputs.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleImageView;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class ActivityAddUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final OperationButton obAdd;

  @NonNull
  public final OperationButton obDel;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final EditText tvGuanxi;

  @NonNull
  public final EditText tvNickName;

  @NonNull
  public final EditText tvPhone;

  /**
   * Private so that instances come only from bind(), which ensures every argument is non-null.
   */
  private ActivityAddUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llSign, @NonNull OperationButton obAdd, @NonNull OperationButton obDel,
      @NonNull TitleBar toolBar, @NonNull EditText tvGuanxi, @NonNull EditText tvNickName,
      @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.llNickName = llNickName;
    this.llPhone = llPhone;
    this.llSign = llSign;
    this.obAdd = obAdd;
    this.obDel = obDel;
    this.toolBar = toolBar;
    this.tvGuanxi = tvGuanxi;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when attachToParent is true, so
    // the single-argument inflate() yields a detached view with no parent layout params.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, ivAvatar first and tvPhone last. If both ob_add and tvPhone were
    // absent, id would end as R.id.ob_add, and only that ID would be reported.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById is generic, so a view found under this ID but of a different class
      // throws ClassCastException here instead of being treated as missing.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAvatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.llNickName;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ob_add;
      OperationButton obAdd = ViewBindings.findChildViewById(rootView, id);
      if (obAdd == null) {
        break missingId;
      }

      id = R.id.ob_del;
      OperationButton obDel = ViewBindings.findChildViewById(rootView, id);
      if (obDel == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvGuanxi;
      EditText tvGuanxi = ViewBindings.findChildViewById(rootView, id);
      if (tvGuanxi == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      EditText tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The eleven views are passed in constructor order, so reordering fields means changing this
      // call and the constructor signature together.
      return new ActivityAddUserBinding((RelativeLayout) rootView, ivAvatar, llAvatar, llNickName,
          llPhone, llSign, obAdd, obDel, toolBar, tvGuanxi, tvNickName, tvPhone);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
