/*
 * Binds the dialog_privacy layout under a LinearLayout root: two LinearLayout sections, a
 * ProgressBar, three TextViews and a WebView. inflate builds the tree and passes its root to bind.
 * bind resolves the seven children by id in a fixed order, then hands them to the private
 * constructor. If any one is missing, binding stops with a NullPointerException that names it, so
 * no instance exists with an unbound view.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llKnow;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final TextView updateNavigation;

    @NonNull
    public final TextView updatePositive;

    @NonNull
    public final TextView updateTitle;

    /**
     * Only holds the WebView reference. Nothing in this class loads a page into it or sets a
     * client.
     */
    @NonNull
    public final WebView web;

    private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llKnow,
                                 @NonNull LinearLayout llPrivacy, @NonNull ProgressBar progressBar1,
                                 @NonNull TextView updateNavigation, @NonNull TextView updatePositive,
                                 @NonNull TextView updateTitle, @NonNull WebView web) {
        this.rootView = rootView;
        this.llKnow = llKnow;
        this.llPrivacy = llPrivacy;
        this.progressBar1 = progressBar1;
        this.updateNavigation = updateNavigation;
        this.updatePositive = updatePositive;
        this.updateTitle = updateTitle;
        this.web = web;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's LayoutParams during inflation. The single attach is the
        // addView below, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The lookup order is ll_know, ll_privacy, progressBar1, update_navigation,
        // update_positive, update_title, web. For example, a layout missing update_positive and
        // web reports only update_positive, because the break leaves the block before web is
        // tried.
        missingId: {
            id = R.id.ll_know;
            LinearLayout llKnow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llKnow == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.update_navigation;
            TextView updateNavigation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateNavigation == null) {
                break missingId;
            }

            id = R.id.update_positive;
            TextView updatePositive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updatePositive == null) {
                break missingId;
            }

            id = R.id.update_title;
            TextView updateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateTitle == null) {
                break missingId;
            }

            id = R.id.web;
            WebView web = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // Reached only once all seven lookups return views. The root must be a LinearLayout,
            // or this cast throws ClassCastException.
            return new DialogPrivacyBinding((LinearLayout) rootView, llKnow, llPrivacy,
                    progressBar1, updateNavigation, updatePositive, updateTitle, web);
        }
        // getResourceName turns the remaining id into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
