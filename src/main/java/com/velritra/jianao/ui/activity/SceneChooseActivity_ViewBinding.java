/*
 * Binds SceneChooseActivity's views into four parallel groups, whose ids end in zb, yd, hx or sm.
 * Each group has a TextView (tv_*), a SwitchButton (sb_*) and a CheckableImageView (ic_*), and
 * there is also a title bar. Only fields are set and no listeners, so any interaction wiring lives
 * in the activity itself. unbind() nulls all thirteen fields and may run once.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CheckableImageView;
import com.velritra.jianao.ui.widget.SwitchButton;
import com.velritra.jianao.ui.widget.TitleBar;

public class SceneChooseActivity_ViewBinding implements Unbinder {
  private SceneChooseActivity target;

  public SceneChooseActivity_ViewBinding(SceneChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SceneChooseActivity_ViewBinding(SceneChooseActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    // The four TextViews come first. Their field names mirror the id suffixes one for one.
    target.tv_zb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tv_zb'", TextView.class);
    target.tv_yd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tv_yd'", TextView.class);
    target.tv_hx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tv_hx'", TextView.class);
    target.tv_sm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tv_sm'", TextView.class);
    // The switch fields drop the sb_ prefix: field zb holds R.id.sb_zb, and so on. They are
    // distinct from tv_zb and ivzb.
    target.zb = Utils.findRequiredViewAsType(source, R.id.sb_zb, "field 'zb'", SwitchButton.class);
    target.yd = Utils.findRequiredViewAsType(source, R.id.sb_yd, "field 'yd'", SwitchButton.class);
    target.hx = Utils.findRequiredViewAsType(source, R.id.sb_hx, "field 'hx'", SwitchButton.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sb_sm, "field 'sm'", SwitchButton.class);
    // The image fields use an iv prefix while their ids use ic_: ivzb holds R.id.ic_zb.
    target.ivzb = Utils.findRequiredViewAsType(source, R.id.ic_zb, "field 'ivzb'", CheckableImageView.class);
    target.ivyd = Utils.findRequiredViewAsType(source, R.id.ic_yd, "field 'ivyd'", CheckableImageView.class);
    target.ivhx = Utils.findRequiredViewAsType(source, R.id.ic_hx, "field 'ivhx'", CheckableImageView.class);
    target.ivsm = Utils.findRequiredViewAsType(source, R.id.ic_sm, "field 'ivsm'", CheckableImageView.class);
  }

  @Override
  public void unbind() {
    SceneChooseActivity target = this.target;
    // A second unbind() throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are cleared, matching every assignment in the constructor.
    target.toolBar = null;
    target.tv_zb = null;
    target.tv_yd = null;
    target.tv_hx = null;
    target.tv_sm = null;
    target.zb = null;
    target.yd = null;
    target.hx = null;
    target.sm = null;
    target.ivzb = null;
    target.ivyd = null;
    target.ivhx = null;
    target.ivsm = null;
  }
}
