/*
 * Reuses PubContract.Model unchanged. The View adds showIsEmpty, which receives the list size as
 * an int, plus both hideLoading overloads and a FragmentActivity getter that implementors must
 * supply.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface UserFollowDetailContract extends PubContract {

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
