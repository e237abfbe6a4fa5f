/*
 * Binds the eight text views of a purchase record row: order number, phone, lowtime, buy content,
 * buy cycle, pay way, payodd and pay cost. Each is found by its id in the row view and stored in
 * the matching holder field. Unbind clears all eight, in the same order, so the holder no longer
 * references the row.
 */
package com.velritra.jianao.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;

public class PurchaseRecordHolder_ViewBinding implements Unbinder {
  private PurchaseRecordHolder target;

  public PurchaseRecordHolder_ViewBinding(PurchaseRecordHolder target, View view) {
    this.target = target;

    // All eight lookups cast to TextView. If any id is missing from the row layout, or names a
    // view that is not a TextView, IllegalStateException is thrown and the later fields stay
    // unset.
    target.tv_order_number = Utils.findRequiredViewAsType(view, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_phone = Utils.findRequiredViewAsType(view, R.id.tv_order_phone, "field 'tv_order_phone'", TextView.class);
    target.tv_order_lowtime = Utils.findRequiredViewAsType(view, R.id.tv_order_lowtime, "field 'tv_order_lowtime'", TextView.class);
    target.tv_order_buycontent = Utils.findRequiredViewAsType(view, R.id.tv_order_buycontent, "field 'tv_order_buycontent'", TextView.class);
    target.tv_order_buycycle = Utils.findRequiredViewAsType(view, R.id.tv_order_buycycle, "field 'tv_order_buycycle'", TextView.class);
    target.tv_order_payway = Utils.findRequiredViewAsType(view, R.id.tv_order_payway, "field 'tv_order_payway'", TextView.class);
    target.tv_order_payodd = Utils.findRequiredViewAsType(view, R.id.tv_order_payodd, "field 'tv_order_payodd'", TextView.class);
    target.tv_order_paycost = Utils.findRequiredViewAsType(view, R.id.tv_order_paycost, "field 'tv_order_paycost'", TextView.class);
  }

  @Override
  public void unbind() {
    // Guards against a second unbind; target is cleared before the fields, so only the first call
    // gets past this check.
    PurchaseRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor, since any field left out would keep its view
    // after unbind.
    target.tv_order_number = null;
    target.tv_order_phone = null;
    target.tv_order_lowtime = null;
    target.tv_order_buycontent = null;
    target.tv_order_buycycle = null;
    target.tv_order_payway = null;
    target.tv_order_payodd = null;
    target.tv_order_paycost = null;
  }
}
