/*
 * Binds the activity_sync_t31_monitor layout. It holds a text view, an edit field, a send button
 * and a title bar under a RelativeLayout root. inflate parses the layout and passes its root to
 * bind. bind resolves all four views by id before calling the private constructor, so every
 * binding carries four non-null views.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

public final class ActivitySyncT31MonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final TitleBar toolBar;

  private ActivitySyncT31MonitorBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull AppCompatEditText etText, @NonNull AppCompatButton send,
      @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.content = content;
    this.etText = etText;
    this.send = send;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncT31MonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncT31MonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of the parent, which bind needs;
    // attaching happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sync_t31_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncT31MonitorBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order content, et_text, send, tool_bar, and the first null one ends
    // the search. For example, with et_text and send both missing, id is still et_text at the
    // break, so only et_text is reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_text;
      AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivitySyncT31MonitorBinding((RelativeLayout) rootView, content, etText, send,
          toolBar);
    }
    // A missing send gives a name such as "com.velritra.jianao:id/send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
