/*
 * Declares a view that can show a message and hand back its FragmentActivity, and inherits the
 * remaining contract roles from PubContract.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface WatchMainContract extends PubContract {
    interface View extends IView {

        void showMessage(@NonNull String message);

        FragmentActivity getActivity();

    }
}
