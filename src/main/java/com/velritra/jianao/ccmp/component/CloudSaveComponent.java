/*
 * Declares an inject method for CloudSaveActivity and a builder that needs the screen's view and
 * the AppComponent before build() returns the component.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.CloudSaveContract;
import com.velritra.jianao.ui.activity.CloudSaveActivity;

public interface CloudSaveComponent {
    void inject(CloudSaveActivity activity);
    
    interface Builder {
        Builder view(CloudSaveContract.View view);
        Builder appComponent(AppComponent appComponent);
        CloudSaveComponent build();
    }
}
