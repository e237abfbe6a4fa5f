/*
 * Wraps an inflated question row so callers reach its one text view through a typed field instead
 * of looking it up each time. Both inflate methods build the view tree from the layout and hand it
 * to bind, which finds tvFaq and only then calls the private constructor. If tvFaq is absent, bind
 * throws a NullPointerException naming the ID. bind can also be called on a view tree that already
 * exists.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

/**
 * Views of R.layout.item_question, one question row.
 */
public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFaq;

  /**
   * Private, so instances come only from bind, after tvFaq has been found.
   */
  private ItemQuestionBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFaq) {
    this.rootView = rootView;
    this.tvFaq = tvFaq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent, so the parent only
    // supplies layout params and the row is attached by hand below.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other view passed to bind
      // throws ClassCastException here.
      return new ItemQuestionBinding((RelativeLayout) rootView, tvFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
