package com.velritra.jianao.ui.widget.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's builder-made dialogs (SimpleDialog): a DialogFragment shown over an activity,
 * or over a fragment, which then becomes its target for the result.
 */
public abstract class BaseDialog extends DialogFragment {
    protected Builder<?> builder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(params);
        }
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager());
    }

    @SuppressWarnings("deprecation")
    public void show(Fragment fragment) {
        setTargetFragment(fragment, builder == null ? 0 : builder.requestCode);
        show(fragment.getParentFragmentManager());
    }

    @SuppressWarnings("deprecation")
    private void show(FragmentManager manager) {
        // A dialog already on screen, or a host whose state is saved, takes no second show.
        if (getFragmentManager() != null || manager.isStateSaved()) {
            return;
        }
        show(manager, getClass().getSimpleName());
    }

    /** What every dialog builder sets: the title and the request code reported with the result. */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected String title;
        public int requestCode;

        public T setTitle(String title) {
            this.title = title;
            return (T) this;
        }

        public String getTitle() {
            return title;
        }
    }
}
