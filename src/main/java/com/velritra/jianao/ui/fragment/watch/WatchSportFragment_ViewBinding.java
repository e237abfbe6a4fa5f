/*
 * Fetches the sport fragment's pull-to-load list from the root view and stores it on the fragment;
 * unbind later releases that field.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class WatchSportFragment_ViewBinding implements Unbinder {
  private WatchSportFragment target;

  public WatchSportFragment_ViewBinding(WatchSportFragment target, View view) {
    this.target = target;

    // A missing R.id.pullToLoadView, or a view there that is not a PullToLoadView, makes this
    // throw IllegalStateException.
    target.pullToLoadView = Utils.findRequiredViewAsType(view, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  public void unbind() {
    WatchSportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToLoadView = null;
  }
}
