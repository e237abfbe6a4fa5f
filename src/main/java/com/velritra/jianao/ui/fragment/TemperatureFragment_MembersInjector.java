/*
 * Fills the injectable fields of a TemperatureFragment from eight Dagger providers. The
 * constructor or create stores the providers. injectMembers then takes one value from each
 * provider and writes it into the fragment: the presenter first, then the adapter, temperature
 * list, layout manager, layout params, divider decoration and the two float lists. Each static
 * inject method assigns one field directly, so it can also be used on its own. Each provider's get
 * is called once per injectMembers call, so whether fragments share an instance depends on how
 * that provider is scoped.
 */
package com.velritra.jianao.ui.fragment;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.presenter.FTemperaturePresenter;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureFragment_MembersInjector
implements MembersInjector<TemperatureFragment> {
    /**
     * checkTmpsProvider and realTimeFloatProvider have the same type, List<Float>, so only their
     * argument position tells them apart; swapping them still compiles but fills the wrong fields.
     */
    private final Provider<List<Float>> checkTmpsProvider;
    private final Provider<DividerItemDecoration> decorationProvider;
    private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;
    private final Provider<TempertureInfoAdapter> mAdapterProvider;
    private final Provider<FTemperaturePresenter> mPresenterProvider;
    private final Provider<RelativeLayout.LayoutParams> paramsProvider;
    private final Provider<List<Float>> realTimeFloatProvider;
    private final Provider<List<Temperture>> tempertureInfosProvider;

    /**
     * The parameter order (presenter, adapter, temperature list, layout manager, params,
     * decoration, check list, real-time list) differs from the field order above, and every caller
     * must follow it.
     */
    public TemperatureFragment_MembersInjector(Provider<FTemperaturePresenter> mPresenterProvider, Provider<TempertureInfoAdapter> mAdapterProvider, Provider<List<Temperture>> tempertureInfosProvider, Provider<BaseLinearLayoutManager> linearLayoutManagerProvider, Provider<RelativeLayout.LayoutParams> paramsProvider, Provider<DividerItemDecoration> decorationProvider, Provider<List<Float>> checkTmpsProvider, Provider<List<Float>> realTimeFloatProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.tempertureInfosProvider = tempertureInfosProvider;
        this.linearLayoutManagerProvider = linearLayoutManagerProvider;
        this.paramsProvider = paramsProvider;
        this.decorationProvider = decorationProvider;
        this.checkTmpsProvider = checkTmpsProvider;
        this.realTimeFloatProvider = realTimeFloatProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor and simply forwards them, so
     * any change to that order must be made in both places.
     */
    public static MembersInjector<TemperatureFragment> create(Provider<FTemperaturePresenter> mPresenterProvider, Provider<TempertureInfoAdapter> mAdapterProvider, Provider<List<Temperture>> tempertureInfosProvider, Provider<BaseLinearLayoutManager> linearLayoutManagerProvider, Provider<RelativeLayout.LayoutParams> paramsProvider, Provider<DividerItemDecoration> decorationProvider, Provider<List<Float>> checkTmpsProvider, Provider<List<Float>> realTimeFloatProvider) {
        return new TemperatureFragment_MembersInjector(mPresenterProvider, mAdapterProvider, tempertureInfosProvider, linearLayoutManagerProvider, paramsProvider, decorationProvider, checkTmpsProvider, realTimeFloatProvider);
    }

    /**
     * These static setters write package-visible fields of the fragment directly, with no null
     * check; a null list from a provider is stored as is.
     */
    public static void injectCheckTmps(TemperatureFragment temperatureFragment, List<Float> list) {
        temperatureFragment.checkTmps = list;
    }

    public static void injectDecoration(TemperatureFragment temperatureFragment, DividerItemDecoration dividerItemDecoration) {
        temperatureFragment.decoration = dividerItemDecoration;
    }

    public static void injectLinearLayoutManager(TemperatureFragment temperatureFragment, BaseLinearLayoutManager baseLinearLayoutManager) {
        temperatureFragment.linearLayoutManager = baseLinearLayoutManager;
    }

    public static void injectMAdapter(TemperatureFragment temperatureFragment, TempertureInfoAdapter tempertureInfoAdapter) {
        temperatureFragment.mAdapter = tempertureInfoAdapter;
    }

    public static void injectParams(TemperatureFragment temperatureFragment, RelativeLayout.LayoutParams layoutParams) {
        temperatureFragment.params = layoutParams;
    }

    public static void injectRealTimeFloat(TemperatureFragment temperatureFragment, List<Float> list) {
        temperatureFragment.realTimeFloat = list;
    }

    public static void injectTempertureInfos(TemperatureFragment temperatureFragment, List<Temperture> list) {
        temperatureFragment.tempertureInfos = list;
    }

    /**
     * Assigns the fields in a fixed sequence, and each get runs once per call, so calling this
     * again on the same fragment replaces every field with whatever the providers return next.
     */
    public void injectMembers(TemperatureFragment temperatureFragment) {
        // The presenter is set through BaseFragment_MembersInjector instead of a setter in this
        // class, so that helper decides how the field is written.
        BaseFragment_MembersInjector.injectMPresenter(temperatureFragment, this.mPresenterProvider.get());
        TemperatureFragment_MembersInjector.injectMAdapter(temperatureFragment, this.mAdapterProvider.get());
        TemperatureFragment_MembersInjector.injectTempertureInfos(temperatureFragment, this.tempertureInfosProvider.get());
        TemperatureFragment_MembersInjector.injectLinearLayoutManager(temperatureFragment, this.linearLayoutManagerProvider.get());
        TemperatureFragment_MembersInjector.injectParams(temperatureFragment, this.paramsProvider.get());
        TemperatureFragment_MembersInjector.injectDecoration(temperatureFragment, this.decorationProvider.get());
        // This line and the next are where the two List<Float> values land, so they are the place
        // to check if the check and real-time lists ever look crossed.
        TemperatureFragment_MembersInjector.injectCheckTmps(temperatureFragment, this.checkTmpsProvider.get());
        TemperatureFragment_MembersInjector.injectRealTimeFloat(temperatureFragment, this.realTimeFloatProvider.get());
    }
}
