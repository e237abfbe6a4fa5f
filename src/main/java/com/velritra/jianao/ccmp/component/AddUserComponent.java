/*
 * Declares an inject method for AddUserActivity and a builder that needs the screen's view and the
 * AppComponent before build() returns the component.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.AddUserContract;
import com.velritra.jianao.ui.activity.AddUserActivity;

public interface AddUserComponent {
    void inject(AddUserActivity activity);
    
    interface Builder {
        Builder view(AddUserContract.View view);
        Builder appComponent(AppComponent appComponent);
        AddUserComponent build();
    }
}
