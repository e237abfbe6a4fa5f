/*
 * Finds a user measurement row's info container, name and time texts and circular avatar in the
 * row view and puts them on the holder. Unbind releases all four.
 */
package com.velritra.jianao.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleImageView;

public class UserMeasureHolder_ViewBinding implements Unbinder {
  private UserMeasureHolder target;

  public UserMeasureHolder_ViewBinding(UserMeasureHolder target, View view) {
    this.target = target;

    target.rlUserInfo = Utils.findRequiredViewAsType(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'time'", TextView.class);
    // The avatar must be a CircleImageView here; a different view class under R.id.ivAvatar makes
    // binding throw IllegalStateException.
    target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so calling unbind again fails at this check rather than
    // clearing fields twice.
    UserMeasureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUserInfo = null;
    target.name = null;
    target.time = null;
    target.ivAvatar = null;
  }
}
