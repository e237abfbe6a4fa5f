// Stands in for MVPArms' com.jess.arms.base.App (not served): the application hands its
// AppComponent to the base screens.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {

    @NonNull
    AppComponent getAppComponent();
}
