/*
 * A Fragment-hosted View with the common hooks, a payload-free scene-data error callback, and
 * getType, which returns an int chosen by the view.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;

/**
 * 主界面底部健康警示
 */
public interface FSceneContentContract extends PubContract {

    interface View extends IView {
        Fragment getFragment();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void getSceneDataError();

        int getType();
    }


}
