/*
 * Wraps the item_home_xyy_relatives layout in an object holding its LinearLayoutCompat root, three
 * circular progress views and three TextViews. inflate builds the tree and delegates to bind. bind
 * looks up cpcv_1 to cpcv_3 and then tv_val1 to tv_val3. It either returns a binding with every
 * field set or throws NullPointerException naming the first id that is missing.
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
import com.velritra.jianao.ui.widget.CircleProgressCusView;
import com.velritra.jianao.ui.widget.CircleProgressView;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and its references do
 * not change afterwards.
 */
public final class ItemHomeXyyRelativesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleProgressCusView cpcv1;

  /**
   * Unlike cpcv1 and cpcv3, this field is a CircleProgressView, so the layout element with id
   * cpcv_2 must be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleProgressView cpcv2;

  @NonNull
  public final CircleProgressCusView cpcv3;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  private ItemHomeXyyRelativesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleProgressCusView cpcv1, @NonNull CircleProgressView cpcv2,
      @NonNull CircleProgressCusView cpcv3, @NonNull TextView tvVal1, @NonNull TextView tvVal2,
      @NonNull TextView tvVal3) {
    this.rootView = rootView;
    this.cpcv1 = cpcv1;
    this.cpcv2 = cpcv2;
    this.cpcv3 = cpcv3;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeXyyRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeXyyRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so this returns the item root; parent only supplies layout
    // params, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_xyy_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeXyyRelativesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, on a break, it still holds the id that could
    // not be found.
    missingId: {
      id = R.id.cpcv_1;
      CircleProgressCusView cpcv1 = ViewBindings.findChildViewById(rootView, id);
      if (cpcv1 == null) {
        break missingId;
      }

      id = R.id.cpcv_2;
      // findChildViewById searches under rootView and returns null when the id is absent, which
      // leads to the break below.
      CircleProgressView cpcv2 = ViewBindings.findChildViewById(rootView, id);
      if (cpcv2 == null) {
        break missingId;
      }

      id = R.id.cpcv_3;
      CircleProgressCusView cpcv3 = ViewBindings.findChildViewById(rootView, id);
      if (cpcv3 == null) {
        break missingId;
      }

      id = R.id.tv_val1;
      TextView tvVal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal1 == null) {
        break missingId;
      }

      id = R.id.tv_val2;
      TextView tvVal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal2 == null) {
        break missingId;
      }

      id = R.id.tv_val3;
      TextView tvVal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal3 == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ItemHomeXyyRelativesBinding((LinearLayoutCompat) rootView, cpcv1, cpcv2, cpcv3,
          tvVal1, tvVal2, tvVal3);
    }
    // Maps the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
