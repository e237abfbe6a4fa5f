/*
 * Wraps the dialog_recycler layout, whose root is itself the RecyclerView, so no child lookup by
 * id is needed. inflate creates the view and passes it to bind. bind casts the root and stores it
 * both as the root and as recyclerView.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velritra.jianao.R;

public final class DialogRecyclerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogRecyclerBinding(@NonNull RecyclerView rootView,
                                  @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecyclerBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this check makes a null root fail
        // with a named NullPointerException before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and the recyclerView field refer to the same object. A layout whose root is not
        // a RecyclerView fails here with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new DialogRecyclerBinding((RecyclerView) rootView, recyclerView);
    }
}
