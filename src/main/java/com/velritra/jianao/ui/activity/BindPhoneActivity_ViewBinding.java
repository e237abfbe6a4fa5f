/*
 * Binds BindPhoneActivity's phone and code inputs, submit button, countdown view and arrow text to
 * its layout, and routes clicks on submit, the arrow and the cancel view to the activity's
 * OnClick. The cancel view gets a listener but no field, so only this binder keeps a reference to
 * it for unbind.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CountDownTextView;
import com.velritra.jianao.ui.widget.button.OperationButton;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View loginView;
  private View tvJiantouView;
  private View obCancelView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobile'", EditText.class);
    target.etCapture = Utils.findRequiredViewAsType(source, R.id.et_capture, "field 'etCapture'", EditText.class);
    // All three listeners call the same OnClick and pass it the clicked view, which is how one
    // handler can serve all three.
    view = Utils.findRequiredView(source, R.id.ob_submit, "field 'login' and method 'OnClick'");
    target.login = Utils.castView(view, R.id.ob_submit, "field 'login'", OperationButton.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound as a field only; this binder attaches no listener to it.
    target.capture = Utils.findRequiredViewAsType(source, R.id.cdt_capture, "field 'capture'", CountDownTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiantou, "field 'tv_jiantou' and method 'OnClick'");
    target.tv_jiantou = Utils.castView(view, R.id.tv_jiantou, "field 'tv_jiantou'", TextView.class);
    tvJiantouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ob_cancel, "method 'OnClick'");
    obCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind nulls the five fields and removes the three listeners. A second call throws because
    // target is already null.
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.etCapture = null;
    target.login = null;
    target.capture = null;
    target.tv_jiantou = null;

    loginView.setOnClickListener(null);
    loginView = null;
    tvJiantouView.setOnClickListener(null);
    tvJiantouView = null;
    obCancelView.setOnClickListener(null);
    obCancelView = null;
  }
}
