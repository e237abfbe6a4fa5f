/*
 * Binds UserFollowBloodOxyActivity's title bar, its ev_line chart view and a pull-to-load list,
 * found under the window's decor view. unbind() nulls the three fields and rejects a second call.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class UserFollowBloodOxyActivity_ViewBinding implements Unbinder {
  private UserFollowBloodOxyActivity target;

  public UserFollowBloodOxyActivity_ViewBinding(UserFollowBloodOxyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFollowBloodOxyActivity_ViewBinding(UserFollowBloodOxyActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    // The ev_line view is required and must be a TEChartWebView. Otherwise findRequiredViewAsType
    // throws IllegalStateException.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.ev_line, "field 'lineChart'", TEChartWebView.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    UserFollowBloodOxyActivity target = this.target;
    // Because target is cleared right after this check, unbind() is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.lineChart = null;
    target.pullToLoadView = null;
  }
}
