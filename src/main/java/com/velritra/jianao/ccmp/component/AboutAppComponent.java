/*
 * Declares an inject method for AboutAppActivity and a builder that needs the screen's view and
 * the AppComponent before build() returns the component.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.AboutAppContract;
import com.velritra.jianao.ui.activity.AboutAppActivity;

public interface AboutAppComponent {
    void inject(AboutAppActivity activity);
    
    interface Builder {
        Builder view(AboutAppContract.View view);
        Builder appComponent(AppComponent appComponent);
        AboutAppComponent build();
    }
}
