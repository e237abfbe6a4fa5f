/*
 * Screen that shows a device's usage guide as rich text. setupActivityComponent builds the Dagger
 * component with this activity as the view and injects the presenter. initView inflates the view
 * binding, and initData then configures the toolbar and renders the guide content taken from the
 * launching intent. Both steps in initData use that binding, so initView must run before initData.
 * Loading, launching and closing are handed to MvpHelper.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.R;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerDeviceUseGuideComponent;
import com.velritra.jianao.ccmp.contract.DeviceUseGuideContract;
import com.velritra.jianao.ccmp.presenter.DeviceUseGuidePresenter;
import com.velritra.jianao.databinding.ActivityDeviceUseGuideBinding;
import com.velritra.jianao.ui.widget.RichTextUtils;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.utils.AppContainer;

public class DeviceUseGuideActivity extends VelritraActivity<DeviceUseGuidePresenter>
    implements DeviceUseGuideContract.View {
  private ActivityDeviceUseGuideBinding binding;

  @Override public void hideLoading() {
    MvpHelper.hideLoading(this);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // The guide content arrives as a string extra under DEVICE_USE_GUIDE and is passed unchanged
    // to the rich-text renderer below.
    String link = getIntent().getStringExtra(Constants.DEVICE_USE_GUIDE);
    binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
    // The left toolbar button only closes this screen and does no other cleanup.
    binding.toolBar.setLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    binding.toolBar.setTitle(getString(R.string.health_target_device_info_detail_action_guide));
    binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
    binding.toolBar.setImmersive(true);

    // The content string is handed to RichTextUtils, which fills tvContent from it.
    RichTextUtils.showRichHtmlWithImageContent(binding.tvContent, link);
  }

  /**
   * Keeps the binding in a field so initData can reach the toolbar and text view, and returns its
   * root as the content view.
   */
  @Override public View initView(@Nullable Bundle savedInstanceState) {
    binding = ActivityDeviceUseGuideBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override public void killMyself() {
    MvpHelper.killMyself(this);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    MvpHelper.launchActivity(this, intent);
  }

  /**
   * Passes this activity as the view so the built component can give it to the presenter, then
   * injects this activity's fields.
   */
  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerDeviceUseGuideComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override public void showLoading() {
    MvpHelper.showLoading(this);
  }

  @Override public void showMessage(@NonNull String message) {
    AppContainer.showToast(this, message);
  }

  /**
   * Returns this activity for the contract's view interface.
   */
  @Override public FragmentActivity getActivity() {
    return this;
  }
}
