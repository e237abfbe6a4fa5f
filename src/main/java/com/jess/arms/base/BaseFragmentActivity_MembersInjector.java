/*
 * Injects the presenter field of a BaseFragmentActivity. The injector holds a Provider;
 * injectMembers asks it for a presenter and passes that to the static setter, which writes
 * straight into the activity's mPresenter field.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseFragmentActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseFragmentActivity_MembersInjector(Provider<P> mPresenterProvider){
        this.mPresenterProvider=mPresenterProvider;
    }
    public static <P extends IPresenter>MembersInjector<BaseFragmentActivity<P>> create(Provider<P> mPresenterProvider){
        return new BaseFragmentActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseFragmentActivity<P> instance) {
        // Calls get() on every injection, so whether each activity gets its own presenter depends
        // on how the provider is scoped.
        injectMPresenter(instance,this.mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragmentActivity<P> instance,P mPresenter) {
        instance.mPresenter=mPresenter;
    }
}
