/*
 * Sets the rxErrorHandler field on an existing AddUserPresenter, either from the stored provider
 * through injectMembers or directly through the static injectRxErrorHandler, which the matching
 * factory calls after construction.
 */
package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUserPresenter_MembersInjector
    implements MembersInjector<AddUserPresenter>
{
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public AddUserPresenter_MembersInjector( Provider<RxErrorHandler> rxErrorHandlerProvider )
    {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static MembersInjector<AddUserPresenter>
    create( Provider<RxErrorHandler> rxErrorHandlerProvider )
    {
        return new AddUserPresenter_MembersInjector( rxErrorHandlerProvider );
    }

    public static void injectRxErrorHandler( AddUserPresenter instance, RxErrorHandler rxErrorHandler )
    {
        // Assigns the field with no null check, so whatever the provider returns is stored as is.
        instance.rxErrorHandler = rxErrorHandler;
    }

    @Override
    public void injectMembers( AddUserPresenter instance )
    {
        injectRxErrorHandler( instance, rxErrorHandlerProvider.get() );
    }
}
