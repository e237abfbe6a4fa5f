/*
 * Copies the title bar and pull-to-load list of the share index screen into the activity's fields
 * after looking them up by id. Unbind removes those references so the activity no longer holds the
 * views through them.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class UserShareIndexActivity_ViewBinding implements Unbinder {
  private UserShareIndexActivity target;

  public UserShareIndexActivity_ViewBinding(UserShareIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserShareIndexActivity_ViewBinding(UserShareIndexActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or a mismatched class raises an exception naming the
    // field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    UserShareIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.pullToLoadView = null;
  }
}
