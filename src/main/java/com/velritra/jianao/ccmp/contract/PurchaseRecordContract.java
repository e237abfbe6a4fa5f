/*
 * Reuses PubContract.Model unchanged and adds a View. The View declares showLoad and hideLoad
 * alongside showLoading and both hideLoading overloads, and returns a FragmentActivity for
 * fragment support.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface PurchaseRecordContract extends PubContract {

    interface View extends IView {

        void killMyself();

        void showLoading();

        void hideLoading(boolean finish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        FragmentActivity getActivity();

        void showLoad();

        void hideLoad();
    }
}
