/*
 * Collects the views of the dialog_dw_setting layout: a LinearLayoutCompat container, two LoopView
 * widgets, a unit label, a TitleBar and a submit OperationButton. inflate produces the tree, and
 * bind resolves the six children by id, in order, before building the holder. Callers therefore
 * reach every view through non-null final fields. A missing view raises a NullPointerException
 * naming that view's resource, and no holder is built.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;
import com.velritra.jianao.ui.widget.loopview.LoopView;

// 滚轮
public final class DialogDwSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llWheel;

  /**
   * The two LoopView widgets are separate views found under their own ids, loopView1 before
   * loopView2. Swapping those ids in the layout swaps which field each widget lands in.
   */
  @NonNull
  public final LoopView loopView1;

  @NonNull
  public final LoopView loopView2;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvUnit;

  private DialogDwSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llWheel, @NonNull LoopView loopView1,
      @NonNull LoopView loopView2, @NonNull OperationButton obSubmit,
      @NonNull TitleBar toolBar, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.llWheel = llWheel;
    this.loopView1 = loopView1;
    this.loopView2 = loopView2;
    this.obSubmit = obSubmit;
    this.toolBar = toolBar;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDwSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDwSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets bind receive the layout root even
    // when attaching. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_dw_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDwSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the code after the block reports the exact view that
    // broke out. A layout lacking both loopView2 and tv_unit reports only loopView2, the earlier
    // one.
    missingId: {
      id = R.id.ll_wheel;
      LinearLayoutCompat llWheel = ViewBindings.findChildViewById(rootView, id);
      if (llWheel == null) {
        break missingId;
      }

      id = R.id.loopView1;
      LoopView loopView1 = ViewBindings.findChildViewById(rootView, id);
      if (loopView1 == null) {
        break missingId;
      }

      id = R.id.loopView2;
      LoopView loopView2 = ViewBindings.findChildViewById(rootView, id);
      if (loopView2 == null) {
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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All six lookups succeeded here. The root must be a LinearLayoutCompat for the cast to
      // succeed.
      return new DialogDwSettingBinding((LinearLayoutCompat) rootView, llWheel, loopView1, loopView2,
          obSubmit, toolBar, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
