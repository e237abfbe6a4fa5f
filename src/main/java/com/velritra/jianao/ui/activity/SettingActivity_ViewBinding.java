/*
 * Wires SettingActivity's title bar and four clickable rows found in its window. Each row gets a
 * debouncing listener that forwards to the activity's single onClick. The row views are kept only
 * in this binder's private fields. unbind() nulls the title bar, detaches each listener and drops
 * the references, and throws if called again.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These four views are never assigned to the activity. The references exist only so unbind() can
   * remove their listeners.
   */
  private View rlYinsiView;
  private View rlYhxyView;
  private View rlYszcView;
  private View rlAboutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    // findRequiredView throws IllegalStateException if rl_yinsi is absent. No cast is done,
    // because no typed field receives the view.
    view = Utils.findRequiredView(source, R.id.rl_yinsi, "method 'onClick'");
    rlYinsiView = view;
    // All four rows share the same shape: onClick gets the tapped view and must branch on its id
    // to tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhxy, "method 'onClick'");
    rlYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yszc, "method 'onClick'");
    rlYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled before the listeners are detached, so a repeated call fails before touching
    // the now-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;

    // Detaching the listeners releases the anonymous classes, which capture the activity.
    rlYinsiView.setOnClickListener(null);
    rlYinsiView = null;
    rlYhxyView.setOnClickListener(null);
    rlYhxyView = null;
    rlYszcView.setOnClickListener(null);
    rlYszcView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
  }
}
