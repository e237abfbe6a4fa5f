/*
 * Binds five views of the watch screen into the activity's fields by resource id: a title bar, a
 * tab strip, a view pager and two buttons. Unbind sets all five back to null and can run only
 * once. This class does not connect the tab strip to the pager; the two are only looked up.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

public class WatchMainActivity_ViewBinding implements Unbinder {
  private WatchMainActivity target;

  public WatchMainActivity_ViewBinding(WatchMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchMainActivity_ViewBinding(WatchMainActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp'", ViewPager.class);
    // No click listeners are attached to either button here; they are only assigned to fields.
    target.connect = Utils.findRequiredViewAsType(source, R.id.btn_connect, "field 'connect'", Button.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.btn_power, "field 'power'", Button.class);
  }

  @Override
  public void unbind() {
    WatchMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mTab = null;
    target.vp = null;
    target.connect = null;
    target.power = null;
  }
}
