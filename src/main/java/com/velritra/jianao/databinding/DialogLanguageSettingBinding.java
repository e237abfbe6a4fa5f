/*
 * Holds typed references to the views of the dialog_language_setting layout under a CardView root:
 * a title, cancel and submit buttons, a RadioGroup and thirteen RadioButton fields. inflate builds
 * the tree and passes its root to bind. bind resolves all seventeen child views by id before
 * constructing anything, so a returned binding never holds a null view. Callers then read the
 * public final fields and attach getRoot where needed.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class DialogLanguageSettingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final OperationButton obCancel;

    @NonNull
    public final OperationButton obSubmit;

    @NonNull
    public final RadioButton rbLanguageAr;

    @NonNull
    public final RadioButton rbLanguageAuto;

    @NonNull
    public final RadioButton rbLanguageEn;

    @NonNull
    public final RadioButton rbLanguageEs;

    @NonNull
    public final RadioButton rbLanguageFr;

    /**
     * Despite its rb prefix, this field is the RadioGroup, not a button. It is bound by id like
     * every other view, and this class does not link it to any of the RadioButton fields.
     */
    @NonNull
    public final RadioGroup rbLanguageGroup;

    @NonNull
    public final RadioButton rbLanguageHi;

    @NonNull
    public final RadioButton rbLanguageIt;

    @NonNull
    public final RadioButton rbLanguageJa;

    @NonNull
    public final RadioButton rbLanguageKo;

    @NonNull
    public final RadioButton rbLanguagePt;

    @NonNull
    public final RadioButton rbLanguageRu;

    @NonNull
    public final RadioButton rbLanguageVi;

    @NonNull
    public final RadioButton rbLanguageZh;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the root and then seventeen views in field order. Several parameters share the
     * RadioButton type, so swapping two of them would compile yet bind the wrong buttons. Argument
     * order must match the call in bind.
     */
    private DialogLanguageSettingBinding(@NonNull CardView rootView,
                                         @NonNull OperationButton obCancel, @NonNull OperationButton obSubmit,
                                         @NonNull RadioButton rbLanguageAr, @NonNull RadioButton rbLanguageAuto,
                                         @NonNull RadioButton rbLanguageEn, @NonNull RadioButton rbLanguageEs,
                                         @NonNull RadioButton rbLanguageFr, @NonNull RadioGroup rbLanguageGroup,
                                         @NonNull RadioButton rbLanguageHi, @NonNull RadioButton rbLanguageIt,
                                         @NonNull RadioButton rbLanguageJa, @NonNull RadioButton rbLanguageKo,
                                         @NonNull RadioButton rbLanguagePt, @NonNull RadioButton rbLanguageRu,
                                         @NonNull RadioButton rbLanguageVi, @NonNull RadioButton rbLanguageZh,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.obCancel = obCancel;
        this.obSubmit = obSubmit;
        this.rbLanguageAr = rbLanguageAr;
        this.rbLanguageAuto = rbLanguageAuto;
        this.rbLanguageEn = rbLanguageEn;
        this.rbLanguageEs = rbLanguageEs;
        this.rbLanguageFr = rbLanguageFr;
        this.rbLanguageGroup = rbLanguageGroup;
        this.rbLanguageHi = rbLanguageHi;
        this.rbLanguageIt = rbLanguageIt;
        this.rbLanguageJa = rbLanguageJa;
        this.rbLanguageKo = rbLanguageKo;
        this.rbLanguagePt = rbLanguagePt;
        this.rbLanguageRu = rbLanguageRu;
        this.rbLanguageVi = rbLanguageVi;
        this.rbLanguageZh = rbLanguageZh;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams, and the root stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so the addView below is the
        // only attach. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_language_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLanguageSettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The lookup order follows the id names alphabetically, and it decides which id is
        // reported when several are missing. For example, if rb_language_en is absent, the break
        // at its check leaves id = R.id.rb_language_en. The four views found before it (ob_cancel,
        // ob_submit, ar, auto) are discarded.
        missingId: {
            id = R.id.ob_cancel;
            OperationButton obCancel = ViewBindings.findChildViewById(rootView, id);
            if (obCancel == null) {
                break missingId;
            }

            id = R.id.ob_submit;
            OperationButton obSubmit = ViewBindings.findChildViewById(rootView, id);
            if (obSubmit == null) {
                break missingId;
            }

            id = R.id.rb_language_ar;
            RadioButton rbLanguageAr = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageAr == null) {
                break missingId;
            }

            id = R.id.rb_language_auto;
            RadioButton rbLanguageAuto = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageAuto == null) {
                break missingId;
            }

            id = R.id.rb_language_en;
            RadioButton rbLanguageEn = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageEn == null) {
                break missingId;
            }

            id = R.id.rb_language_es;
            RadioButton rbLanguageEs = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageEs == null) {
                break missingId;
            }

            id = R.id.rb_language_fr;
            RadioButton rbLanguageFr = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageFr == null) {
                break missingId;
            }

            // findChildViewById searches the descendants of rootView's children, so the radio
            // buttons are found whether or not they sit inside this group.
            id = R.id.rb_language_group;
            RadioGroup rbLanguageGroup = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageGroup == null) {
                break missingId;
            }

            id = R.id.rb_language_hi;
            RadioButton rbLanguageHi = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageHi == null) {
                break missingId;
            }

            id = R.id.rb_language_it;
            RadioButton rbLanguageIt = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageIt == null) {
                break missingId;
            }

            id = R.id.rb_language_ja;
            RadioButton rbLanguageJa = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageJa == null) {
                break missingId;
            }

            id = R.id.rb_language_ko;
            RadioButton rbLanguageKo = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageKo == null) {
                break missingId;
            }

            id = R.id.rb_language_pt;
            RadioButton rbLanguagePt = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguagePt == null) {
                break missingId;
            }

            id = R.id.rb_language_ru;
            RadioButton rbLanguageRu = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageRu == null) {
                break missingId;
            }

            id = R.id.rb_language_vi;
            RadioButton rbLanguageVi = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageVi == null) {
                break missingId;
            }

            id = R.id.rb_language_zh;
            RadioButton rbLanguageZh = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguageZh == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The cast requires the layout root
            // to be a CardView, otherwise ClassCastException is thrown.
            return new DialogLanguageSettingBinding((CardView) rootView, obCancel, obSubmit,
                    rbLanguageAr, rbLanguageAuto, rbLanguageEn, rbLanguageEs, rbLanguageFr,
                    rbLanguageGroup, rbLanguageHi, rbLanguageIt, rbLanguageJa, rbLanguageKo,
                    rbLanguagePt, rbLanguageRu, rbLanguageVi, rbLanguageZh, tvTitle);
        }
        // The id left by the failed lookup becomes a package:id/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
