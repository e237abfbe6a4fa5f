/*
 * Binds RemoteCheckActivity's title bar, progress bar and WebView by id from its window. The
 * matching unbind() nulls the three fields once.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

public class RemoteCheckActivity_ViewBinding implements Unbinder {
  private RemoteCheckActivity target;

  public RemoteCheckActivity_ViewBinding(RemoteCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteCheckActivity_ViewBinding(RemoteCheckActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Each of the three lookups throws IllegalStateException if its id is missing or the view has
    // a different class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    RemoteCheckActivity target = this.target;
    // The null check plus the reset that follows make unbind() single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.progressBar = null;
    target.webView = null;
  }
}
