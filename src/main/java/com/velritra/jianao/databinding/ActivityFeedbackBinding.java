/*
 * Holds the four views of the feedback layout as fields, so callers reach them without looking
 * each one up. inflate builds the layout and passes it to bind. bind finds every child by ID and
 * fails with the resource name of the first one missing. getRoot returns the LinearLayoutCompat at
 * the top of the layout.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;

/**
 * Views of R.layout.activity_feedback: the text field, its character count and the submit button.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvCount;

  private ActivityFeedbackBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etContent, @NonNull OperationButton obSubmit, @NonNull TitleBar toolBar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.obSubmit = obSubmit;
    this.toolBar = toolBar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately keeps the returned view the
    // layout's own root, not the parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // Each lookup breaks out of this labelled block on null, so lookups stop at the first absent
    // view and id names it; the block returns only when all four are found.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top element is not a LinearLayoutCompat fails
      // here with a ClassCastException.
      return new ActivityFeedbackBinding((LinearLayoutCompat) rootView, etContent, obSubmit, toolBar, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
