// Stands in for the Dagger-generated injector of MVPArms' BaseFragment (not served).
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
