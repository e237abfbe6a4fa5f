/*
 * Looks up a title bar, a line-chart web view and a pull-to-load list by id in an activity's
 * layout, writes them into that activity's fields, and nulls those fields again on unbind. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set when it runs.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class UserFollowDetailActivity_ViewBinding implements Unbinder {
  private UserFollowDetailActivity target;

  public UserFollowDetailActivity_ViewBinding(UserFollowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFollowDetailActivity_ViewBinding(UserFollowDetailActivity target, View source) {
    this.target = target;

    // If an id is missing or the view has another class, the lookup throws and names the field
    // from this description string.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.ev_line, "field 'lineChart'", TEChartWebView.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    UserFollowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.lineChart = null;
    target.pullToLoadView = null;
  }
}
