/*
 * Builds the two dialogs that an AboutAppContract.View uses, both through TDialog.Builder on the
 * view activity's support fragment manager. The language picker preselects the radio button that
 * matches the application's stored language code. On submit it asks for confirmation in a
 * SimpleDialog, and confirming stores the chosen code, tells the view, and calls
 * AppUtils.restartApplication. The share sheet only forwards a numeric option to the view's
 * createShareParams. Each call builds a new dialog, and the factory classes in this package call
 * the static builders.
 */
package com.velritra.jianao.ccmp.module;

import android.view.Gravity;
import android.widget.RadioButton;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.AboutAppContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.tdialog.TDialog;
import com.velritra.jianao.utils.AppUtils;

import com.velritra.jianao.utils.AppContainer;

/**
 * Holds no state: one abstract binding plus static dialog builders, meant to be wired in by
 * dependency injection.
 */
public abstract class AboutAppModule {
    /**
     * Abstract binding, so injection points that ask for PubContract.Model receive the PubModel
     * instance.
     */
    abstract PubContract.Model bindAboutAppModel(PubModel model);


    /**
     * Returns a new dialog on each call without showing it. The view's getActivity() must be
     * non-null, because both the fragment manager and the width calculation read from it.
     */
    static TDialog provideLanguageSettingDialog(AboutAppContract.View view) {
        // The dialog is 80% of the screen wide, centered, dims the background to 0.6, and is not
        // closed by tapping outside.
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_language_setting)
                .setScreenWidthAspect(view.getActivity(), 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_alpha_dialog)
                .setOnBindViewListener(viewHolder -> {
                    // Thirteen buttons are looked up by id in the dialog layout each time the
                    // dialog's views are bound.
                    final RadioButton rbLanguageAuto = viewHolder.getView(R.id.rb_language_auto);
                    final RadioButton rbLanguageZh = viewHolder.getView(R.id.rb_language_zh);
                    final RadioButton rbLanguageEn = viewHolder.getView(R.id.rb_language_en);
                    final RadioButton rbLanguageEs = viewHolder.getView(R.id.rb_language_es);
                    final RadioButton rbLanguageHi = viewHolder.getView(R.id.rb_language_hi);
                    final RadioButton rbLanguageAr = viewHolder.getView(R.id.rb_language_ar);
                    final RadioButton rbLanguageRu = viewHolder.getView(R.id.rb_language_ru);
                    final RadioButton rbLanguagePt = viewHolder.getView(R.id.rb_language_pt);
                    final RadioButton rbLanguageFr = viewHolder.getView(R.id.rb_language_fr);
                    final RadioButton rbLanguageJa = viewHolder.getView(R.id.rb_language_ja);
                    final RadioButton rbLanguageIt = viewHolder.getView(R.id.rb_language_it);
                    final RadioButton rbLanguageKo = viewHolder.getView(R.id.rb_language_ko);
                    final RadioButton rbLanguageVi = viewHolder.getView(R.id.rb_language_vi);
                    // Turned off so that restoring saved view state cannot override the choice set
                    // below when the dialog is recreated.
                    viewHolder.getView(R.id.rb_language_group).setSaveFromParentEnabled(false);
                    //默认全不选
                    rbLanguageAuto.setChecked(false);
                    // Clearing all thirteen first means exactly one button is checked after
                    // binding, whichever branch below runs.
                    rbLanguageZh.setChecked(false);
                    rbLanguageEn.setChecked(false);
                    rbLanguageEs.setChecked(false);
                    rbLanguageHi.setChecked(false);
                    rbLanguageAr.setChecked(false);
                    rbLanguageRu.setChecked(false);
                    rbLanguagePt.setChecked(false);
                    rbLanguageFr.setChecked(false);
                    rbLanguageJa.setChecked(false);
                    rbLanguageIt.setChecked(false);
                    rbLanguageKo.setChecked(false);
                    rbLanguageVi.setChecked(false);

                    // Compares the stored code with each supported code in turn. equals is called
                    // on the literal, so a null language causes no error and falls through. For
                    // example "fr" checks only rbLanguageFr, while an unmatched value such as
                    // "auto" or "de" checks the Auto button.
                    if ("zh".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageZh.setChecked(true);
                    } else if ("en".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageEn.setChecked(true);
                    } else if ("es".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageEs.setChecked(true);
                    } else if ("hi".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageHi.setChecked(true);
                    } else if ("ar".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageAr.setChecked(true);
                    } else if ("ru".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageRu.setChecked(true);
                    } else if ("pt".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguagePt.setChecked(true);
                    } else if ("fr".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageFr.setChecked(true);
                    } else if ("ja".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageJa.setChecked(true);
                    } else if ("it".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageIt.setChecked(true);
                    } else if ("ko".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageKo.setChecked(true);
                    } else if ("vi".equals(VelritraApplication.getInstance().getLanguage())) {
                        rbLanguageVi.setChecked(true);
                    } else {
                        rbLanguageAuto.setChecked(true);
                    }
                })
                .addOnClickListener(R.id.ob_cancel,R.id.ob_submit)
                .setOnViewClickListener((viewHolder, view1, tDialog) -> {
                    // Cancel only closes the picker; the stored language stays the same.
                    if (view1.getId() == R.id.ob_cancel) {
                        tDialog.dismiss();
                    }
                    // Submit closes the picker and then opens a confirmation dialog. Nothing is
                    // stored until that dialog's positive button is pressed.
                    if (view1.getId() == R.id.ob_submit) {
                        tDialog.dismiss();
                        // The listener captures viewHolder, so it reads the selection from the
                        // picker's views when the user confirms, not at the moment Submit was
                        // tapped.
                        SimpleDialog.Builder.SimpleDialogListener listener = new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                // The buttons are looked up again because the locals from the bind
                                // lambda are not in scope inside this callback.
                                final RadioButton rbLanguageAuto = viewHolder.getView(R.id.rb_language_auto);
                                final RadioButton rbLanguageZh = viewHolder.getView(R.id.rb_language_zh);
                                final RadioButton rbLanguageEn = viewHolder.getView(R.id.rb_language_en);
                                final RadioButton rbLanguageEs = viewHolder.getView(R.id.rb_language_es);
                                final RadioButton rbLanguageHi = viewHolder.getView(R.id.rb_language_hi);
                                final RadioButton rbLanguageAr = viewHolder.getView(R.id.rb_language_ar);
                                final RadioButton rbLanguageRu = viewHolder.getView(R.id.rb_language_ru);
                                final RadioButton rbLanguagePt = viewHolder.getView(R.id.rb_language_pt);
                                final RadioButton rbLanguageFr = viewHolder.getView(R.id.rb_language_fr);
                                final RadioButton rbLanguageJa = viewHolder.getView(R.id.rb_language_ja);
                                final RadioButton rbLanguageIt = viewHolder.getView(R.id.rb_language_it);
                                final RadioButton rbLanguageKo = viewHolder.getView(R.id.rb_language_ko);
                                final RadioButton rbLanguageVi = viewHolder.getView(R.id.rb_language_vi);
                                // Stores the code of the first checked button in this order, with
                                // Auto storing "auto". If none is checked nothing is stored, but
                                // the report and the restart below still run.
                                if (rbLanguageAuto.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("auto");
                                } else if (rbLanguageZh.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("zh");
                                } else if (rbLanguageEn.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("en");
                                } else if (rbLanguageEs.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("es");
                                } else if (rbLanguageHi.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("hi");
                                } else if (rbLanguageAr.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("ar");
                                } else if (rbLanguageRu.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("ru");
                                } else if (rbLanguagePt.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("pt");
                                } else if (rbLanguageFr.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("fr");
                                } else if (rbLanguageJa.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("ja");
                                } else if (rbLanguageIt.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("it");
                                } else if (rbLanguageKo.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("ko");
                                } else if (rbLanguageVi.isChecked()) {
                                    VelritraApplication.getInstance().setLanguage("vi");
                                }
                                // The view is notified after the new code is stored and before
                                // AppUtils.restartApplication is called.
                                view.reportPushDeviceOnLanguageChange();
                                //重启APP生效
                                AppUtils.restartApplication(view.getActivity());
                            }

                            // Declining leaves the stored language as it was. The picker is
                            // already dismissed, so the user has to reopen it to choose again.
                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }

                        };
                        // Title, message and button labels are resolved through
                        // AppContainer.getString against the view's activity when Submit is
                        // pressed.
                        SimpleDialog dialog = new SimpleDialog.Builder().
                                setTitle(AppContainer.getString(view.getActivity(), R.string.
                                        mine_about_language_title)).
                                setMessage(AppContainer.getString(view.getActivity(), R.string.set_laguage_warning)).
                                setMessageTopLogo(R.mipmap.ic_warn).
                                setPositiveText(AppContainer.getString(view.getActivity(), R.string.common_action_ok)).
                                setNegativeText(AppContainer.getString(view.getActivity(), R.string.common_action_cancel)).
                                setDialogListener(listener)
                                .build();
                        dialog.show(view.getActivity());
                    }
                })
                .setOnKeyListener((dialog, keyCode, event) -> {

                    // Returning false consumes no key event, so the dialog's default key handling
                    // applies.
                    return false;
                })
                .create();
    }


    /**
     * Returns a new bottom share sheet that spans the full screen width, dims the background to
     * 0.6 and is not closed by tapping outside.
     */
    static TDialog provideShareDialog(AboutAppContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_share)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(viewHolder -> {
                })
                .addOnClickListener(R.id.tv_wechat,R.id.tv_copy_link,R.id.iv_close)
                .setOnViewClickListener((viewHolder, view1, tDialog) -> {
                    // The two share options pass 1 and 2 to createShareParams and then dismiss.
                    // What each number means is left to the view.
                    if (view1.getId() == R.id.tv_wechat) {
                        view.createShareParams(1);
                        tDialog.dismiss();
                    }
                    if (view1.getId() == R.id.tv_copy_link) {
                        view.createShareParams(2);
                        tDialog.dismiss();

                    }
                    // The close icon dismisses the sheet without calling the view.
                    if (view1.getId() == R.id.iv_close) {
                        tDialog.dismiss();
                    }
                })
                .setOnKeyListener((dialog, keyCode, event) -> {

                    // As in the language dialog, key events are left unconsumed.
                    return false;
                })
                .create();
    }

}
