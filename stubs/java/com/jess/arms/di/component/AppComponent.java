// Stands in for MVPArms' com.jess.arms.di.component.AppComponent (not served): the app-wide graph
// the screens' Dagger components read. VelritraApplication implements it.
package com.jess.arms.di.component;

import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();
}
