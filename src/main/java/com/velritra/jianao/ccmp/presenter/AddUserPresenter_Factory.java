/*
 * Builds AddUserPresenter objects for Dagger's Factory contract. The static create stores three
 * providers. Each get call pulls a model and a root view to run the two-argument constructor
 * through newInstance, then sets the error handler field through AddUserPresenter_MembersInjector.
 * The constructor and create take the view provider second and the error handler third, unlike the
 * field order, so callers must pass providers in parameter order.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.AddUserContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUserPresenter_Factory
    implements Factory<AddUserPresenter>
{
    private final Provider<PubContract.Model> modelProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<AddUserContract.View> rootViewProvider;

    public AddUserPresenter_Factory( Provider<PubContract.Model> modelProvider,
                                     Provider<AddUserContract.View> rootViewProvider,
                                     Provider<RxErrorHandler> rxErrorHandlerProvider )
    {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static AddUserPresenter_Factory create( Provider<PubContract.Model> modelProvider,
                                                   Provider<AddUserContract.View> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider )
    {
        return new AddUserPresenter_Factory( modelProvider, rootViewProvider, rxErrorHandlerProvider );
    }

    /**
     * Runs only the constructor, so a presenter made here has no rxErrorHandler until the member
     * setter is applied.
     */
    public static AddUserPresenter newInstance( PubContract.Model model, AddUserContract.View rootView )
    {
        return new AddUserPresenter( model, rootView );
    }

    @Override
    public AddUserPresenter get()
    {
        // Field injection happens only after construction, so the presenter constructor cannot
        // rely on rxErrorHandler being set.
        AddUserPresenter instance = newInstance( modelProvider.get(), rootViewProvider.get() );
        AddUserPresenter_MembersInjector.injectRxErrorHandler( instance, rxErrorHandlerProvider.get() );
        return instance;
    }
}
