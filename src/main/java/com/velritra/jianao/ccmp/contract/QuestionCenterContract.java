package com.velritra.jianao.ccmp.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.d_2;

public interface QuestionCenterContract extends PubContract {

    interface View extends d_2 {

        void killMyself();

        void showLoading();

        /**
         * Both hideLoading overloads are abstract. Implementers supply each one, and callers
         * choose whether to pass finish.
         */
        void hideLoading(boolean finish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        Activity getActivity();
    }
}
