/*
 * Binds CloudSaveActivity's title bar and pull-to-load list, and sends clicks on the ll_buy view
 * to the activity's OnClick. unbind clears both fields and removes the listener.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public class CloudSaveActivity_ViewBinding implements Unbinder {
  private CloudSaveActivity target;

  /**
   * The buy view has no field in the activity, so this reference is the only way unbind can reach
   * it to remove the listener.
   */
  private View llBuyView;

  public CloudSaveActivity_ViewBinding(CloudSaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudSaveActivity_ViewBinding(final CloudSaveActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    // Fails at bind time if the layout has no ll_buy view. The debouncing wrapper ignores rapid
    // repeat taps.
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'OnClick'");
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudSaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.pullToLoadView = null;

    llBuyView.setOnClickListener(null);
    llBuyView = null;
  }
}
