/*
 * Reuses the inherited PubContract.Model with no additions. The View declares both hideLoading
 * overloads, and implementors must provide both, along with a plain Activity getter.
 */
package com.velritra.jianao.ccmp.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;

public interface QuestionCenterContract extends PubContract {

    interface View extends IView {

        void killMyself();

        void showLoading();

        void hideLoading(boolean finish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        Activity getActivity();
    }
}
