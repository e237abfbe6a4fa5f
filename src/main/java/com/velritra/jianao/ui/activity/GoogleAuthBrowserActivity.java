/*
 * Browser screen for Google sign-in. It loads the URL from the intent into a WebView and lets the
 * page report the outcome through a JavaScript object named Android. Calls from the page move to
 * the UI thread, are accepted only while the WebView shows a page with the same scheme, host and
 * port as the Google auth URL, and are then passed to the listener that initData installs. On
 * error the listener shows a toast; on success it sends the account to the GoogleLoginCallBack
 * notifier. Either way the screen then closes.
 */
package com.velritra.jianao.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerGoogleAuthBrowserComponent;
import com.velritra.jianao.ccmp.contract.GoogleAuthBrowserContract;
import com.velritra.jianao.ccmp.presenter.GoogleAuthBrowserPresenter;
import com.velritra.jianao.databinding.ActivityBrowserBinding;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.utils.AppContainer;

public class GoogleAuthBrowserActivity extends VelritraActivity<GoogleAuthBrowserPresenter>
    implements GoogleAuthBrowserContract.View {

  private ActivityBrowserBinding binding;

  /**
   * URL and title come from the intent extras WEB_URL and WEB_TITLE in initData.
   */
  private String mUrl;

  private String mTitle;

  /**
   * Set in initData before the page loads; page callbacks are ignored while it is null.
   */
  private OnGoogleAuthCallBackListener onGoogleAuthCallBackListener;

  public void setOnChartCallBackListener(
      OnGoogleAuthCallBackListener onGoogleAuthCallBackListener) {
    this.onGoogleAuthCallBackListener = onGoogleAuthCallBackListener;
  }

  /**
   * Asks the platform for the default WebView user agent and falls back to the http.agent system
   * property if that call throws. The webSettings argument is not read.
   */
  private String getUAInfo(WebSettings webSettings) {
    String userAgent = "";
    try {
      userAgent = WebSettings.getDefaultUserAgent(this);
    } catch (Exception e) {
      userAgent = System.getProperty("http.agent");
    }
    return userAgent;
  }

  @Override public void hideLoading() {
    hideProgressLoading(this);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {

    mUrl = getIntent().getStringExtra(ApiConfig.WEB_URL);
    mTitle = getIntent().getStringExtra(ApiConfig.WEB_TITLE);
    // A missing title becomes an empty string, so the toolbar shows no title.
    if (mTitle == null) mTitle = "";

    binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
    binding.toolBar.setLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    binding.toolBar.setTitle(mTitle);
    binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
    binding.toolBar.setImmersive(true);


    WebSettings webSettings = binding.webView.getSettings();

    // JavaScript must be enabled for the page to reach the Android interface registered below.
    webSettings.setJavaScriptEnabled(true);
    binding.webView.setHorizontalScrollBarEnabled(false);//水平不显示
    // 禁止显示垂向ScrollBar
    binding.webView.setVerticalScrollBarEnabled(false);
    webSettings.setSupportZoom(false);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setDatabaseEnabled(true);
    // Database and DOM storage are enabled for pages that keep state in web storage.
    webSettings.setDomStorageEnabled(true);
    webSettings.setAllowFileAccess(false);
    // Exposes WebInterface as window.Android, so the page can call Android.oauthSucc(account) or
    // Android.oauthError().
    binding.webView.addJavascriptInterface(new WebInterface(this), "Android");

    // Removes the "; wv" token that Android WebView puts in its user agent, so requests carry the
    // device's default browser-style user agent instead.
    binding.webView.getSettings()
        .setUserAgentString(getUAInfo(webSettings).replace("; wv", ""));
    binding.webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100; at 100 the bar is hidden.
        binding.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
          binding.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
      }
    });
    binding.webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(getString(R.string.ssl_error));
        builder.setPositiveButton(getString(R.string.common_action_ok),
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                handler.proceed();
              }
            });
        builder.setNegativeButton(getString(R.string.common_action_cancel),
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
              }
            });
        final AlertDialog dialog = builder.create();
        dialog.show();
      }
    });

    // Installed before loadUrl so that any callback from the loaded page finds a listener.
    setOnChartCallBackListener(new OnGoogleAuthCallBackListener() {
      @Override public void oauthError() {
        showMessage(getString(R.string.login_request_failure));
        finish();
      }

      @Override public void oauthSucc(String account) {
        // Passes the account to every GoogleLoginCallBack receiver registered with
        // NotificationCenter, then closes this screen.
        NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.GoogleLoginCallBack.class).googleLoginSucc(account);
        finish();
      }
    });
    // Loads the page last, after settings, clients and the listener are all in place.
    binding.webView.loadUrl(mUrl);
  }

  @Override public View initView(@Nullable Bundle savedInstanceState) {
    binding = ActivityBrowserBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override public void killMyself() {
    MvpHelper.killMyself(this);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    MvpHelper.launchActivity(this, intent);
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerGoogleAuthBrowserComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override public void showLoading() {
    showProgressLoading(getString(R.string.doing));
  }

  @Override public void showMessage(@NonNull String message) {
    AppContainer.showToast(getActivity(), message);
  }

  @Override public FragmentActivity getActivity() {
    return this;
  }

  /**
   * Outcome callbacks that WebInterface forwards once the page check passes.
   */
  public interface OnGoogleAuthCallBackListener {

    void oauthError();

    void oauthSucc(String account);
  }

  /**
   * Inner class so the bridge can reach the listener, the binding and runOnUiThread of the
   * enclosing activity.
   */
  class WebInterface {
    Context context;

    public WebInterface(Context context) {
      this.context = context;
    }

    /**
     * 授权异常
     */
    @JavascriptInterface public void oauthError() {
      runOnUiThread(() -> {
        if (onGoogleAuthCallBackListener != null && isAuthPage()) {
          onGoogleAuthCallBackListener.oauthError();
        }
      });
    }

    @JavascriptInterface public void oauthSucc(String account) {
      runOnUiThread(() -> {
        if (onGoogleAuthCallBackListener != null && isAuthPage()) {
          onGoogleAuthCallBackListener.oauthSucc(account);
        }
      });
    }

    /**
     * Only a page of the app's own sign-in server (the GoogleAuth domain) may report the result;
     * the page shown is read on the UI thread, as the WebView requires.
     */
    private boolean isAuthPage() {
      // String.valueOf turns a null URL into "null", which parses with no scheme, so the check
      // returns false instead of failing.
      Uri page = Uri.parse(String.valueOf(binding.webView.getUrl()));
      Uri auth = Uri.parse(ApiConfig.getGoogleAuthUrl());
      // getPort is -1 when a URL has no explicit port, so a page that names its port explicitly
      // does not match an auth URL that leaves it out, even if the port is the default one.
      return auth.getScheme().equals(page.getScheme()) && auth.getHost().equals(page.getHost())
          && auth.getPort() == page.getPort();
    }
  }
}
