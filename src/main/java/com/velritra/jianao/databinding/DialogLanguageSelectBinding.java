/*
 * Gives typed access to the title bar, single wheel picker and submit button of the
 * dialog_language_select layout. inflate produces the tree and hands its root to bind. bind
 * resolves the three views by id and wraps them with the root cast to LinearLayoutCompat. A
 * missing view aborts binding with a NullPointerException that names the absent id.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;
import com.velritra.jianao.ui.widget.loopview.LoopView;

public final class DialogLanguageSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LoopView loopView1;

    @NonNull
    public final OperationButton obSubmit;

    @NonNull
    public final TitleBar toolBar;

    private DialogLanguageSelectBinding(@NonNull LinearLayoutCompat rootView,
                                        @NonNull LoopView loopView1, @NonNull OperationButton obSubmit,
                                        @NonNull TitleBar toolBar) {
        this.rootView = rootView;
        this.loopView1 = loopView1;
        this.obSubmit = obSubmit;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to derive the root's LayoutParams. Attaching happens after inflation
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_language_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLanguageSelectBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The lookups run in the fixed order loopView1, ob_submit, tool_bar, and the first failure
        // decides the reported id. For example, a layout lacking only tool_bar reports tool_bar,
        // and the two views already found are discarded.
        missingId: {
            id = R.id.loopView1;
            LoopView loopView1 = (LoopView) ViewBindings.findChildViewById(rootView, id);
            if (loopView1 == null) {
                break missingId;
            }

            id = R.id.ob_submit;
            OperationButton obSubmit = (OperationButton) ViewBindings.findChildViewById(rootView, id);
            if (obSubmit == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            TitleBar toolBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The inflated root must be a LinearLayoutCompat, or this cast fails with
            // ClassCastException.
            return new DialogLanguageSelectBinding((LinearLayoutCompat) rootView, loopView1, obSubmit, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
