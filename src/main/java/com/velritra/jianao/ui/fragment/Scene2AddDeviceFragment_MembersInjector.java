/*
 * Dagger members injector for Scene2AddDeviceFragment, which has only the presenter injected. Each
 * injectMembers call takes an instance from the provider and sets it through the framework's base
 * fragment injector.
 */
package com.velritra.jianao.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.ccmp.presenter.FScene2AddDevicePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Scene2AddDeviceFragment_MembersInjector implements MembersInjector<Scene2AddDeviceFragment> {
    private final Provider<FScene2AddDevicePresenter> mPresenterProvider;

    public Scene2AddDeviceFragment_MembersInjector(Provider<FScene2AddDevicePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<Scene2AddDeviceFragment> create(Provider<FScene2AddDevicePresenter> mPresenterProvider) {
        return new Scene2AddDeviceFragment_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(Scene2AddDeviceFragment instance) {
        // Gets a fresh instance from the provider on every call, so how many presenters exist
        // depends on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }

}
