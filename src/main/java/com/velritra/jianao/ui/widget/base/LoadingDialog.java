/*
 * Shows the screens' loading dialog and keeps a `shown` flag that says whether a show is on screen
 * or queued. A `show` sets the flag only when BaseDialog will really queue the dialog, or when the
 * dialog is already added. A `dismiss` acts only while the flag is set, and `onDismiss` clears it,
 * so a dialog the user cancels also reads as not shown. The Builder holds the icon and cancel
 * settings, and `build` hands itself to a new dialog for `onCreateView` and `onStart` to read.
 */
package com.velritra.jianao.ui.widget.base;

import android.os.Bundle;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velritra.jianao.databinding.DialogLoadingBinding;

/**
 * The screens' loading dialog (dialog_loading): a title and, when setShowIcon(true), an icon.
 * VelritraActivity builds one and reuses it, changing only the title.
 */
public class LoadingDialog extends BaseDialog {
    private boolean shown;

    public Builder getBuilder() {
        return (Builder) builder;
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void show(FragmentActivity activity) {
        // This mirrors BaseDialog's skip rule. For example, if the host state is saved and the
        // dialog is not yet added, this is false, BaseDialog.show returns without showing, and a
        // later dismiss does nothing.
        shown = getFragmentManager() != null || !activity.getSupportFragmentManager().isStateSaved();
        super.show(activity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(inflater, container, false);
        Builder b = getBuilder();
        binding.ivLoading.setVisibility(b.showIcon ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(b.getTitle());
        // A null or empty title hides the text view, so only the icon (if any) is left.
        binding.tvTitle.setVisibility(TextUtils.isEmpty(b.getTitle()) ? View.GONE : View.VISIBLE);
        // Back-key cancel follows the builder; it is false unless setCancelable(true) was called.
        setCancelable(b.cancelable);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The Dialog exists only from this point, so the touch-outside rule is set here and
            // not in onCreateView.
            getDialog().setCanceledOnTouchOutside(getBuilder().canceledOnTouchOutside);
        }
    }

    @Override
    public void dismiss() {
        // A show still waiting in the fragment transactions is undone as well.
        if (shown) {
            shown = false;
            // Allowing state loss lets a dismiss go through even after the host saved its state,
            // where a plain dismiss would throw.
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Cancels by the back key or a tap outside reach here without going through dismiss(), so
        // the flag is cleared here too.
        shown = false;
        super.onDismiss(dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> implements IBuildListener<LoadingDialog> {
        private boolean showIcon;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;

        public Builder setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        @Override
        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog();
            // The builder is kept, not copied, so later setters on it, such as a new title, take
            // effect the next time the view is made.
            dialog.builder = this;
            return dialog;
        }
    }
}
