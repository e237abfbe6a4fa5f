/*
 * Wires nine rows of the fragment (help, about, question, cloud save, setting, share, device,
 * wenti and user info) so that a click on any of them calls the fragment's single onClick with the
 * clicked view. Each row is found under the given root and kept in a field of this binding, not of
 * the fragment, so unbind can remove the nine listeners. Unbind throws on a second call because it
 * clears the target first.
 */
package com.velritra.jianao.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritra.jianao.R;

public class HomeMyFragment_ViewBinding implements Unbinder {
  private HomeMyFragment target;

  /**
   * Each of the nine view fields below exists only so unbind can detach the listener from that
   * row.
   */
  private View helpInfoView;

  private View aboutInfoView;

  private View questionInfoView;

  private View cloudSaveInfoView;

  private View settingInfoView;

  private View myShareInfoView;

  private View myDeviceInfoView;

  private View wentiInfoView;

  private View userInfoView;

  public HomeMyFragment_ViewBinding(final HomeMyFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup; the row fields keep each view after the local is
    // overwritten.
    View view;
    // Rows only have to exist and are not cast, so any View subclass under these ids works.
    view = Utils.findRequiredView(source, R.id.rl_help_info, "method 'onClick'");
    helpInfoView = view;
    // Each row gets its own debouncing listener, yet all nine forward to the same onClick, and
    // only the clicked view passed in tells onClick which row fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_info, "method 'onClick'");
    aboutInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question_info, "method 'onClick'");
    questionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cloud_save_info, "method 'onClick'");
    cloudSaveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_info, "method 'onClick'");
    settingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_share_info, "method 'onClick'");
    myShareInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_device_info, "method 'onClick'");
    myDeviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wenti_info, "method 'onClick'");
    wentiInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The user info row is bound last; if any earlier id is missing, the exception stops binding
    // before later rows get listeners.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMyFragment target = this.target;
    // The check comes before any listener is removed, so a repeated unbind throws without touching
    // the rows.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the listener cuts the path from this row to the fragment's onClick, and dropping the
    // field lets this binding release the row.
    helpInfoView.setOnClickListener(null);
    helpInfoView = null;
    aboutInfoView.setOnClickListener(null);
    aboutInfoView = null;
    questionInfoView.setOnClickListener(null);
    questionInfoView = null;
    cloudSaveInfoView.setOnClickListener(null);
    cloudSaveInfoView = null;
    settingInfoView.setOnClickListener(null);
    settingInfoView = null;
    myShareInfoView.setOnClickListener(null);
    myShareInfoView = null;
    myDeviceInfoView.setOnClickListener(null);
    myDeviceInfoView = null;
    wentiInfoView.setOnClickListener(null);
    wentiInfoView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
  }
}
