/*
 * Shows a web page inside a WebView, with the URL and title read from the launching intent's
 * extras. No Dagger component is built, so nothing is injected. initData sets up the toolbar and
 * the WebView with JavaScript and DOM storage on and caching off. It routes tel: links to the
 * phone dialer and keeps every other link inside the WebView. Both the toolbar's back button and
 * the hardware back key open a confirmation dialog. Confirming tears down the WebView, notifies
 * RelativesCallBack listeners through NotificationCenter, and closes the screen.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.databinding.ActivityRemoteCheckBinding;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;

/**
 * Uses the raw base class with no presenter type, so the presenter stays unset.
 */
public class RemoteCheckActivity extends VelritraActivity {

    private ActivityRemoteCheckBinding binding;
    /**
     * URL read from the ApiConfig.WEB_URL extra in initData and loaded into the WebView at the end
     * of it.
     */
    private String mUrl;
    /**
     * Never null after initData, because the toolbar and the exit dialog both use it.
     */
    private String mTitle;

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityRemoteCheckBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on while the toolbar's window is visible.
        binding.toolBar.setKeepScreenOn(true);

        mUrl = getIntent().getStringExtra(ApiConfig.WEB_URL);
        mTitle = getIntent().getStringExtra(ApiConfig.WEB_TITLE);
        // A missing title extra becomes an empty title rather than null.
        if (mTitle==null){
            mTitle="";
        }
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        // The toolbar's back button asks for confirmation instead of finishing right away.
        binding.toolBar.setLeftClickListener(view -> showEixt());
        binding.toolBar.setTitle(mTitle);
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        final WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Moves the progress bar with the page load and hides it once loading reaches 100; nothing
        // in this file shows it again.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                binding.progressBar.setProgress(progress);
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            // Calling super keeps the WebViewClient default, which cancels loading on an SSL
            // error.
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    String phoneNo = url.substring(Math.max(url.lastIndexOf("/"), url.indexOf(':')) + 1);
                    Uri uri = Uri.parse("tel:" + phoneNo);
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                } else {
                    // Any other link loads in this same WebView, so the user stays inside the
                    // screen.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        binding.webView.loadUrl(mUrl);
    }

    /**
     * Empty on purpose here: this screen has no presenter and no injected fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is consumed and turned into the exit dialog; every other
        // key goes to the superclass.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((KeyEvent.KEYCODE_BACK == keyCode)) {
                showEixt();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both back paths end here. Cancel leaves the page as it is, and only the positive button
     * closes the screen.
     */
    public void showEixt() {
        new SimpleDialog.Builder().setTitle(mTitle)
                .setMessage(getString(R.string.remote_monitor_exit_desc))
                .setMessageTopLogo(R.mipmap.ic_warn)
                .setPositiveText(getString(R.string.common_action_ok))
                .setNegativeText(getString(R.string.common_action_cancel))
                .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                    @Override
                    public void onPositiveButtonClicked(int requestCode) {
                        // Stops loading and clears history, then removes the WebView from its
                        // parent before destroy.
                        binding.webView.stopLoading();
                        binding.webView.clearHistory();
                        ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
                        binding.webView.destroy();
                        // Tells every registered RelativesCallBack to refresh before this activity
                        // finishes.
                        NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.RelativesCallBack.class).relativeRefresh();
                        RemoteCheckActivity.this.finish();
                    }

                    @Override
                    public void onNegativeButtonClicked(int requestCode) {

                    }
                }).build().show(this);
    }
}
