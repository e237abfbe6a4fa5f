/*
 * Combines the common loading, message and navigation hooks with a boolean overload of hideLoading
 * and a second no-argument indicator pair, showLoad and hideLoad, declared apart from the first.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

/**
 * 发现设备页面
 */
public interface DeviceChooseContract extends PubContract {

    interface View extends IView {
        FragmentActivity getActivity();

        void showLoading();

        void hideLoading(boolean isShow);

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void showLoad();

        void hideLoad();
    }


}
