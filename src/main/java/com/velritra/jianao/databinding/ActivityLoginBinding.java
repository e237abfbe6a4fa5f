/*
 * Gives typed access to the login layout's nine views: two EditTexts, a CheckBox, a
 * CountDownTextView, a SpanTextView, two ImageViews, an OperationButton and a TextView. Both
 * inflate overloads end in bind, which resolves each ID below the given root and passes the
 * results to the private constructor. A binding either holds all nine views or is never created,
 * since bind throws as soon as one lookup returns null.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CountDownTextView;
import com.velritra.jianao.ui.widget.SpanTextView;
import com.velritra.jianao.ui.widget.button.OperationButton;

/**
 * Views of R.layout.activity_login: phone and code fields, area code, code button, agreement and the login buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox boxAgree;

  @NonNull
  public final CountDownTextView cdtCapture;

  @NonNull
  public final SpanTextView doc;

  @NonNull
  public final EditText etCapture;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivGoogleLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TextView tvJiantou;

  /**
   * Only reached from bind after every lookup succeeded; it stores the references without further
   * checks.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox boxAgree, @NonNull CountDownTextView cdtCapture, @NonNull SpanTextView doc, @NonNull EditText etCapture, @NonNull EditText etMobile, @NonNull ImageView ivGoogleLogin, @NonNull ImageView ivWechatLogin, @NonNull OperationButton obSubmit, @NonNull TextView tvJiantou) {
    this.rootView = rootView;
    this.boxAgree = boxAgree;
    this.cdtCapture = cdtCapture;
    this.doc = doc;
    this.etCapture = etCapture;
    this.etMobile = etMobile;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.obSubmit = obSubmit;
    this.tvJiantou = tvJiantou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the return type of ViewBinding.getRoot, so callers get the RelativeLayout type
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here when attachToParent is false; the one-argument overload above
    // takes that path.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any existing root that is a RelativeLayout holding all nine IDs below it. The lookups
   * search the root's descendants and do not match the root view itself.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.box_agree;
      CheckBox boxAgree = ViewBindings.findChildViewById(rootView, id);
      if (boxAgree == null) {
        break missingId;
      }

      id = R.id.cdt_capture;
      CountDownTextView cdtCapture = ViewBindings.findChildViewById(rootView, id);
      if (cdtCapture == null) {
        break missingId;
      }

      // doc is looked up third. If box_agree and cdt_capture are found but doc is not, id still
      // holds R.id.doc at the throw, and the message ends with id/doc even if et_mobile is missing
      // too.
      id = R.id.doc;
      SpanTextView doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.et_capture;
      EditText etCapture = ViewBindings.findChildViewById(rootView, id);
      if (etCapture == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      ImageView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      // Last of the nine lookups; reaching the return below means each earlier one returned a
      // non-null view.
      id = R.id.tv_jiantou;
      TextView tvJiantou = ViewBindings.findChildViewById(rootView, id);
      if (tvJiantou == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, boxAgree, cdtCapture, doc, etCapture, etMobile, ivGoogleLogin, ivWechatLogin, obSubmit, tvJiantou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
