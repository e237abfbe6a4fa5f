/*
 * Fills a device list holder with the row's container, name, tv_blue and MAC text fields and an
 * image, all found by id in the row view. Unbind clears them again.
 */
package com.velritra.jianao.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;

public class MyDeviceHolder_ViewBinding implements Unbinder {
  private MyDeviceHolder target;

  public MyDeviceHolder_ViewBinding(MyDeviceHolder target, View view) {
    this.target = target;

    // The contailer field is bound to the view with id mcv_device and cast to RelativeLayout, so
    // that view must be a RelativeLayout or binding throws IllegalStateException.
    target.contailer = Utils.findRequiredViewAsType(view, R.id.mcv_device, "field 'contailer'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_blue = Utils.findRequiredViewAsType(view, R.id.tv_blue, "field 'tv_blue'", TextView.class);
    target.tv_mac = Utils.findRequiredViewAsType(view, R.id.tv_mac, "field 'tv_mac'", TextView.class);
    target.iv_piv = Utils.findRequiredViewAsType(view, R.id.iv_piv, "field 'iv_piv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Only one unbind per binding is allowed; target is nulled first so a later call fails this
    // check.
    MyDeviceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contailer = null;
    target.tv_name = null;
    target.tv_blue = null;
    target.tv_mac = null;
    target.iv_piv = null;
  }
}
