/*
 * Shows a tips dialog with an optional title, a message, a positive button that is always wired
 * and an optional negative button, all set through the nested Builder. Builder.build creates the
 * dialog and attaches itself as the dialog's builder, and onCreateView later reads every setting
 * from it, so settings must be made before the view is created. Button clicks go to a listener
 * found in this order: the one on the Builder, then the target fragment, then the host activity.
 * Each click reports the builder's request code, marks the dialog as closed by a button and
 * dismisses it.
 */
package com.velritra.jianao.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.databinding.DialogSingleTipsBinding;
import com.velritra.jianao.ui.widget.base.BaseDialog;
import com.velritra.jianao.ui.widget.base.IBuildListener;
import com.velritra.jianao.utils.AntiShakeUtils;

public class SimpleDialog extends BaseDialog {

    public Builder getBuilder() {
        return (Builder) this.builder;
    }

    /**
     * Set just before dismiss in either button handler, so it is true only after a button closed
     * the dialog; any other way of dismissing leaves it false.
     */
    private boolean isDismiss;

    /**
     * Looks the listener up again on every click rather than caching it. The activity is tried
     * only when there is no target fragment: if a target fragment exists but does not implement
     * SimpleDialogListener, the result is null even when the activity implements it.
     */
    protected Builder.SimpleDialogListener getDialogListener() {
        if (getBuilder().getDialogListener() != null) {
            return getBuilder().getDialogListener();
        } else {
            Fragment targetFragment = getTargetFragment();
            if (targetFragment != null) {
                if (targetFragment instanceof Builder.SimpleDialogListener) {
                    return (Builder.SimpleDialogListener) targetFragment;
                }
            } else {
                if (getActivity() instanceof Builder.SimpleDialogListener) {
                    return (Builder.SimpleDialogListener) getActivity();
                }
            }
        }
        return null;
    }

    public boolean isDismiss() {
        return isDismiss;
    }

    private DialogSingleTipsBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogSingleTipsBinding binding = DialogSingleTipsBinding.inflate(inflater);
        // Without an attached builder, the layout's defaults are shown and neither button has a
        // click handler.
        if (getBuilder() != null) {
            if (TextUtils.isEmpty(getBuilder().getTitle())) {
                binding.llTitle.setVisibility(View.GONE);
            } else {
                binding.llTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(getBuilder().getTitle());
            }
            // A resource id above zero wins over the plain string. For example, negativeTextId 0
            // with negativeText "Cancel" shows Cancel, while both unset hides the button and its
            // divider, leaving only the positive button.
            String negativeText = getBuilder().negativeTextId > 0 ? getString(getBuilder().negativeTextId) : getBuilder().negativeText;
            if (TextUtils.isEmpty(negativeText)) {
                binding.tvNegative.setVisibility(View.GONE);
                binding.viticalDivider.setVisibility(View.GONE);
            } else {
                binding.tvNegative.setVisibility(View.VISIBLE);
                binding.viticalDivider.setVisibility(View.VISIBLE);
                binding.tvNegative.setText(negativeText);
                binding.tvNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (AntiShakeUtils.isInvalidClick(v)) {
                            return;
                        }
                        // The listener runs before isDismiss is set, so isDismiss() still returns
                        // false during the callback.
                        if (getDialogListener() != null) {
                            getDialogListener().onNegativeButtonClicked(builder.requestCode);
                        }
                        isDismiss=true;
                        dismiss();
                    }
                });
            }
            String positiveText = getBuilder().positiveTextId > 0 ? getString(getBuilder().positiveTextId) : getBuilder().positiveText;
            // Unlike the negative button, the positive one always stays visible and clickable;
            // with no text it keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(positiveText)) {
                binding.tvPositive.setText(positiveText);
            }
            binding.tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }
                    if (getDialogListener() != null) {
                        getDialogListener().onPositiveButtonClicked(builder.requestCode);
                    }
                    isDismiss=true;
                    dismiss();
                }
            });
            String message = getBuilder().messageId > 0 ? getString(getBuilder().messageId) : getBuilder().message;
            // Zero keeps the layout's own gravity.
            if (getBuilder().messageGravity != 0) {
                binding.tvMessage.setGravity(getBuilder().messageGravity);
            }
            // The drawable resource is drawn above the message text at its intrinsic size.
            if (getBuilder().messageTopLogo > 0) {
                binding.tvMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(getBuilder().messageTopLogo), null, null);
            }
            binding.tvMessage.setText(message);
        }
        return binding.getRoot();
    }

    /**
     * Setters return this so calls can be chained. Each String overload and its int resource-id
     * overload fill separate fields, and onCreateView uses the id whenever it is above zero.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements IBuildListener<SimpleDialog> {
        protected String message;
        protected int messageId;
        protected String positiveText;
        protected int positiveTextId;
        protected String negativeText;
        protected int negativeTextId;
        protected int messageGravity;
        protected int messageTopLogo;
        protected SimpleDialogListener dialogListener;

        /**
         * Both callbacks receive the builder's request code, so one listener can tell several
         * dialogs apart.
         */
        public interface SimpleDialogListener {
            void onPositiveButtonClicked(int requestCode);

            void onNegativeButtonClicked(int requestCode);
        }

        public SimpleDialogListener getDialogListener() {
            return dialogListener;
        }

        public Builder setDialogListener(SimpleDialogListener dialogListener) {
            this.dialogListener = dialogListener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        public Builder setMessageTopLogo(int messageTopLogo) {
            this.messageTopLogo = messageTopLogo;
            return this;
        }

        public Builder setNegativeText(int negativeTextId) {
            this.negativeTextId = negativeTextId;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(int positiveTextId) {
            this.positiveTextId = positiveTextId;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public SimpleDialog build() {
            final SimpleDialog dialog = new SimpleDialog();
            // The dialog holds this builder itself, so setter calls made on it before the view is
            // created still change what onCreateView reads.
            dialog.builder = this;
            return dialog;
        }
    }
}
