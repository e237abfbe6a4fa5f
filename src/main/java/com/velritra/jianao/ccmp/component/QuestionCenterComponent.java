/*
 * Injector contract for the question center screen: the Builder takes the AppComponent and the
 * screen's view, build() returns it, and inject takes the activity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.QuestionCenterContract;
import com.velritra.jianao.ui.activity.QuestionCenterActivity;

public interface QuestionCenterComponent {

    void inject(QuestionCenterActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(QuestionCenterContract.View view);

        QuestionCenterComponent build();
    }
}
