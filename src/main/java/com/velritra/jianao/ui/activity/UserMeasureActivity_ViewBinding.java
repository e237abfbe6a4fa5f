/*
 * Fills the activity's title bar and pull-to-load list fields with views found by id, either under
 * the window's decor view or under a given root, and nulls them when unbind is called.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class UserMeasureActivity_ViewBinding implements Unbinder {
  private UserMeasureActivity target;

  public UserMeasureActivity_ViewBinding(UserMeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMeasureActivity_ViewBinding(UserMeasureActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    UserMeasureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any later unbind call throw at the check
    // above.
    this.target = null;

    target.toolBar = null;
    target.pullToLoadView = null;
  }
}
