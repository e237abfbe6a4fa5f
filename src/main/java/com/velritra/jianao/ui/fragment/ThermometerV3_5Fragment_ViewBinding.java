/*
 * Gives the fragment its pull-to-load list by looking up the id under the root view passed in, and
 * releases it on unbind.
 */
package com.velritra.jianao.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class ThermometerV3_5Fragment_ViewBinding implements Unbinder {
  private ThermometerV3_5Fragment target;

  public ThermometerV3_5Fragment_ViewBinding(ThermometerV3_5Fragment target, View source) {
    this.target = target;

    // Construction fails here, naming the field, if the layout lacks this id or holds another view
    // class under it.
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    ThermometerV3_5Fragment target = this.target;
    // Clearing the target first makes every unbind after the first one throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToLoadView = null;
  }
}
