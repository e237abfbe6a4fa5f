/*
 * Looks up the pull-to-load list under the root view handed in by the caller and assigns it to the
 * fragment's field; unbind sets it back to null.
 */
package com.velritra.jianao.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class BloodPressureV3_0Fragment_ViewBinding implements Unbinder {
  private BloodPressureV3_0Fragment target;

  public BloodPressureV3_0Fragment_ViewBinding(BloodPressureV3_0Fragment target, View source) {
    this.target = target;

    // The id must exist under the root and resolve to this class, or construction fails with an
    // exception.
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    BloodPressureV3_0Fragment target = this.target;
    // Only the first unbind succeeds; later calls find the target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToLoadView = null;
  }
}
