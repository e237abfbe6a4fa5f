/*
 * Binds the dialog_device_question layout into one holder with non-null fields: a
 * LinearLayoutCompat root with a ProgressBar, a TitleBar and a WebView. inflate builds the tree
 * and passes its root to bind, which looks up the three children in order and throws on the first
 * one that is absent.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

// 常见问题
public final class DialogDeviceQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final WebView webView;

  private DialogDeviceQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBar, @NonNull TitleBar toolBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and attaches with addView, so bind gets
    // the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceQuestionBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor, and id then names the lookup that failed.
    // For example, a missing webView is reported after progressBar and toolBar were found.
    missingId: {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayoutCompat.
      return new DialogDeviceQuestionBinding((LinearLayoutCompat) rootView, progressBar, toolBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
