package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.d_2;

public interface UserShareIndexContract extends PubContract {

    interface View extends d_2 {

        void killMyself();

        void showLoading();

        void hideLoading(boolean finish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        FragmentActivity getActivity();

        /**
         * An extra show/hide pair besides showLoading and hideLoading; implementers must supply
         * all five loading methods, none defaulted.
         */
        void showLoad();

        void hideLoad();
    }
}
