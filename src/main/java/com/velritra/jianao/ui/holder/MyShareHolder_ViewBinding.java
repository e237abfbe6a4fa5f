/*
 * Looks up a shared-user row's info container, name and time texts and circular avatar in the
 * given view and assigns them to the holder. Unbind sets all four back to null.
 */
package com.velritra.jianao.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleImageView;

public class MyShareHolder_ViewBinding implements Unbinder {
  private MyShareHolder target;

  public MyShareHolder_ViewBinding(MyShareHolder target, View view) {
    this.target = target;

    // Each id must exist in the row layout with a matching view class, or binding stops with an
    // IllegalStateException naming the quoted field.
    target.rlUserInfo = Utils.findRequiredViewAsType(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'time'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    // A repeat unbind throws here, because this.target was set to null by the first call.
    MyShareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUserInfo = null;
    target.name = null;
    target.time = null;
    target.ivAvatar = null;
  }
}
