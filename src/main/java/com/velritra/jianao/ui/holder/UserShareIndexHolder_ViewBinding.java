/*
 * Binds a shared-index row's name text, the info container, an avatar and a SwitchButton toggle
 * from the row view into the holder. Unbind nulls all four.
 */
package com.velritra.jianao.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.SwitchButton;

public class UserShareIndexHolder_ViewBinding implements Unbinder {
  private UserShareIndexHolder target;

  public UserShareIndexHolder_ViewBinding(UserShareIndexHolder target, View view) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
    // The content field comes from the view with id rl_user_info, which must be a RelativeLayout.
    // A missing id or a different class throws IllegalStateException.
    target.content = Utils.findRequiredViewAsType(view, R.id.rl_user_info, "field 'content'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    // The toggle is taken from R.id.sb_check and must be the app's SwitchButton class.
    target.switchButton = Utils.findRequiredViewAsType(view, R.id.sb_check, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    // Only the first unbind clears the fields; later calls throw because target is already null.
    UserShareIndexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
    target.ivAvatar = null;
    target.switchButton = null;
  }
}
