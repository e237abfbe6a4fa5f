/*
 * Binds the views of the dialog_gw_setting layout to typed fields. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each of the six required children by
 * id, casts the root to LinearLayoutCompat and builds the holder through the private constructor.
 * If any id is absent, bind throws instead of returning a partial binding. Callers then read the
 * public final fields and use getRoot to place the tree.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;
import com.velritra.jianao.ui.widget.loopview.LoopView;

public final class DialogGwSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat llWheel;

    @NonNull
    public final LoopView loopView1;

    @NonNull
    public final LoopView loopView2;

    @NonNull
    public final OperationButton obSubmit;

    @NonNull
    public final TitleBar toolBar;

    @NonNull
    public final TextView tvUnit;

    /**
     * Private, so the only way to get an instance is through bind, which has already null-checked
     * every argument.
     */
    private DialogGwSettingBinding(@NonNull LinearLayoutCompat rootView,
                                   @NonNull LinearLayoutCompat llWheel, @NonNull LoopView loopView1,
                                   @NonNull LoopView loopView2, @NonNull OperationButton obSubmit,
                                   @NonNull TitleBar toolBar, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.llWheel = llWheel;
        this.loopView1 = loopView1;
        this.loopView2 = loopView2;
        this.obSubmit = obSubmit;
        this.toolBar = toolBar;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGwSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGwSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent but with attach false, so parent can supply
        // LayoutParams for the root's layout_ attributes. The root is then added once, by hand,
        // only when asked. If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_gw_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGwSettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that lookup's
        // value. For example, if ll_wheel is found but loopView1 is not, id is left as
        // R.id.loopView1 and the message names loopView1.
        missingId: {
            id = R.id.ll_wheel;
            LinearLayoutCompat llWheel = ViewBindings.findChildViewById(rootView, id);
            if (llWheel == null) {
                break missingId;
            }

            id = R.id.loopView1;
            LoopView loopView1 = ViewBindings.findChildViewById(rootView, id);
            if (loopView1 == null) {
                break missingId;
            }

            id = R.id.loopView2;
            LoopView loopView2 = ViewBindings.findChildViewById(rootView, id);
            if (loopView2 == null) {
                break missingId;
            }

            id = R.id.ob_submit;
            OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
            if (obSubmit == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast requires the layout's root to be
            // a LinearLayoutCompat, otherwise ClassCastException is thrown here.
            return new DialogGwSettingBinding((LinearLayoutCompat) rootView, llWheel, loopView1,
                    loopView2, obSubmit, toolBar, tvUnit);
        }
        // getResourceName turns the numeric id into a package:type/entry string, so the message
        // names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
