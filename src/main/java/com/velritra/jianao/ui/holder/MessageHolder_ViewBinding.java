/*
 * Binds the views of a message list row: the content container, time, notifier and description
 * texts, a close icon and a reminder dot. They are taken from the row view and stored on the
 * MessageHolder, and unbind clears them all.
 */
package com.velritra.jianao.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;

public class MessageHolder_ViewBinding implements Unbinder {
  private MessageHolder target;

  public MessageHolder_ViewBinding(MessageHolder target, View view) {
    this.target = target;

    // Lookups run top to bottom. The first id missing from the row, or a view not of the cast
    // class, throws IllegalStateException and leaves the rest unbound.
    target.content = Utils.findRequiredViewAsType(view, R.id.rl_content, "field 'content'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'time'", TextView.class);
    target.notifier = Utils.findRequiredViewAsType(view, R.id.tv_notifier, "field 'notifier'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'desc'", TextView.class);
    target.close = Utils.findRequiredViewAsType(view, R.id.ic_close, "field 'close'", ImageView.class);
    target.dot = Utils.findRequiredViewAsType(view, R.id.ic_remind_dot, "field 'dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    // After one successful unbind target is null, so another call throws instead of touching the
    // holder.
    MessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling mirrors the constructor field by field, so each view bound there is released
    // here.
    target.content = null;
    target.time = null;
    target.notifier = null;
    target.desc = null;
    target.close = null;
    target.dot = null;
  }
}
