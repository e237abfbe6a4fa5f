/*
 * The main View is hosted by a FragmentActivity and manages many setting and input dialogs. For
 * most of them, an InitSucc callback receives the dialog's TitleBar and a matching show method
 * opens it. The three input dialogs have only the InitSucc form. It also covers record commits,
 * user info, page selection and a notification count.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.ui.widget.TitleBar;

public interface MainContract extends PubContract {

    interface View extends IView {
        FragmentActivity getActivity();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void dwDialogInitSucc(TitleBar titleBar);

        void showDwSettingDialog();

        /**
         * Unlike the AboutAppContract.View form, this one takes a GatherInfo along with the int
         * type.
         */
        void createShareParams(int type, GatherInfo info);

        void gwDialogInitSucc(TitleBar titleBar);

        void showGwSettingDialog();


        void showTwjDwSettingDialog();

        void showTwtSettingDialog();


        void showWdbcSettingDialog();


        void showTwjGwSettingDialog();


        void showTwjSettingDialog();

        void setUserInfo();

        /**
         * Both getters return the Device and GatherInfo that the view itself holds.
         */
        Device getDevice();
        GatherInfo getGatherInfo();

        /**
         * Every record commit passes its values as Strings: one for the temperature, and three
         * each for the two other record kinds.
         */
        void commitTwjTempture(String temperature);

        void commitXueyaRecord(String highPressure, String lowPressure,
                               String pulserate);

        void commitXueyangRecord(String bloodOxygen, String pulserate, String resistance);

        void xueyaV3_0DialogInitSucc(TitleBar titleBar);

        void xueyaInputDialogInitSucc(TitleBar titleBar);

        void xueyangInputDialogInitSucc(TitleBar titleBar);

        void showXueyaV3_0SettingDialog();

        void xueyaLanguageSelectInitSucc(TitleBar titleBar);

        void showXueyaLanguageSelectDialog();

        void twjDialogInitSucc(TitleBar titleBar);

        void twtDialogInitSucc(TitleBar titleBar);

        void wdbcDialogInitSucc(TitleBar titleBar);

        void twjGwDialogInitSucc(TitleBar titleBar);

        void twjDwDialogInitSucc(TitleBar titleBar);

        void twjInputDialogInitSucc(TitleBar titleBar);

        /**
         * Selects a page by int index; the valid range depends on the pages the implementer holds.
         */
        void setCurrentView(int index);

        void goBatterySetting();

        void showNotificationTotal(int size);

        void showFocusDialog(String deviceID);
    }


}
