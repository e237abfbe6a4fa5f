/*
 * Resolves the views of a relatives card on the home list from one row view and stores them in the
 * holder. The row's outer RelativeLayout, three LinearLayoutCompat sections, four text views, a
 * round avatar and two image buttons are each found by id and cast to the class their field
 * declares. Unbind reverses this so the holder no longer keeps the row's views.
 */
package com.velritra.jianao.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleImageView;

public class HomeRelativesHolder_ViewBinding implements Unbinder {
  private HomeRelativesHolder target;

  public HomeRelativesHolder_ViewBinding(HomeRelativesHolder target, View view) {
    this.target = target;

    // Each field's class must match the view the layout declares under that id. Otherwise, or if
    // the id is absent, findRequiredViewAsType throws IllegalStateException naming the quoted
    // field.
    target.contailer = Utils.findRequiredViewAsType(view, R.id.rl_contailer, "field 'contailer'", RelativeLayout.class);
    target.deviceContailer = Utils.findRequiredViewAsType(view, R.id.ll_device_contailer, "field 'deviceContailer'", LinearLayoutCompat.class);
    target.chartContailer = Utils.findRequiredViewAsType(view, R.id.ll_chart_contailer, "field 'chartContailer'", LinearLayoutCompat.class);
    target.realCheck = Utils.findRequiredViewAsType(view, R.id.ll_real_check, "field 'realCheck'", LinearLayoutCompat.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(view, R.id.tv_relative, "field 'relative'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'desc'", TextView.class);
    target.remoteName = Utils.findRequiredViewAsType(view, R.id.tv_remote_name, "field 'remoteName'", TextView.class);
    // The avatar is cast to CircleImageView, so a plain ImageView under R.id.iv_avatar would fail
    // here.
    target.avatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'avatar'", CircleImageView.class);
    target.setting = Utils.findRequiredViewAsType(view, R.id.iv_setting, "field 'setting'", ImageView.class);
    target.unfocus = Utils.findRequiredViewAsType(view, R.id.iv_unfocus, "field 'unfocus'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Repeated unbind is rejected by this check, because target is cleared before the fields.
    HomeRelativesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // here, or the holder keeps that view after unbind.
    target.contailer = null;
    target.deviceContailer = null;
    target.chartContailer = null;
    target.realCheck = null;
    target.name = null;
    target.relative = null;
    target.desc = null;
    target.remoteName = null;
    target.avatar = null;
    target.setting = null;
    target.unfocus = null;
  }
}
