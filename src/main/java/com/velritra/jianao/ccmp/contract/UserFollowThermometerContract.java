/*
 * Reuses PubContract.Model. The View declares showIsEmpty with the list size as an int, both
 * hideLoading overloads, and a FragmentActivity getter.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface UserFollowThermometerContract extends PubContract {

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
