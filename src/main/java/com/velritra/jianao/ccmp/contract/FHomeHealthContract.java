/*
 * A Fragment-hosted View with the common hooks, plus a success callback and an error callback for
 * scene data, neither of which carries a payload.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;

/**
 * 健康Contract
 */
public interface FHomeHealthContract extends PubContract {

    interface View extends IView {
        Fragment getFragment();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void getSceneDataSucc();

        void getSceneDataError();
    }


}
