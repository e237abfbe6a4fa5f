/*
 * Exposes the views of the fragment_home_health layout, whose root is a RelativeLayout, as six
 * typed fields: an image, a LinearLayout container, a submit button, a TabLayout, a text view and
 * a ViewPager. inflate produces the view tree, bind resolves the six children in the fixed order
 * iv_add_cj, login_data, ob_submit, tl_tab, tv_tips, vp_content, and the private constructor
 * stores them. bind stops at the first absent child and throws, so no partly bound object is ever
 * created.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class FragmentHomeHealthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddCj;

  @NonNull
  public final LinearLayout loginData;

  @NonNull
  public final OperationButton obSubmit;

  /**
   * TabLayout comes from the Material Components library; this binding only stores it and does not
   * link it to vpContent.
   */
  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Takes the root typed as RelativeLayout to match what getRoot returns; the cast in bind
   * supplies that type.
   */
  private FragmentHomeHealthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddCj,
      @NonNull LinearLayout loginData, @NonNull OperationButton obSubmit,
      @NonNull TabLayout tlTab, @NonNull TextView tvTips, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ivAddCj = ivAddCj;
    this.loginData = loginData;
    this.obSubmit = obSubmit;
    this.tlTab = tlTab;
    this.tvTips = tvTips;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with the attach flag set to false lets the inflater build LayoutParams of
    // the parent's type for the new root, while still returning the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHealthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_add_cj;
      ImageView ivAddCj = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCj == null) {
        break missingId;
      }

      id = R.id.login_data;
      // Declared as LinearLayout, so the view with id login_data must be a LinearLayout or a
      // subclass of it; any other type fails with ClassCastException at this assignment.
      LinearLayout loginData = ViewBindings.findChildViewById(rootView, id);
      if (loginData == null) {
        break missingId;
      }

      id = R.id.ob_submit;
      OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
      if (obSubmit == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all six
      // lookups have succeeded.
      return new FragmentHomeHealthBinding((RelativeLayout) rootView, ivAddCj, loginData, obSubmit,
          tlTab, tvTips, vpContent);
    }
    // For example, a layout without tl_tab leaves id at R.id.tl_tab. The three earlier children
    // were found, tv_tips and vp_content were never searched, and the exception names tl_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
