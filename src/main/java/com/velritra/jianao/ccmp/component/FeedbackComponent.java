/*
 * Injector contract for FeedbackActivity: the Builder takes an AppComponent and a
 * FeedbackContract.View, and build() returns the component that injects the activity.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FeedbackContract;
import com.velritra.jianao.ui.activity.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;

public interface FeedbackComponent {

    void inject(FeedbackActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(FeedbackContract.View view);

        FeedbackComponent build();
    }
}
