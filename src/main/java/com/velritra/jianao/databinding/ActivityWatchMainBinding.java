/*
 * Gives typed access to the two buttons, tab strip, title bar and pager of the activity_watch_main
 * layout. Inflation always goes through bind, which checks five children in a fixed order and
 * builds the holder only when every one is found. Fields are final, so a holder stays tied to the
 * tree it was bound to and a new tree needs a new binding.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;

public final class ActivityWatchMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPower;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final ViewPager vpContent;

  private ActivityWatchMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnConnect, @NonNull Button btnPower, @NonNull TabLayout tlTab,
      @NonNull TitleBar toolBar, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnPower = btnPower;
    this.tlTab = tlTab;
    this.toolBar = toolBar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params, and the caller is left to attach
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent's layout params.
    // addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_watch_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_connect, btn_power, tl_tab, tool_bar, vp_content. If both btn_power and
    // vp_content were absent, the break at btn_power leaves id at R.id.btn_power, so only that
    // name is reported.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_power;
      Button btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a tree whose root is another type
      // throws ClassCastException.
      return new ActivityWatchMainBinding((LinearLayoutCompat) rootView, btnConnect, btnPower,
          tlTab, toolBar, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
