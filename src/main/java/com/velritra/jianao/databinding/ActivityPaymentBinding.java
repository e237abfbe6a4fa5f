/*
 * Binds the activity_payment layout to fifteen typed view fields. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each view by ID, one at a time in field
 * order, and gives up at the first absent one with an exception naming that ID. A binding is built
 * only when every lookup succeeds, so each public field is non-null for callers. The layout root
 * must be a RelativeLayout, since bind casts to that type.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.AmountView;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmountView avCount;

  @NonNull
  public final CheckBox boxAgree;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView doc;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, and called only from bind after all fifteen lookups have returned non-null views. It
   * stores each reference as given, with no checks of its own.
   */
  private ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull AmountView avCount,
      @NonNull CheckBox boxAgree, @NonNull TextView content1, @NonNull TextView content2,
      @NonNull TextView doc, @NonNull LinearLayout llXieyi, @NonNull OperationButton obSubmit,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat, @NonNull RadioGroup rgTab,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull TitleBar toolBar,
      @NonNull TextView tvDesc, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.avCount = avCount;
    this.boxAgree = boxAgree;
    this.content1 = content1;
    this.content2 = content2;
    this.doc = doc;
    this.llXieyi = llXieyi;
    this.obSubmit = obSubmit;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgTab = rgTab;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.toolBar = toolBar;
    this.tvDesc = tvDesc;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToParent false. The caller must then add the root to a
   * container, or set it as a content view, themselves.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still lets it generate
    // layout params for the root. Attaching happens just below instead.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // parent.addView is called directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    // Each break leaves this block with id set to the lookup that just failed. For example, if
    // av_count and box_agree resolve but content_1 does not, the loop of checks ends there and the
    // error names content_1.
    missingId: {
      id = R.id.av_count;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches. Its result type comes from the assigned variable,
      // so a view of another class under this ID throws ClassCastException at this assignment.
      AmountView avCount = ViewBindings.findChildViewById(rootView, id);
      if (avCount == null) {
        break missingId;
      }

      id = R.id.box_agree;
      CheckBox boxAgree = ViewBindings.findChildViewById(rootView, id);
      if (boxAgree == null) {
        break missingId;
      }

      id = R.id.content_1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.doc;
      TextView doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (five
      // TextViews, two RelativeLayouts, two RadioButtons), so swapping two of them still compiles
      // but binds the wrong views.
      return new ActivityPaymentBinding((RelativeLayout) rootView, avCount, boxAgree, content1,
          content2, doc, llXieyi, obSubmit, rbAlipay, rbWechat, rgTab, rl1, rl2, toolBar, tvDesc,
          tvUnit);
    }
    // getResourceName returns the full package:type/entry form. It throws
    // Resources.NotFoundException instead if id is not a resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name of the first view not found in
    // field order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
