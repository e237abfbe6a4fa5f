/*
 * A Fragment-hosted View with two indicator pairs, a data refresh, follow and remark editing, and
 * a getter that returns the view's current UserFollows.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.ui.fragment.HomeRelativesFragment;

/**
 * 亲人Contract
 */
public interface FHomeRelativesContract extends PubContract {

    interface View extends IView {
        Fragment getFragment();

        void showLoading();

        void hideLoading(boolean activityFinish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void showLoad();

        void hideLoad();

        void refreshData();

        /**
         * Returns void, so the outcome of the edit goes back through the
         * HomeRelativesFragment.EditRemarkCallback passed in with the id and remark text.
         */
        void editRemark(String id, String remarkTemp, HomeRelativesFragment.EditRemarkCallback editCallBack);

        void addFollow(String followCode);

        UserFollows getUserFollows();

    }


}
