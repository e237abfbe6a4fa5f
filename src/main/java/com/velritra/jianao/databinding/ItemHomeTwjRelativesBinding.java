/*
 * Binds the item_home_twj_relatives layout, a RelativeLayout root with four child views found by
 * ID. Both inflate overloads pass through bind, which either fills every field or throws naming
 * the first missing ID. The private constructor makes inflate and bind the only ways to get an
 * instance.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleProgressView;

public final class ItemHomeTwjRelativesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView cpvProgress;

  @NonNull
  public final ImageView ivBpTemp;

  @NonNull
  public final RelativeLayout rlRlTempControl;

  @NonNull
  public final TextView tvTempNow;

  private ItemHomeTwjRelativesBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull ImageView ivBpTemp,
      @NonNull RelativeLayout rlRlTempControl, @NonNull TextView tvTempNow) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.ivBpTemp = ivBpTemp;
    this.rlRlTempControl = rlRlTempControl;
    this.tvTempNow = tvTempNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTwjRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved and the tree stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTwjRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params on the root, and addView
    // below attaches it only on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_home_twj_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTwjRelativesBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break leave the first missing ID in it. For example, if
    // rl_rl_temp_control is absent, cpv_progress and iv_bp_temp are found, id stays
    // R.id.rl_rl_temp_control, and tv_temp_now is never searched.
    missingId: {
      id = R.id.cpv_progress;
      CircleProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      id = R.id.iv_bp_temp;
      ImageView ivBpTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivBpTemp == null) {
        break missingId;
      }

      id = R.id.rl_rl_temp_control;
      RelativeLayout rlRlTempControl = ViewBindings.findChildViewById(rootView, id);
      if (rlRlTempControl == null) {
        break missingId;
      }

      id = R.id.tv_temp_now;
      TextView tvTempNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNow == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ItemHomeTwjRelativesBinding((RelativeLayout) rootView, cpvProgress, ivBpTemp,
          rlRlTempControl, tvTempNow);
    }
    // Reached only through a break, and it reports the resource name of the saved ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
