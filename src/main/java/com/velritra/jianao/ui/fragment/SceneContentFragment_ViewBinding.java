/*
 * Binds the scene content fragment's pager, loading panel, reload button and tips text from a
 * supplied root view, and nulls those four fields on unbind. Unlike the health home binding, no
 * tab strip is looked up and no click listener is set, so the reload button gets no handler from
 * this class.
 */
package com.velritra.jianao.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.button.OperationButton;

public class SceneContentFragment_ViewBinding implements Unbinder {
  private SceneContentFragment target;

  public SceneContentFragment_ViewBinding(SceneContentFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp'", ViewPager.class);
    target.loadDataPannel = Utils.findRequiredViewAsType(source, R.id.login_data, "field 'loadDataPannel'", LinearLayout.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.ob_submit, "field 'reload'", OperationButton.class);
    // All four ids must exist with the listed classes, or construction throws.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.loadDataPannel = null;
    target.reload = null;
    target.tvTips = null;
  }
}
