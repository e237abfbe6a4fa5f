/*
 * Builds the dialogs and the area-code adapter, each from a PersonalContract.View that supplies
 * the activity, the current user, the dialog type and the actions to run. Edit dialogs read their
 * fields on click and pass them to the view through rename, checkPhone, changePhone, sendEmailCode
 * or changeMail. The code buttons start a 60-second countdown only when the view reports success
 * through a CheckPhoneCallback. The area-code dialog keeps a static snapshot of the code list in
 * allDatas, gives each bind its own copy, and refills the shared adapter from that copy as the
 * search text changes.
 */
package com.velritra.jianao.ccmp.module;

import android.util.Patterns;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.PersonalActivity;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;
import com.velritra.jianao.ui.widget.CountDownTextView;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.tdialog.TDialog;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.velritra.jianao.utils.AppContainer;

public abstract class PersonalModule {

    /**
     * The field is static, so the snapshot outlives any single dialog and is shared by every
     * area-code dialog built here. It is filled on a bind that finds it empty, and it is not
     * refreshed while it holds entries.
     */
    private static List<PhoneAreaCodeEntities> allDatas = new ArrayList<>();


    /**
     * Builds the single-input dialog. Its title and submit action depend on view.getDialogType().
     * Only type 1 gets the edit_name title and calls rename. Any other type shows an empty title,
     * and submit just closes the dialog once the empty check passes.
     */
    static TDialog provideTDialog(PersonalContract.View view) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_single_input)
                .setScreenWidthAspect(view.getActivity(), 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_alpha_dialog)
                .setOnBindViewListener(holder -> {
                    String title = "";
                    if (view.getDialogType() == 1) {
                        title = view.getActivity().getString(R.string.edit_name);
                    }
                    holder.setText(R.id.tv_title, title);
                    EditText et_content = holder.getView(R.id.et_content);
                    // Saving is off, so restored view state cannot overwrite the text that is set
                    // just below.
                    et_content.setSaveEnabled(false);
                    // Prefilled with the current username, or with an empty string when
                    // getCurrentUser() is null.
                    et_content.setText(view.getCurrentUser() != null ? view.getCurrentUser().getUsername() : "");
                })
                .addOnClickListener(R.id.ob_cancel, R.id.ob_submit)
                .setOnViewClickListener((viewHolder, view1, tDialog) -> {
                    if (view1.getId() == R.id.ob_cancel) {
                        tDialog.dismiss();
                    }
                    if (view1.getId() == R.id.ob_submit) {
                        EditText et_content = viewHolder.getView(R.id.et_content);
                        String input = et_content.getText().toString();
                        // Empty input shows data_not_empty and returns before dismiss, which keeps
                        // the dialog open for another try.
                        if (AppContainer.isEmpty(input)) {
                            view.showMessage(view.getActivity().getString(com.velritra.jianao.R.string.data_not_empty));
                            return;
                        }
                        if (view.getDialogType() == 1) {
                            view.rename(input);
                        }
                        // Reached on every non-empty submit, so a dialog type other than 1 closes
                        // without calling the view.
                        tDialog.dismiss();
                    }
                })
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .create();
    }

    /**
     * @description 修改电话号码
     */
    static TDialog provideEditPhoneDialog(PersonalContract.View view) {
        // Builds the phone-change dialog. The code button validates the number and asks the view
        // to send a code, and submit passes the number and the code to changePhone.
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_edit_phone)
                .setScreenWidthAspect(view.getActivity(), 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_alpha_dialog)
                .setOnBindViewListener(holder -> {
                    CountDownTextView capture = holder.getView(R.id.cdt_capture);
                    TextView tv_jiantou = holder.getView(R.id.tv_jiantou);
                    // Turned off so that restoring saved view state cannot bring back an earlier
                    // show's number and code when the dialog is recreated.
                    holder.getView(R.id.et_content).setSaveEnabled(false);
                    holder.getView(R.id.et_capture).setSaveEnabled(false);
                    PhoneAreaCodeEntities areaCodeEntities = view.getPhoneAreaCodeEntities();
                    // With no selection the label keeps the layout's own text. Otherwise it reads
                    // "+" followed by the area code; an area code of 44 gives "+44".
                    if (areaCodeEntities != null) {
                        tv_jiantou.setText("+" + areaCodeEntities.getAreaCode());
                    }
                    capture.setNormalText(view.getActivity().getString(R.string.login_get_verification_code))          //设置平常状态文本内容
                            .setCountDownText(view.getActivity().getString(R.string.get_capture_again) + "(", ")")
                            .setCloseKeepCountDown(false) //设置当前控件被销毁后是否继续倒计时
                            .setCountDownClickable(false)   // 设置倒计时的时候是否可点击
                            .setShowFormatTime(false) //设置是否显示倒计时时间的格式化字段
                            .setOnCountDownFinishListener(() -> {
                            }) // 设置倒计时结束监听回调
                            .setOnClickListener(v -> {
                                // A tap that AntiShakeUtils.isInvalidClick rejects returns before
                                // the number is read, so no request goes out for it.
                                if (AntiShakeUtils.isInvalidClick(v, view.getActivity().getString(R.string.login_get_verification_code_timeout))) {
                                    return;
                                }
                                EditText et_content = holder.getView(R.id.et_content);
                                String phone = et_content.getText().toString();
                                // Checks run in a fixed order: empty first, then
                                // CommonUtils.CheckMobilePhoneNum. Each failure shows its own
                                // message and returns before checkPhone, so the countdown never
                                // starts for rejected input.
                                if (AppContainer.isEmpty(phone)) {
                                    view.showMessage(view.getActivity().getString(R.string.login_phone_instruction));
                                    return;
                                }
                                if (!CommonUtils.CheckMobilePhoneNum(phone)) {
                                    view.showMessage(view.getActivity().getString(R.string.login_phone_correct_instruction));
                                    return;
                                }
                                // startCountDown(60) runs only in onSucc. onFail does nothing, so
                                // the button can be tapped again.
                                view.checkPhone(phone, new PersonalActivity.CheckPhoneCallback() {
                                    @Override
                                    public void onSucc() {
                                        capture.startCountDown(60);
                                    }

                                    @Override
                                    public void onFail() {
                                    }
                                });
                            });
                })
                .addOnClickListener(R.id.ob_cancel, R.id.ob_submit)
                .setOnViewClickListener((viewHolder, view1, tDialog) -> {
                    if (view1.getId() == R.id.ob_cancel) {
                        tDialog.dismiss();
                    }
                    if (view1.getId() == R.id.ob_submit) {
                        EditText et_content = viewHolder.getView(R.id.et_content);
                        String phone = et_content.getText().toString();
                        EditText et_capture = viewHolder.getView(R.id.et_capture);
                        String emailCode = et_capture.getText().toString();
                        // The number and code go to changePhone exactly as typed. The dialog
                        // closes only in onSucc, so after a failure it stays open with both fields
                        // kept.
                        view.changePhone(phone, emailCode, new PersonalActivity.CheckPhoneCallback() {
                            @Override
                            public void onSucc() {
                                tDialog.dismiss();
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }
                })
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .create();
    }

    /**
     * @description 修改邮箱
     */
    static TDialog provideEditEmailDialog(PersonalContract.View view) {
        // Builds the email change dialog. The field is prefilled with the current email, or left
        // empty when getCurrentUser() is null. Like the phone dialog, it closes only when changeMail
        // succeeds.
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_edit_email)
                .setScreenWidthAspect(view.getActivity(), 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_alpha_dialog)
                .setOnBindViewListener(holder -> {
                    CountDownTextView capture = holder.getView(R.id.cdt_capture);
                    EditText et_content = holder.getView(R.id.et_content);
                    // Turned off so that restoring saved view state cannot override the address set
                    // on the next line, nor bring back a used code, when the dialog is recreated.
                    et_content.setSaveEnabled(false);
                    holder.getView(R.id.et_capture).setSaveEnabled(false);
                    et_content.setText(view.getCurrentUser() == null ? "" : view.getCurrentUser().getEmail());
                    capture.setNormalText(view.getActivity().getString(R.string.login_get_verification_code))          //设置平常状态文本内容
                            .setCountDownText(view.getActivity().getString(R.string.get_capture_again) + "(", ")")
                            .setCloseKeepCountDown(false) //设置当前控件被销毁后是否继续倒计时
                            .setCountDownClickable(false)   // 设置倒计时的时候是否可点击
                            .setShowFormatTime(false) //设置是否显示倒计时时间的格式化字段
                            .setOnCountDownFinishListener(() -> {
                            }) // 设置倒计时结束监听回调
                            .setOnClickListener(v -> {
                                // Uses the same tap filter as the phone dialog: a rejected tap
                                // reads nothing and sends nothing.
                                if (AntiShakeUtils.isInvalidClick(v, view.getActivity().getString(R.string.login_get_verification_code_timeout))) {
                                    return;
                                }
                                EditText et_email = holder.getView(R.id.et_content);
                                String phone = et_email.getText().toString();
                                if (AppContainer.isEmpty(phone)) {
                                    view.showMessage(view.getActivity().getString(R.string.login_email_placeholder));
                                    return;
                                }
                                if (!Patterns.EMAIL_ADDRESS.matcher(phone).matches()) {
                                    view.showMessage(view.getActivity().getString(R.string.login_email_correct_instruction));
                                    return;
                                }
                                // sendEmailCode receives the validated address. As with the phone
                                // code, only onSucc starts the 60-second countdown.
                                view.sendEmailCode(phone, new PersonalActivity.CheckPhoneCallback() {
                                    @Override
                                    public void onSucc() {
                                        capture.startCountDown(60);
                                    }

                                    @Override
                                    public void onFail() {
                                    }
                                });
                            });
                })
                .addOnClickListener(R.id.ob_cancel, R.id.ob_submit)
                .setOnViewClickListener((viewHolder, view1, tDialog) -> {
                    if (view1.getId() == R.id.ob_cancel) {
                        tDialog.dismiss();
                    }
                    if (view1.getId() == R.id.ob_submit) {
                        EditText et_content = viewHolder.getView(R.id.et_content);
                        String email = et_content.getText().toString();
                        EditText et_capture = viewHolder.getView(R.id.et_capture);
                        String emailCode = et_capture.getText().toString();
                        view.changeMail(email, emailCode, new PersonalActivity.CheckPhoneCallback() {
                            @Override
                            public void onSucc() {
                                tDialog.dismiss();
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }
                })
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .create();
    }

    /**
     * Each call returns a new, empty list. The area-code dialog copies whatever this list holds
     * when it is bound, so entries must be added before then for anything to show.
     */
    static List<PhoneAreaCodeEntities> providePhoneAreaCodeEntitiesList() {
        return new ArrayList<>();
    }

    /**
     * @description 区号选择填写框
     */
    static ChooseAreaCodeAdapter provideChooseAreaCodeAdapter(List<PhoneAreaCodeEntities> messages, PersonalContract.View view) {
        return new ChooseAreaCodeAdapter(messages);
    }

    /**
     * @description 选择国码弹窗
     */
    static TDialog providePhoneAreaCodeDialog(PersonalContract.View view, ChooseAreaCodeAdapter adapter,
                                              List<PhoneAreaCodeEntities> messages) {
        // Builds the area-code picker at full screen width and 80% screen height, anchored to the
        // bottom. Unlike the edit dialogs, it closes on a tap outside.
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_area_code)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.8f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.7f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(holder -> {
                    // The copy is taken only while allDatas is empty. If messages is still empty
                    // on a bind, a later bind tries again. Once allDatas is filled, later changes
                    // to messages are not picked up.
                    if (allDatas.isEmpty()) {
                        allDatas = PhoneAreaCodeEntities.deepCopy(messages);
                    }
                    // listBeans is this bind's own copy, and every search below filters from it.
                    List<PhoneAreaCodeEntities> listBeans = PhoneAreaCodeEntities.deepCopy(allDatas);
                    // Clearing, then adding, then notifying replaces the shared adapter's content
                    // in one refresh, which drops anything left from an earlier search.
                    adapter.clear();
                    adapter.addAll(listBeans);
                    adapter.notifyDataSetChanged();

                    TitleBar toolBar = holder.getView(R.id.tool_bar);
                    SearchView sv = holder.getView(R.id.searchView);
                    // Setting iconified to false expands the search field, so it is open as soon
                    // as the dialog shows.
                    sv.setIconified(false);
                    toolBar.setTitle(view.getActivity().getString(R.string.choose_country));
                    toolBar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                    view.dialogInitSucc(toolBar);
                    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                    // On each bind the RecyclerView gets a new BaseLinearLayoutManager and the
                    // shared adapter.
                    recyclerView.removeAllViews();
                    recyclerView.setBackgroundResource(R.color.transparent);
                    BaseLinearLayoutManager linearLayoutManager = new BaseLinearLayoutManager(view.getActivity());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    //设置适配器
                    recyclerView.setAdapter(adapter);
                    sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String newText) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // A null or empty query restores the full listBeans, and any other
                            // text filters it. Returning false leaves the SearchView's default
                            // handling in place.
                            if (newText != null && !newText.isEmpty()) {
                                filter(newText, adapter, listBeans);
                            } else {
                                adapter.clear();
                                adapter.addAll(listBeans);
                                adapter.notifyDataSetChanged();
                            }
                            return false;
                        }
                    });
                })
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .create();
    }

    /**
     * Matches case-insensitively by substring against both the country name and the countryEn
     * name. For example, the query "CHI" becomes "chi"; an entry whose countryEn is "China"
     * lowercases to "china", which contains it, so a clone of that entry is shown. When nothing
     * matches, the adapter is left empty.
     */
    private static void filter(String phone, ChooseAreaCodeAdapter adapter, List<PhoneAreaCodeEntities> areaCodes) {
        phone = phone.toLowerCase(); // 使筛选不区分大小写
        List<PhoneAreaCodeEntities> filteredAreaCodes = new ArrayList<>();
        for (PhoneAreaCodeEntities areaCode : areaCodes) {
            if (areaCode.getCountry().toLowerCase().contains(phone) || areaCode.getCountryEn().toLowerCase().contains(phone)) {
                filteredAreaCodes.add(areaCode.clone());
            }
        }
        adapter.clear();
        adapter.addAll(filteredAreaCodes);
        adapter.notifyDataSetChanged();
    }


    /**
     * This abstract method maps a PubModel argument to the PubContract.Model type.
     */
    abstract PubContract.Model bindPersonalModel(PubModel model);
}
