/*
 * Exposes the web view, its progress bar, the title bar and a bottom bar with unbind and
 * usage-guide labels from the dialog_device_detail_1 layout. Whether the tree comes from an
 * inflate overload or an outside inflation, it reaches bind, which resolves six children in a
 * fixed order. The holder is built only when all six are present. Otherwise a NullPointerException
 * names the first missing id.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

public final class DialogDeviceDetail1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as LinearLayoutCompat, so the view with id ll_bottom must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvUnbound;

  @NonNull
  public final TextView tvUseGuide;

  @NonNull
  public final WebView webView;

  private DialogDeviceDetail1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBottom, @NonNull ProgressBar progressBar,
      @NonNull TitleBar toolBar, @NonNull TextView tvUnbound, @NonNull TextView tvUseGuide,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.tvUnbound = tvUnbound;
    this.tvUseGuide = tvUseGuide;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call so the returned view is the layout root itself.
    // Parent only lends its layout params, and addView runs afterwards when asked.
    View root = inflater.inflate(R.layout.dialog_device_detail_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceDetail1Binding bind(@NonNull View rootView) {
    int id;
    // The order is ll_bottom, progressBar, tool_bar, tv_unbound, tv_use_guide, webView. If the web
    // view is absent, five lookups succeed first and id ends at R.id.webView when the break fires.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_unbound;
      TextView tvUnbound = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbound == null) {
        break missingId;
      }

      id = R.id.tv_use_guide;
      TextView tvUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGuide == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogDeviceDetail1Binding((LinearLayoutCompat) rootView, llBottom, progressBar,
          toolBar, tvUnbound, tvUseGuide, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
