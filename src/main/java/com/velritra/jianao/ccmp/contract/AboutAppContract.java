/*
 * Pairs PubContract with a View whose implementer, besides the loading, message and navigation
 * hooks, must show an update dialog for an AppVersionInfo and build share parameters from an int
 * type.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.AppVersionInfo;

/**
 * 版本信息的Contract
 */
public interface AboutAppContract extends PubContract {

    /**
     * Nested interfaces are implicitly public and static, so implementers refer to this one as
     * AboutAppContract.View.
     */
    interface View extends IView {
        FragmentActivity getActivity();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void showUpdateDialog(AppVersionInfo versionInfo);

        void createShareParams(int type);

        void reportPushDeviceOnLanguageChange();
    }


}
