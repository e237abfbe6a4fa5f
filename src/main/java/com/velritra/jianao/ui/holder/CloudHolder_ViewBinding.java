/*
 * Fills a cloud list row holder with its icon, name, time and add-button views found in the row's
 * view, and clears all four on unbind. Each holder gets its own binding object, tied to one row
 * view.
 */
package com.velritra.jianao.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.button.OperationButton;

public class CloudHolder_ViewBinding implements Unbinder {
  private CloudHolder target;

  public CloudHolder_ViewBinding(CloudHolder target, View view) {
    this.target = target;

    // Lookups run in order, and a missing id or a view of the wrong class throws
    // IllegalStateException at once, so later fields stay unset.
    target.icon = Utils.findRequiredViewAsType(view, R.id.ic_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'time'", TextView.class);
    target.add = Utils.findRequiredViewAsType(view, R.id.ob_add, "field 'add'", OperationButton.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the member first makes a second unbind fail, while
    // this call still clears every field.
    CloudHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.time = null;
    target.add = null;
  }
}
