/*
 * Dagger members injector for HomeRelativesFragment. It keeps one Provider per injected field, and
 * on each injectMembers call it takes one instance from each and writes it straight into the
 * fragment's package-visible fields. The presenter goes through the framework's base injector. The
 * static inject methods also let a component set single fields.
 */
package com.velritra.jianao.ui.fragment;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.ccmp.presenter.FHomeRelativesPresenter;
import com.velritra.jianao.ui.adapter.HomeRelativesAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeRelativesFragment_MembersInjector implements MembersInjector<HomeRelativesFragment> {
    private final Provider<FHomeRelativesPresenter> mPresenterProvider;
    private final Provider<HomeRelativesAdapter> mAdapterProvider;

    private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

    private final Provider<RelativeLayout.LayoutParams> paramsProvider;

    /**
     * Both dialogs have the same type, so only the order of the constructor arguments decides
     * which one becomes the add dialog and which the remark dialog.
     */
    private final Provider<TDialog> dialogProvider;
    private final Provider<TDialog> remarkDialogProvider;

    public HomeRelativesFragment_MembersInjector(Provider<FHomeRelativesPresenter> mPresenterProvider, Provider<HomeRelativesAdapter> mAdapterProvider, Provider<BaseLinearLayoutManager> linearLayoutManagerProvider, Provider<RelativeLayout.LayoutParams> paramsProvider, Provider<TDialog> dialogProvider, Provider<TDialog> remarkDialogProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.linearLayoutManagerProvider = linearLayoutManagerProvider;
        this.paramsProvider =paramsProvider ;
        this.dialogProvider = dialogProvider;
        this.remarkDialogProvider = remarkDialogProvider;

    }

    public static MembersInjector<HomeRelativesFragment> create(Provider<FHomeRelativesPresenter> mPresenterProvider, Provider<HomeRelativesAdapter> mAdapterProvider, Provider<BaseLinearLayoutManager> linearLayoutManagerProvider, Provider<RelativeLayout.LayoutParams> paramsProvider, Provider<TDialog> dialogProvider, Provider<TDialog> remarkDialogProvider) {
        return new HomeRelativesFragment_MembersInjector(mPresenterProvider, mAdapterProvider, linearLayoutManagerProvider, paramsProvider, dialogProvider, remarkDialogProvider);
    }

    @Override
    public void injectMembers(HomeRelativesFragment instance) {
        // The presenter is set through the base fragment injector because mPresenter belongs to
        // the base class.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
        injectMAdapter(instance, this.mAdapterProvider.get());
        injectLinearLayoutManager(instance, this.linearLayoutManagerProvider.get());
        injectParams(instance, this.paramsProvider.get());
        injectDialog(instance, this.dialogProvider.get());
        injectRemarkDialog(instance, this.remarkDialogProvider.get());

    }

    /**
     * Assigns the field directly, so the field has to stay non-private and the injector has to
     * stay in the fragment's package.
     */
    public static void injectMAdapter(HomeRelativesFragment instance, HomeRelativesAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }
    public static void injectParams(HomeRelativesFragment instance, RelativeLayout.LayoutParams params) {
        instance.params = params;
    }
    public static void injectDialog(HomeRelativesFragment instance, TDialog dialog) {
        instance.dialog = dialog;
    }
    public static void injectRemarkDialog(HomeRelativesFragment instance, TDialog dialog) {
        instance.remarkDialog = dialog;
    }

    public static void injectLinearLayoutManager(HomeRelativesFragment instance, BaseLinearLayoutManager linearLayoutManager) {
        instance.linearLayoutManager = linearLayoutManager;

    }
}
