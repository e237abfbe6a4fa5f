/*
 * Binds the dialog_loading layout: a FrameLayout, an ImageView and a title TextView under a
 * LinearLayout root. inflate builds the tree and forwards its root to bind. bind resolves the
 * three views by id in the order fl_loading, iv_loading, tv_title and throws on the first one
 * missing. Nothing here changes the views, so showing a title or image is up to whoever holds the
 * binding.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvTitle;

    private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLoading,
                                 @NonNull ImageView ivLoading, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flLoading = flLoading;
        this.ivLoading = ivLoading;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent provide LayoutParams without attaching yet.
        // addView then attaches the root once, and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id always holds the lookup in progress. If iv_loading is absent, the message names
        // iv_loading rather than fl_loading, which was found before it.
        missingId: {
            id = R.id.fl_loading;
            FrameLayout flLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogLoadingBinding((LinearLayout) rootView, flLoading, ivLoading, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
