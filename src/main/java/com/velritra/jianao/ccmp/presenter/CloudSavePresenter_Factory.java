/*
 * Dagger factory for CloudSavePresenter. It holds one provider per dependency. get() builds the
 * presenter through its constructor with the model and view, then fills the three field-injected
 * members through CloudSavePresenter_MembersInjector's static setters. Fields are set in this
 * order: the list, then the adapter, then the error handler.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserCloud;
import com.velritra.jianao.ccmp.contract.CloudSaveContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.CloudAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudSavePresenter_Factory implements Factory<CloudSavePresenter> {
	/**
	 * Providers are stored unresolved; nothing is fetched from them until get() is called.
	 */
	private final Provider<PubContract.Model> modelProvider;

	private final Provider<CloudSaveContract.View> rootViewProvider;

	private final Provider<List<UserCloud>> datasProvider;

	private final Provider<CloudAdapter> mAdapterProvider;

	private final Provider<RxErrorHandler> rxErrorHandlerProvider;

	public CloudSavePresenter_Factory(Provider<PubContract.Model> modelProvider, Provider<CloudSaveContract.View> rootViewProvider, Provider<List<UserCloud>> datasProvider, Provider<CloudAdapter> mAdapterProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.datasProvider = datasProvider;
		this.mAdapterProvider = mAdapterProvider;
		this.rxErrorHandlerProvider = rxErrorHandlerProvider;
	}

	@Override
	public CloudSavePresenter get() {
		// Every get() call builds a new presenter and asks each provider for a value again. Field
		// injection runs only after the constructor returns, so the constructor cannot use datas,
		// mAdapter or rxErrorHandler.
		CloudSavePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
		CloudSavePresenter_MembersInjector.injectDatas(instance, datasProvider.get());
		CloudSavePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
		CloudSavePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
		return instance;
	}

	/**
	 * Static entry point that simply wraps the five providers in a new factory.
	 */
	public static CloudSavePresenter_Factory create(Provider<PubContract.Model> modelProvider, Provider<CloudSaveContract.View> rootViewProvider, Provider<List<UserCloud>> datasProvider, Provider<CloudAdapter> mAdapterProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
		return new CloudSavePresenter_Factory(modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
	}

	/**
	 * Runs only the constructor. A presenter made this way has null datas, mAdapter and
	 * rxErrorHandler until they are injected separately.
	 */
	public static CloudSavePresenter newInstance(PubContract.Model model, CloudSaveContract.View rootView) {
		return new CloudSavePresenter(model, rootView);
	}
}
