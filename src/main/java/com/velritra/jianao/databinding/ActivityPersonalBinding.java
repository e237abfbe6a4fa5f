/*
 * Binds the activity_personal layout to twenty-three typed view fields. The inflate overloads
 * inflate the layout and forward its root to bind. bind resolves every view by ID in a fixed
 * sequence. On the first lookup that returns null it leaves the sequence and throws an exception
 * naming that ID. Only a fully resolved lookup produces a binding, so callers can use every public
 * field without null checks. The root is cast to RelativeLayout, so the layout's top element must
 * be of that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleImageView;
import com.velritra.jianao.ui.widget.SwitchButton;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * Private, returned by getRoot as a RelativeLayout. It is the same object that was passed to
   * bind, not a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView because that is the type bind assigns it from. A different view class
   * under ib_delete_user in the layout throws ClassCastException during bind.
   */
  @NonNull
  public final TextView ibDeleteUser;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llNotificationSwitch;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llT31KeepAlive;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final OperationButton obCancelGoogle;

  @NonNull
  public final OperationButton obCancelWechat;

  @NonNull
  public final OperationButton obLogout;

  @NonNull
  public final SwitchButton sbNotificationSwitch;

  @NonNull
  public final SwitchButton sbT31KeepAlive;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechat;

  /**
   * Reachable only from bind, once all twenty-three lookups have returned non-null. It assigns
   * every argument to its field unchanged.
   */
  private ActivityPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ibDeleteUser, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llEmail, @NonNull LinearLayout llGoogle,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llNotificationSwitch, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llT31KeepAlive, @NonNull LinearLayout llWechat,
      @NonNull OperationButton obCancelGoogle, @NonNull OperationButton obCancelWechat,
      @NonNull OperationButton obLogout, @NonNull SwitchButton sbNotificationSwitch,
      @NonNull SwitchButton sbT31KeepAlive, @NonNull TitleBar toolBar, @NonNull TextView tvEmail,
      @NonNull TextView tvGoogle, @NonNull TextView tvNickName, @NonNull TextView tvNotification,
      @NonNull TextView tvPhone, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.ibDeleteUser = ibDeleteUser;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.llEmail = llEmail;
    this.llGoogle = llGoogle;
    this.llNickName = llNickName;
    this.llNotification = llNotification;
    this.llNotificationSwitch = llNotificationSwitch;
    this.llPhone = llPhone;
    this.llT31KeepAlive = llT31KeepAlive;
    this.llWechat = llWechat;
    this.obCancelGoogle = obCancelGoogle;
    this.obCancelWechat = obCancelWechat;
    this.obLogout = obLogout;
    this.sbNotificationSwitch = sbNotificationSwitch;
    this.sbT31KeepAlive = sbT31KeepAlive;
    this.toolBar = toolBar;
    this.tvEmail = tvEmail;
    this.tvGoogle = tvGoogle;
    this.tvNickName = tvNickName;
    this.tvNotification = tvNotification;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching. The returned root has no layout params
   * taken from a container.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent serves only to produce layout params for the
    // root. The addView below performs the attaching when asked.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the error path
    // with id holding the last ID tried. For example, if the first three views resolve but llEmail
    // does not, id is R.id.llEmail and no later lookups run.
    missingId: {
      id = R.id.ib_delete_user;
      // findChildViewById looks through the root's descendants, not the root itself, and yields
      // null when no view has this ID. The cast to the variable's type happens at this assignment.
      TextView ibDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (ibDeleteUser == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAvatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llGoogle;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.llNickName;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llNotificationSwitch;
      LinearLayout llNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llT31KeepAlive;
      LinearLayout llT31KeepAlive = ViewBindings.findChildViewById(rootView, id);
      if (llT31KeepAlive == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ob_cancel_google;
      OperationButton obCancelGoogle = ViewBindings.findChildViewById(rootView, id);
      if (obCancelGoogle == null) {
        break missingId;
      }

      id = R.id.ob_cancel_wechat;
      OperationButton obCancelWechat = ViewBindings.findChildViewById(rootView, id);
      if (obCancelWechat == null) {
        break missingId;
      }

      id = R.id.ob_logout;
      OperationButton obLogout = ViewBindings.findChildViewById(rootView, id);
      if (obLogout == null) {
        break missingId;
      }

      // Lookups continue in the same field order throughout. Moving one changes only which ID is
      // reported when several are absent at once, not which views a successful bind holds.
      id = R.id.sbNotificationSwitch;
      SwitchButton sbNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.sbT31KeepAlive;
      SwitchButton sbT31KeepAlive = ViewBindings.findChildViewById(rootView, id);
      if (sbT31KeepAlive == null) {
        break missingId;
      }

      // tool_bar is resolved under the same ID used by the other bindings that hold a title bar.
      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Nine LinearLayouts, seven
      // TextViews, three OperationButtons and two SwitchButtons share types, so a swap between
      // same-typed arguments compiles but wires the wrong views.
      return new ActivityPersonalBinding((RelativeLayout) rootView, ibDeleteUser, ivAvatar,
          llAvatar, llEmail, llGoogle, llNickName, llNotification, llNotificationSwitch, llPhone,
          llT31KeepAlive, llWechat, obCancelGoogle, obCancelWechat, obLogout, sbNotificationSwitch,
          sbT31KeepAlive, toolBar, tvEmail, tvGoogle, tvNickName, tvNotification, tvPhone,
          tvWechat);
    }
    // getResourceName turns the integer ID into its package:type/entry name. It throws
    // Resources.NotFoundException instead if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and its message names only the first missing
    // view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
