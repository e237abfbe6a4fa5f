/*
 * Pairs the inherited PubContract.Model with a View for account settings. That Model holds calls
 * such as checkPhone, changePhone, changeMail, sendEmailCode and deleteUser. The View mixes
 * getters the caller reads, namely the current user, the area codes and the dialog type, with
 * callbacks it is handed. Because the View refers to PersonalActivity.CheckPhoneCallback, this
 * contract compiles only alongside that activity class.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.ui.activity.PersonalActivity;
import com.velritra.jianao.ui.widget.TitleBar;

public interface PersonalContract extends PubContract {

    interface View extends IView {

        void killMyself();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        FragmentActivity getActivity();

        User getCurrentUser();

        void setView(User user);

        void deleteUserSucc();

        void onPushStatusReported(boolean isEnabled, int errorCode);

        PhoneAreaCodeEntities getPhoneAreaCodeEntities();

        void showAreaCodeView();

        void dialogInitSucc(TitleBar titleBar);

        int getDialogType();

        void showProgresDialog(String message);

        void toAuthGooglePage(String url);

        void rename(String nickname);

        /**
         * The final modifiers on these parameters do not bind implementations. Every method here
         * returns void, so results go back to the caller through the CheckPhoneCallback argument.
         */
        void checkPhone(final String phone, final PersonalActivity.CheckPhoneCallback checkPhoneCallback);

        void sendEmailCode(String email, PersonalActivity.CheckPhoneCallback checkPhoneCallback);

        void changePhone(String phone, String code, PersonalActivity.CheckPhoneCallback checkPhoneCallback);

        void changeMail(String mail, String code, PersonalActivity.CheckPhoneCallback checkPhoneCallback);
    }
}
