/*
 * Binds a target index row's info container, name text and avatar image from the row view into the
 * holder, and clears the three fields again on unbind.
 */
package com.velritra.jianao.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;

public class TargetIndexHolder_ViewBinding implements Unbinder {
  private TargetIndexHolder target;

  public TargetIndexHolder_ViewBinding(TargetIndexHolder target, View view) {
    this.target = target;

    target.rlUserInfo = Utils.findRequiredViewAsType(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
    // Here ivAvatar is cast only to ImageView, so any ImageView subclass under R.id.ivAvatar
    // binds.
    target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Once target is null after the first unbind, any further call throws IllegalStateException.
    TargetIndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUserInfo = null;
    target.name = null;
    target.ivAvatar = null;
  }
}
