/*
 * Builder creates the dialog and sets whether Back cancels it. onCreate lays out the binding's
 * view, sizes the window, and wires the buttons, the cancel path and the page progress bar. Each
 * onStart loads the policy page. Both buttons go through report, which dismisses the dialog before
 * calling the listener registered with onButtonListener.
 */
package com.velritra.jianao.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.databinding.DialogPrivacyBinding;

/**
 * The privacy consent of the first start (dialog_privacy): the privacy policy page (ApiConfig's
 * WEB_URL_YSZC, as the server listed it) with agree and disagree. Agree reports key 0, disagree
 * key 1; backing out of a cancelable dialog counts as disagree.
 */
public class PrivacyDialog extends Dialog {
    private static final int KEY_AGREE = 0;
    private static final int KEY_DISAGREE = 1;

    private final DialogPrivacyBinding binding;
    private OnButtonListener onButtonListener;

    public interface OnButtonListener {
        void onButton(int key);
    }

    /**
     * Private: dialogs come only from Builder.create, which also fixes the cancel rules.
     */
    private PrivacyDialog(@NonNull Context context) {
        super(context);
        binding = DialogPrivacyBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView; the platform rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // 85% of the screen width, truncated: 1080 px gives 918.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setAttributes(params);
        }
        binding.llKnow.setVisibility(View.GONE);
        binding.updateTitle.setText(getContext().getString(R.string.mine_help_privacy_policy_title));
        binding.updatePositive.setOnClickListener(v -> report(KEY_AGREE));
        binding.updateNavigation.setOnClickListener(v -> report(KEY_DISAGREE));
        // Runs only on a cancel, that is Back when the dialog is cancelable. report uses dismiss,
        // which does not fire this listener, so each path reports once.
        setOnCancelListener(dialog -> {
            if (onButtonListener != null) {
                onButtonListener.onButton(KEY_DISAGREE);
            }
        });
        binding.web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.web.setWebViewClient(new WebViewClient());
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar1.setProgress(newProgress);
                // The bar hides only once loading reaches 100.
                binding.progressBar1.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The address comes from the server's page list, which the splash screen loads first.
        if (ApiConfig.WEB_URL_YSZC != null && !ApiConfig.WEB_URL_YSZC.isEmpty()) {
            binding.web.loadUrl(ApiConfig.WEB_URL_YSZC);
        }
    }

    public void onButtonListener(OnButtonListener listener) {
        this.onButtonListener = listener;
    }

    /**
     * Dismisses first, so a listener that opens another screen or dialog starts with this one
     * already closed.
     */
    private void report(int key) {
        dismiss();
        if (onButtonListener != null) {
            onButtonListener.onButton(key);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 unless set, so by default the dialog is not cancelable.
         */
        private int cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        /** 1: Back closes the dialog (as a disagree); 0: only the buttons do. */
        public Builder setCancelable(int cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PrivacyDialog create() {
            PrivacyDialog dialog = new PrivacyDialog(context);
            // Only the value 1 makes it cancelable; any other number behaves like 0.
            dialog.setCancelable(cancelable == 1);
            // Touching outside never closes it, whatever cancelable is.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
