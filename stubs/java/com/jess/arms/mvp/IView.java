// Stands in for MVPArms' com.jess.arms.mvp.IView (the library is not served): the view side of the
// MVP pair, written from the app's contracts and screens.
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface IView {

    default void showLoading() {
        MvpHelper.showLoading(this);
    }

    default void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    void showMessage(@NonNull String message);

    default void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }

    default void killMyself() {
        MvpHelper.killMyself(this);
    }
}
