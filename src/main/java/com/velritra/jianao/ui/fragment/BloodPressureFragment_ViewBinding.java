/*
 * Stores the pull-to-load list found under the supplied root view in the blood pressure fragment's
 * field, and clears it on unbind.
 */
package com.velritra.jianao.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class BloodPressureFragment_ViewBinding implements Unbinder {
  private BloodPressureFragment target;

  public BloodPressureFragment_ViewBinding(BloodPressureFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the root has no view with this id or the view is not
    // this class.
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    BloodPressureFragment target = this.target;
    // The null check makes a second unbind throw, because the first one cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToLoadView = null;
  }
}
