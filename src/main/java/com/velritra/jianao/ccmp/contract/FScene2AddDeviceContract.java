/*
 * The smallest View in this package: only a Fragment getter and a non-null message hook on top of
 * IView.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;

public interface FScene2AddDeviceContract extends PubContract {

    interface View extends IView {
        Fragment getFragment();

        void showMessage(@NonNull String message);

    }


}
