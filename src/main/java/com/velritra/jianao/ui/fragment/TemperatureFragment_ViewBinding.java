/*
 * Assigns the pull-to-load list found under the caller's root view to the temperature fragment's
 * field and nulls it on unbind. Binding needs an explicit root, because no constructor reads from
 * a window.
 */
package com.velritra.jianao.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class TemperatureFragment_ViewBinding implements Unbinder {
  private TemperatureFragment target;

  public TemperatureFragment_ViewBinding(TemperatureFragment target, View source) {
    this.target = target;

    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    TemperatureFragment target = this.target;
    // Throws if unbind already ran, since that call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToLoadView = null;
  }
}
