/*
 * Finds the pull-to-load list under the given root view and stores it in the blood oxygen
 * fragment's field; unbind nulls that field. There is no window-based constructor, so the caller
 * must pass the inflated root.
 */
package com.velritra.jianao.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class BloodOxygenFragment_ViewBinding implements Unbinder {
  private BloodOxygenFragment target;

  public BloodOxygenFragment_ViewBinding(BloodOxygenFragment target, View source) {
    this.target = target;

    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    BloodOxygenFragment target = this.target;
    // A repeated unbind throws because the first one already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToLoadView = null;
  }
}
