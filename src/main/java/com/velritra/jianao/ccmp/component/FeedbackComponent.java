package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.FeedbackContract;
import com.velritra.jianao.ui.activity.FeedbackActivity;

/**
 * Injects FeedbackActivity; the builder takes the app component and its view.
 */
public interface FeedbackComponent {

    void inject(FeedbackActivity activity);

    interface Builder {

        Builder appComponent(k5.a_2 appComponent);

        Builder view(FeedbackContract.View view);

        FeedbackComponent build();
    }
}
