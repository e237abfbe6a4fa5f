/*
 * Binds SyncT31MonitorActivity's text input, send button and content text view by id under the
 * window's decor view. No click listener is attached here. unbind() nulls the three fields and may
 * run only once.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;

public class SyncT31MonitorActivity_ViewBinding implements Unbinder {
  private SyncT31MonitorActivity target;

  public SyncT31MonitorActivity_ViewBinding(SyncT31MonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SyncT31MonitorActivity_ViewBinding(SyncT31MonitorActivity target, View source) {
    this.target = target;

    // There is no tool_bar lookup, so this layout need not contain one. Each of the three lookups
    // still throws if its id is missing or mistyped.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'editText'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    SyncT31MonitorActivity target = this.target;
    // A second unbind() sees the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.send = null;
    target.content = null;
  }
}
