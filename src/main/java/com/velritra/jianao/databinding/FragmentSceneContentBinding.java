/*
 * Inflates fragment_scene_content, or wraps an inflated view of it, and binds its RelativeLayout
 * root to four required children, among them a ViewPager and an OperationButton. inflate delegates
 * to bind, and bind alone calls the private constructor, so a caller holding an instance can use
 * every field without null checks.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class FragmentSceneContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loginData;

  @NonNull
  public final OperationButton obSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager vpContent;

  private FragmentSceneContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loginData, @NonNull OperationButton obSubmit, @NonNull TextView tvTips,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.loginData = loginData;
    this.obSubmit = obSubmit;
    this.tvTips = tvTips;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is left detached and without parent-derived layout
    // params, which suits callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag handed to the inflater is fixed at false; attaching happens after inflation
    // instead, and a null parent there throws.
    View root = inflater.inflate(R.layout.fragment_scene_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneContentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Checked in the order login_data, ob_submit, tv_tips, vp_content; e.g. with ob_submit and
    // vp_content both gone, id is left at R.id.ob_submit and only that one is reported.
    missingId: {
      id = R.id.login_data;
      LinearLayout loginData = ViewBindings.findChildViewById(rootView, id);
      if (loginData == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new FragmentSceneContentBinding((RelativeLayout) rootView, loginData, obSubmit, tvTips,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
