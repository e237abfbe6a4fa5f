/*
 * Builder setters write straight into the fields of one TDialog, and create returns that same
 * instance, so every setting lives in plain fields, not fragment arguments. A copy that the system
 * rebuilds therefore has layoutRes 0 and removes itself at once. On each show, onCreateView
 * inflates the layout, wires the click ids and then calls the bind listener. onStart then applies
 * the window size, gravity, dim and animation. show and dismiss both check getFragmentManager(),
 * so repeated calls of either are ignored.
 */
package com.velritra.jianao.ui.widget.tdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velritra.jianao.ui.widget.tdialog.base.BindViewHolder;
import com.velritra.jianao.ui.widget.tdialog.listener.OnBindViewListener;
import com.velritra.jianao.ui.widget.tdialog.listener.OnViewClickListener;

/**
 * Dialog of a layout, made by TDialog.Builder: its size as a share of the screen, gravity, dim,
 * animation style and whether a tap outside closes it. Each time it is shown the layout is made
 * anew and handed to OnBindViewListener; taps on the views given to addOnClickListener go to
 * OnViewClickListener. One TDialog can be shown again after it was dismissed.
 */
public class TDialog extends DialogFragment {
    /**
     * Tag under which every TDialog is added, whichever layout it shows.
     */
    private static final String TAG = "TDialog";

    /**
     * Manager given to the Builder; show() uses it each time.
     */
    private FragmentManager fragmentManager;
    private int layoutRes;
    /**
     * Both sizes stay WRAP_CONTENT unless a screen aspect was set; the aspect setters store
     * pixels.
     */
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.2f;
    private boolean cancelableOutside = true;
    private int dialogAnimationRes;
    private int[] ids;
    private OnBindViewListener onBindViewListener;
    private OnViewClickListener onViewClickListener;
    private DialogInterface.OnKeyListener onKeyListener;
    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutRes == 0) {
            // Made again by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutRes == 0) {
            // With no layout there is no content view; onCreate has already asked for removal.
            return null;
        }
        View view = inflater.inflate(layoutRes, container, false);
        // A new holder is made on every show, so nothing from an earlier show's views is reused.
        BindViewHolder viewHolder = new BindViewHolder(view, this);
        if (ids != null) {
            for (int id : ids) {
                View child = viewHolder.getView(id);
                // Ids that are not in this layout are skipped.
                if (child != null) {
                    child.setOnClickListener(v -> {
                        // The listener is read at click time, not when the click is wired.
                        if (onViewClickListener != null) {
                            onViewClickListener.onViewClick(viewHolder, v, this);
                        }
                    });
                }
            }
        }
        if (onBindViewListener != null) {
            // Binding runs after the click wiring, so bind code that sets its own click listener
            // on one of those views replaces the wired one.
            onBindViewListener.bindView(viewHolder);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // These are applied on every start because the Dialog and its window exist only from this
        // point.
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        getDialog().setOnKeyListener(onKeyListener);
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background leaves the layout's own shape and corners visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, setScreenWidthAspect(0.8) on a screen 1080 px wide gives 864.
            params.width = width;
            params.height = height;
            params.gravity = gravity;
            params.dimAmount = dimAmount;
            // A value of 0 leaves the window's default animation in place.
            if (dialogAnimationRes != 0) {
                params.windowAnimations = dialogAnimationRes;
            }
            window.setAttributes(params);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            // The dismiss listener is told after the fragment's own dismiss handling.
            onDismissListener.onDismiss(dialog);
        }
    }

    /** Shows the dialog on the fragment manager it was built with. */
    @SuppressWarnings("deprecation")
    public TDialog show() {
        // getFragmentManager() is set from the moment a show is queued until the dialog is gone.
        if (getFragmentManager() == null && !fragmentManager.isStateSaved()) {
            show(fragmentManager, TAG);
        }
        return this;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void dismiss() {
        // A dialog that is not shown has nothing to dismiss.
        if (getFragmentManager() != null) {
            // Allowing state loss lets a dismiss go through even after the host saved its state.
            dismissAllowingStateLoss();
        }
    }

    public static class Builder {
        /**
         * Each builder makes exactly one TDialog. create() returns the same instance every time,
         * and setters called afterwards still change it.
         */
        private final TDialog dialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float widthAspect) {
            // The pixel value is truncated and taken from the given context's display metrics at
            // the time of the call.
            dialog.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthAspect);
            return this;
        }

        public Builder setScreenHeightAspect(Context context, float heightAspect) {
            dialog.height = (int) (context.getResources().getDisplayMetrics().heightPixels * heightAspect);
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            dialog.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setDialogAnimationRes(int dialogAnimationRes) {
            dialog.dialogAnimationRes = dialogAnimationRes;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            dialog.onBindViewListener = listener;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            // Each call replaces the ids given before instead of adding to them.
            dialog.ids = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            dialog.onViewClickListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
            dialog.onKeyListener = keyListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            dialog.onDismissListener = dismissListener;
            return this;
        }

        public TDialog create() {
            return dialog;
        }
    }
}
