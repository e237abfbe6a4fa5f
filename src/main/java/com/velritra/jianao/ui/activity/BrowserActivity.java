/*
 * Shows a web page in a WebView inside an MVP activity, taking the address and title from the
 * launching intent. initView builds the view binding, and initData and every later method read it,
 * so initView has to run first. initData sets up the toolbar, configures the WebView and loads the
 * address. The back key steps through the WebView's history before it closes the screen.
 * setupActivityComponent injects the presenter through the Dagger component, and the loading and
 * message methods forward to helpers of the base activity.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerBrowserComponent;
import com.velritra.jianao.ccmp.contract.BrowserContract;
import com.velritra.jianao.ccmp.presenter.BrowserPresenter;
import com.velritra.jianao.databinding.ActivityBrowserBinding;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.utils.AppContainer;

/**
 * In-app web page: shows the page of the WEB_URL extra under the WEB_TITLE title, with a progress
 * bar while it loads. Links open inside the same view.
 */
public class BrowserActivity extends VelritraActivity<BrowserPresenter>
    implements BrowserContract.View {

  /**
   * Created in initView; every other method reaches the toolbar, WebView and progress bar through
   * it.
   */
  private ActivityBrowserBinding binding;

  /**
   * Stays null when the intent has no WEB_URL extra, and then no page is loaded.
   */
  private String mUrl;

  @Override public View initView(@Nullable Bundle savedInstanceState) {
    // The root of this inflated layout is returned as the activity's content view.
    binding = ActivityBrowserBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    mUrl = getIntent().getStringExtra(ApiConfig.WEB_URL);
    String title = getIntent().getStringExtra(ApiConfig.WEB_TITLE);

    binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
    binding.toolBar.setLeftClickListener(v -> finish());
    // A missing title extra shows as an empty toolbar title instead of passing null.
    binding.toolBar.setTitle(title == null ? "" : title);
    binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
    binding.toolBar.setImmersive(true);

    WebSettings webSettings = binding.webView.getSettings();
    // Scripts and DOM storage are switched on so pages that depend on JavaScript and local storage
    // work.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportZoom(false);
    webSettings.setDisplayZoomControls(false);
    webSettings.setDomStorageEnabled(true);
    binding.webView.setHorizontalScrollBarEnabled(false);
    binding.webView.setVerticalScrollBarEnabled(false);
    // The bar follows loading progress: at 100 it is hidden, and any lower value (for example 10
    // when a link starts loading) shows it again.
    binding.webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        binding.progressBar.setProgress(newProgress);
        binding.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(view, newProgress);
      }
    });
    // Setting a plain WebViewClient keeps link navigation inside this WebView instead of handing
    // the address to another app.
    binding.webView.setWebViewClient(new WebViewClient());
    // Without an address the WebView stays blank.
    if (mUrl != null) {
      binding.webView.loadUrl(mUrl);
    }
  }

  @Override public void onBackPressed() {
    // Back first walks the page history; only when there is nothing to go back to does the
    // activity close.
    if (binding.webView.canGoBack()) {
      binding.webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  /** The page addresses have arrived from the server. */
  @Override public void doJob() {
    // Closes the progress dialog opened by showLoading.
    hideLoading();
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the Dagger component from the app component and this view, then inject sets the
    // presenter on this activity.
    DaggerBrowserComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override public void showLoading() {
    showProgressLoading(getString(R.string.doing));
  }

  @Override public void hideLoading() {
    hideProgressLoading(this);
  }

  @Override public void showMessage(@NonNull String message) {
    AppContainer.showToast(this, message);
  }

  @Override public void killMyself() {
    MvpHelper.killMyself(this);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    MvpHelper.launchActivity(this, intent);
  }

  @Override public FragmentActivity getActivity() {
    return this;
  }
}
