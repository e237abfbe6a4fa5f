/*
 * Declares an inject method for BrowserActivity and a builder that needs the screen's view and the
 * AppComponent before build() returns the component.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.BrowserContract;
import com.velritra.jianao.ui.activity.BrowserActivity;

public interface BrowserComponent {
    void inject(BrowserActivity activity);
    
    interface Builder {
        Builder view(BrowserContract.View view);
        Builder appComponent(AppComponent appComponent);
        BrowserComponent build();
    }
}
