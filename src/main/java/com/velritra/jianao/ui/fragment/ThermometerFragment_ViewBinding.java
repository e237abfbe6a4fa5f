/*
 * Binds the thermometer fragment's pull-to-load list from the supplied root and clears that single
 * field when unbind runs.
 */
package com.velritra.jianao.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class ThermometerFragment_ViewBinding implements Unbinder {
  private ThermometerFragment target;

  public ThermometerFragment_ViewBinding(ThermometerFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw with the field name in the
    // message.
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    ThermometerFragment target = this.target;
    // After the first unbind the target is null, so this check rejects any further call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToLoadView = null;
  }
}
