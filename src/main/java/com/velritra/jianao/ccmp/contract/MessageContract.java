/*
 * An Activity-hosted View with two hideLoading overloads, a separate showProgress/hideProgress
 * pair, and callbacks for deleting a message and marking it read.
 */
package com.velritra.jianao.ccmp.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;

public interface MessageContract extends PubContract {
    interface View extends IView {
        Activity getActivity();

        void showLoading();

        void hideLoading(boolean activityFinish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        /**
         * Both message callbacks take a boxed Integer, so null is allowed at the type level.
         */
        void messageDelSucc(Integer integer);

        void messageIsRead(Integer integer);

        void showProgress();

        void hideProgress();
    }


}
