/*
 * Reuses PubContract.Model. Its View matches the other follow contracts: both hideLoading
 * overloads, a FragmentActivity getter, and showIsEmpty, which takes the list size as an int
 * rather than a boolean.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface UserFollowBloodOxyContract extends PubContract {

    interface View extends IView {

        void killMyself();

        void showLoading();

        void hideLoading(boolean finish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        FragmentActivity getActivity();

        void showIsEmpty(int listSize);
    }
}
