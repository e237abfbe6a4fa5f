/*
 * Builds the objects for the relatives list on FHomeRelativesContract.View: zero-margin layout
 * params, an empty UserFollows list with an adapter over it, a layout manager, and two TDialogs.
 * One dialog reads a single input and passes it to view.addFollow. The other edits a remark and a
 * relation and calls view.editRemark, closing only when that callback reports success. Both
 * dialogs read the fragment's activity when they are built, so the fragment must be attached at
 * that point.
 */
package com.velritra.jianao.ccmp.module;

import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.HomeRelativesAdapter;
import com.velritra.jianao.ui.fragment.HomeRelativesFragment;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import java.util.ArrayList;
import java.util.List;

import com.velritra.jianao.utils.AppContainer;

public abstract class FHomeRelativesModule {
    /**
     * The view argument is not read; margins are zero on every side.
     */
    static RelativeLayout.LayoutParams provideLayoutParams(FHomeRelativesContract.View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

    static List<UserFollows> provideRelativesList() {
        return new ArrayList<>();
    }

    static HomeRelativesAdapter provideHomeRelativesAdapter(List<UserFollows> userFollowsList, FHomeRelativesContract.View view) {
        // The adapter receives the view itself along with the list it renders.
        return new HomeRelativesAdapter(userFollowsList, view);
    }

    static BaseLinearLayoutManager provideLayoutManager(FHomeRelativesContract.View view) {
        // Built from the fragment's activity, so the fragment must be attached.
        return new BaseLinearLayoutManager(view.getFragment().getActivity());
    }

    static TDialog provideTDialog(FHomeRelativesContract.View view) {
        // Dialog for adding a follow: 80 percent of screen width, centred, dimmed to 0.6, and not
        // closed by taps outside it.
        TDialog tDialog = new TDialog.Builder(view.getFragment().getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_single_input)
                .setScreenWidthAspect(view.getFragment().getActivity(), 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_alpha_dialog)
                .setOnBindViewListener(helper -> {
                    // Sets the title on each bind and resizes it to 15, which setTextSize(float)
                    // reads as sp.
                    helper.setText(R.id.tv_title, view.getFragment().getString(R.string.friends_follow));
                    ((TextView) helper.getView(R.id.tv_title)).setTextSize(15.0f);
                })
                .addOnClickListener(R.id.ob_cancel, R.id.ob_submit)
                .setOnViewClickListener((helper, v, dialog) -> {
                    // Cancel only dismisses here; the input field is then cleared by the step that
                    // runs after both branches.
                    if (v.getId() == R.id.ob_cancel) {
                        dialog.dismiss();
                    }
                    if (v.getId() == R.id.ob_submit) {
                        String str = ((EditText) helper.getView(R.id.et_content)).getText().toString();
                        // On empty input it shows a prompt and returns early, so the dialog stays
                        // open and the field-clearing step below is skipped.
                        if (AppContainer.isEmpty(str)) {
                            view.showMessage(view.getFragment().getString(R.string.friends_follow_input_share_code_placeholder));
                            return;
                        }
                        // A non-empty code goes to the view and the dialog closes, then the field
                        // is cleared so a reopened dialog starts blank.
                        view.addFollow(str);
                        dialog.dismiss();
                    }
                    ((EditText) helper.getView(R.id.et_content)).setText("");
                })
                .setOnKeyListener((dialogInterface, keyCode, event) -> false)
                .create();
        return tDialog;
    }

    static TDialog provideEditPhoneDialog(FHomeRelativesContract.View view) {
        // Dialog for editing a follow's remark name and relation, with the same size, position,
        // dimming and animation as the follow dialog.
        TDialog tDialog = new TDialog.Builder(view.getFragment().getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_edit_remark)
                .setScreenWidthAspect(view.getFragment().getActivity(), 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_alpha_dialog)
                .setOnBindViewListener(helper -> {
                    EditText et_content = (EditText) helper.getView(R.id.et_content);
                    EditText et_relatives = (EditText) helper.getView(R.id.et_relatives);

                    // State saving is turned off so the platform does not restore old text over
                    // the values set below.
                    et_content.setSaveEnabled(false);
                    et_relatives.setSaveEnabled(false);

                    // The fields are prefilled from the view's current follow only when it has
                    // one; otherwise they keep their current text.
                    if (view.getUserFollows() != null) {
                        et_content.setText(view.getUserFollows().getRemarkName());
                        et_relatives.setText(view.getUserFollows().getRelation());
                    }
                })
                .addOnClickListener(R.id.ob_cancel, R.id.ob_submit)
                .setOnViewClickListener((helper, v, dialog) -> {
                    // Cancel closes the dialog and clears both fields.
                    if (v.getId() == R.id.ob_cancel) {
                        dialog.dismiss();
                        ((EditText) helper.getView(R.id.et_content)).setText("");
                        ((EditText) helper.getView(R.id.et_relatives)).setText("");
                    }
                    if (v.getId() == R.id.ob_submit) {
                        String remark = ((EditText) helper.getView(R.id.et_content)).getText().toString();
                        String relation = ((EditText) helper.getView(R.id.et_relatives)).getText().toString();
                        // The dialog stays open until the view reports success. On success it
                        // closes and clears both fields; onFail does nothing, so the user can edit
                        // the text and submit again.
                        view.editRemark(remark, relation, new HomeRelativesFragment.EditRemarkCallback() {
                            @Override
                            public void onSucc() {
                                dialog.dismiss();
                                ((EditText) helper.getView(R.id.et_content)).setText("");
                                ((EditText) helper.getView(R.id.et_relatives)).setText("");
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }
                })
                .setOnKeyListener((dialogInterface, keyCode, event) -> false)
                .create();
        return tDialog;
    }

    /**
     * Has no body: it maps PubContract.Model to PubModel and builds nothing itself.
     */
    abstract PubContract.Model bindFHomeRelativesModel(PubModel model);
}
