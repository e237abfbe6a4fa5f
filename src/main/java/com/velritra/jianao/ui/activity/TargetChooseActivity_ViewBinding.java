/*
 * Stores TargetChooseActivity's title bar and pull-to-load list, found in its window, on the
 * activity's fields. unbind() clears both fields once.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class TargetChooseActivity_ViewBinding implements Unbinder {
  private TargetChooseActivity target;

  public TargetChooseActivity_ViewBinding(TargetChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TargetChooseActivity_ViewBinding(TargetChooseActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    // The lookup throws IllegalStateException if pullToLoadView is absent or is not a
    // PullToLoadView.
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    TargetChooseActivity target = this.target;
    // Because target is nulled right after this check, unbind() can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.pullToLoadView = null;
  }
}
