/*
 * Binds AboutAppActivity's title bar and version text to their views and routes clicks on three
 * views to the activity's onClick. The one-argument constructor searches the window's decor view,
 * so it must run after the content view is set. unbind undoes the work and may run only once.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * Kept so that unbind can detach the listeners; the activity itself has no field for these three
   * views.
   */
  private View obToWelcomeView;
  private View obCheckVersionView;
  private View obSendFriendView;

  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // findRequiredView fails at bind time if the layout lacks this id. Each click is wrapped in
    // DebouncingOnClickListener so rapid repeat clicks are ignored.
    view = Utils.findRequiredView(source, R.id.ob_to_welcome, "method 'onClick'");
    obToWelcomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ob_check_version, "method 'onClick'");
    obCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ob_send_friend, "method 'onClick'");
    obSendFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvVersion = null;

    obToWelcomeView.setOnClickListener(null);
    obToWelcomeView = null;
    obCheckVersionView.setOnClickListener(null);
    obCheckVersionView = null;
    obSendFriendView.setOnClickListener(null);
    obSendFriendView = null;
  }
}
