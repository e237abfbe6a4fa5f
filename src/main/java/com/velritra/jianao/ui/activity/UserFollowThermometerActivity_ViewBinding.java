/*
 * Binds the thermometer follow screen's title bar, line-chart web view and pull-to-load list from
 * the layout into the activity's fields, and releases them in unbind. Binding through the decor
 * view requires the layout to be inflated into the window first, or every lookup fails.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class UserFollowThermometerActivity_ViewBinding implements Unbinder {
  private UserFollowThermometerActivity target;

  public UserFollowThermometerActivity_ViewBinding(UserFollowThermometerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFollowThermometerActivity_ViewBinding(UserFollowThermometerActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.ev_line, "field 'lineChart'", TEChartWebView.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    UserFollowThermometerActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding instance can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.lineChart = null;
    target.pullToLoadView = null;
  }
}
