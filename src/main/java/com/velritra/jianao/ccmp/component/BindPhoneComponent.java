/*
 * Declares an inject method for BindPhoneActivity and a builder that needs the screen's view and
 * the AppComponent before build() returns the component.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.BindPhoneContract;
import com.velritra.jianao.ui.activity.BindPhoneActivity;

public interface BindPhoneComponent {
    void inject(BindPhoneActivity activity);
    
    interface Builder {
        Builder view(BindPhoneContract.View view);
        Builder appComponent(AppComponent appComponent);
        BindPhoneComponent build();
    }
}
