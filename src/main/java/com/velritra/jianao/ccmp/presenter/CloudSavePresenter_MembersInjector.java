/*
 * Dagger members injector that sets CloudSavePresenter's three @Inject fields. The instance method
 * injectMembers pulls a value from each provider and passes it to the matching static setter. The
 * factory calls those same static setters directly after constructing the presenter.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserCloud;
import com.velritra.jianao.ui.adapter.CloudAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudSavePresenter_MembersInjector implements MembersInjector<CloudSavePresenter> {
	private final Provider<List<UserCloud>> datasProvider;

	private final Provider<CloudAdapter> mAdapterProvider;

	private final Provider<RxErrorHandler> rxErrorHandlerProvider;

	public CloudSavePresenter_MembersInjector(Provider<List<UserCloud>> datasProvider, Provider<CloudAdapter> mAdapterProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
		this.datasProvider = datasProvider;
		this.mAdapterProvider = mAdapterProvider;
		this.rxErrorHandlerProvider = rxErrorHandlerProvider;
	}

	public static MembersInjector<CloudSavePresenter> create(Provider<List<UserCloud>> datasProvider, Provider<CloudAdapter> mAdapterProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
		return new CloudSavePresenter_MembersInjector(datasProvider, mAdapterProvider, rxErrorHandlerProvider);
	}

	/**
	 * Each call asks every provider for a value again, so the presenter receives whatever
	 * instances those providers return at that moment.
	 */
	@Override
	public void injectMembers(CloudSavePresenter instance) {
		injectDatas(instance, datasProvider.get());
		injectMAdapter(instance, mAdapterProvider.get());
		injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
	}

	/**
	 * Assigns the field directly, which relies on datas being package-visible and on this class
	 * sharing the presenter's package.
	 */
	public static void injectDatas(CloudSavePresenter instance, List<UserCloud> datas) {
		instance.datas = datas;
	}

	public static void injectMAdapter(CloudSavePresenter instance, CloudAdapter mAdapter) {
		instance.mAdapter = mAdapter;
	}

	public static void injectRxErrorHandler(CloudSavePresenter instance, RxErrorHandler rxErrorHandler) {
		instance.rxErrorHandler = rxErrorHandler;
	}
}
