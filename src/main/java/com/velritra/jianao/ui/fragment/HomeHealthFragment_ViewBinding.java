/*
 * Binds the health home fragment's tab strip, content pager, loading panel, reload button and tips
 * text from the given root view, and routes clicks on the add view to the fragment's onClick.
 * Unbind nulls the five view fields and detaches that click listener.
 */
package com.velritra.jianao.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.button.OperationButton;

public class HomeHealthFragment_ViewBinding implements Unbinder {
  private HomeHealthFragment target;

  /**
   * Kept here because the add view is not stored on the fragment, and unbind needs it to remove
   * the click listener.
   */
  private View addCjView;

  public HomeHealthFragment_ViewBinding(final HomeHealthFragment target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp'", ViewPager.class);
    target.loadDataPannel = Utils.findRequiredViewAsType(source, R.id.login_data, "field 'loadDataPannel'", LinearLayout.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.ob_submit, "field 'reload'", OperationButton.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // This lookup only checks that the view exists; its description names the onClick method
    // rather than a field, and the view is not cast.
    view = Utils.findRequiredView(source, R.id.iv_add_cj, "method 'onClick'");
    addCjView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view itself to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeHealthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.vp = null;
    target.loadDataPannel = null;
    target.reload = null;
    target.tvTips = null;

    // Removing the listener stops clicks on the add view from reaching the fragment after unbind.
    addCjView.setOnClickListener(null);
    addCjView = null;
  }
}
