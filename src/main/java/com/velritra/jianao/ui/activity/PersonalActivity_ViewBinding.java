/*
 * Binds the personal-profile screen's views and taps to a PersonalActivity, using ButterKnife's
 * lookup helpers against a root view. The constructor fills the activity's view fields and
 * attaches debouncing click listeners. Every listener forwards to the single target.onClick, so
 * the activity tells the taps apart by the clicked view. unbind() reverses this. It nulls the
 * activity's fields, detaches each listener and drops the stored views, so it must run once, after
 * the views are no longer used.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleImageView;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * Each view that gets a click listener is kept here, including those with no field on the
   * target, so unbind() can remove exactly those listeners later.
   */
  private View llPhoneView;
  private View llAvatarView;
  private View llNickNameView;
  private View llWechatView;
  private View llNotificationView;
  private View obLogoutView;
  private View ibDeleteUserView;
  private View unBindGoogleView;
  private View unBindWechatView;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the search root, so every required id must be inside this
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // TitleBar. The quoted description is only used in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    // The phone row is looked up once and then used both as the typed llPhone field (via castView)
    // and as the click source. Field and listener therefore always refer to the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    // The debouncing listener drops a rapid repeat tap before it reaches doClick. It passes the
    // tapped view on, so onClick must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'nickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    target.tvGoogle = Utils.findRequiredViewAsType(source, R.id.tvGoogle, "field 'tvGoogle'", TextView.class);
    // Like the phone row, the two unbind buttons are both exposed as OperationButton fields and
    // wired to the shared onClick.
    view = Utils.findRequiredView(source, R.id.ob_cancel_wechat, "field 'unBindWechat' and method 'onClick'");
    target.unBindWechat = Utils.castView(view, R.id.ob_cancel_wechat, "field 'unBindWechat'", OperationButton.class);
    unBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ob_cancel_google, "field 'unBindGoogle' and method 'onClick'");
    target.unBindGoogle = Utils.castView(view, R.id.ob_cancel_google, "field 'unBindGoogle'", OperationButton.class);
    unBindGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views (avatar, nickname, wechat and notification rows, logout, delete) have no
    // field on the activity. They exist here only as click sources, plus a private reference for
    // unbind().
    view = Utils.findRequiredView(source, R.id.llAvatar, "method 'onClick'");
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNickName, "method 'onClick'");
    llNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWechat, "method 'onClick'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNotification, "method 'onClick'");
    llNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ob_logout, "method 'onClick'");
    obLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_delete_user, "method 'onClick'");
    ibDeleteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // target is cleared before anything else, so a second unbind() call fails here instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.llPhone = null;
    target.ivAvatar = null;
    target.nickName = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.tvGoogle = null;
    target.unBindWechat = null;
    target.unBindGoogle = null;

    // Removing each listener releases the anonymous classes, which capture the activity, from the
    // views. Nulling the reference then drops this binder's hold on the view.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    unBindWechatView.setOnClickListener(null);
    unBindWechatView = null;
    unBindGoogleView.setOnClickListener(null);
    unBindGoogleView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llNotificationView.setOnClickListener(null);
    llNotificationView = null;
    obLogoutView.setOnClickListener(null);
    obLogoutView = null;
    ibDeleteUserView.setOnClickListener(null);
    ibDeleteUserView = null;
  }
}
