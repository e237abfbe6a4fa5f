/*
 * Gives typed, non-null access to the dialog_twj_input layout: a LinearLayoutCompat root with a
 * wheel container, two LoopView pickers, a submit OperationButton, a TitleBar and a unit label.
 * Inflating through either overload ends in bind, the single place where children are resolved.
 * bind tries the six ids in field order and builds the binding only if every one is found.
 * Otherwise it throws with the resource name of the first id that was missing.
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

public final class DialogTwjInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llWheel;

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

  private DialogTwjInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llWheel, @NonNull LoopView loopView1,
      @NonNull LoopView loopView2, @NonNull OperationButton obSubmit, @NonNull TitleBar toolBar,
      @NonNull TextView tvUnit) {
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
  public static DialogTwjInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwjInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params based on the
    // parent's type. The flag below decides whether the root is also added to the parent.
    View root = inflater.inflate(R.layout.dialog_twj_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwjInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_wheel;
      LinearLayoutCompat llWheel = ViewBindings.findChildViewById(rootView, id);
      if (llWheel == null) {
        break missingId;
      }

      id = R.id.loopView1;
      // The result is assigned to the custom LoopView type, so this id must name a LoopView in the
      // layout, or the assignment throws ClassCastException.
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

      return new DialogTwjInputBinding((LinearLayoutCompat) rootView, llWheel, loopView1, loopView2,
          obSubmit, toolBar, tvUnit);
    }
    // Reached only through a break, with id left at the failing lookup. If both LoopViews are
    // found but ob_submit is not, the message names ob_submit, and tool_bar and tv_unit are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
