/*
 * Gives a question row holder its single FAQ text view from the row view, and clears it on unbind.
 */
package com.velritra.jianao.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritra.jianao.R;

public class QuestionHolder_ViewBinding implements Unbinder {
  private QuestionHolder target;

  public QuestionHolder_ViewBinding(QuestionHolder target, View view) {
    this.target = target;

    // Throws IllegalStateException if R.id.tv_faq is missing or is not a TextView.
    target.tv_faq = Utils.findRequiredViewAsType(view, R.id.tv_faq, "field 'tv_faq'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_faq = null;
  }
}
