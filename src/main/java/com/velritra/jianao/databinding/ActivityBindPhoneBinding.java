/*
 * Gives typed, final references to the views of the activity_bind_phone layout, so callers need no
 * lookups of their own. Both inflate overloads build the layout and pass its root to bind, and
 * bind can also be called on a root that was inflated elsewhere. bind looks up seven required
 * views by id in a fixed order. It either returns a binding holding all of them or throws, naming
 * the first id it could not find.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountDownTextView cdtCapture;

  @NonNull
  public final EditText etCapture;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final OperationButton obCancel;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TextView tvJiantou;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CountDownTextView cdtCapture, @NonNull EditText etCapture,
      @NonNull EditText etMobile, @NonNull ImageView ivLogo2, @NonNull OperationButton obCancel,
      @NonNull OperationButton obSubmit, @NonNull TextView tvJiantou) {
    this.rootView = rootView;
    this.cdtCapture = cdtCapture;
    this.etCapture = etCapture;
    this.etMobile = etMobile;
    this.ivLogo2 = ivLogo2;
    this.obCancel = obCancel;
    this.obSubmit = obSubmit;
    this.tvJiantou = tvJiantou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a non-null parent only supplies layout params. Attaching
    // happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id set to the first absent view. For
    // example, if et_mobile is missing, cdt_capture and et_capture are found and id ends as
    // R.id.et_mobile.
    missingId: {
      id = R.id.cdt_capture;
      CountDownTextView cdtCapture = ViewBindings.findChildViewById(rootView, id);
      if (cdtCapture == null) {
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

      id = R.id.iv_logo_2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.ob_cancel;
      OperationButton obCancel = ViewBindings.findChildViewById(rootView, id);
      if (obCancel == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      id = R.id.tv_jiantou;
      TextView tvJiantou = ViewBindings.findChildViewById(rootView, id);
      if (tvJiantou == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, cdtCapture, etCapture,
          etMobile, ivLogo2, obCancel, obSubmit, tvJiantou);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
