/*
 * Injector contract for GuideActivity, built from an AppComponent and a GuideContract.View given
 * to the Builder before build() returns the component.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.GuideContract;
import com.velritra.jianao.ui.activity.GuideActivity;
import com.jess.arms.di.component.AppComponent;

public interface GuideComponent {

    void inject(GuideActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(GuideContract.View view);

        GuideComponent build();
    }
}
