/*
 * Builds a VentilatorAdapter on each get(). It reads the Ventilator list first and the
 * FVentilatorContract.View second from their providers, then hands both to
 * FVentilatorModule.provideVentilatorAdapter, which passes them to the adapter constructor
 * unchanged. The static helper rejects a null adapter. With the unscoped list factory behind
 * datasProvider, each adapter starts on its own new empty list.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Ventilator;
import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.ui.adapter.VentilatorAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FVentilatorModule_ProvideVentilatorAdapterFactory implements Factory<VentilatorAdapter> {
  /**
   * Supplies the list the adapter shows; it is asked again on every get().
   */
  private final Provider<List<Ventilator>> datasProvider;

  private final Provider<FVentilatorContract.View> viewProvider;

  public FVentilatorModule_ProvideVentilatorAdapterFactory(
      Provider<List<Ventilator>> datasProvider,
      Provider<FVentilatorContract.View> viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VentilatorAdapter get() {
    return provideVentilatorAdapter(datasProvider.get(), viewProvider.get());
  }

  public static FVentilatorModule_ProvideVentilatorAdapterFactory create(
      Provider<List<Ventilator>> datasProvider,
      Provider<FVentilatorContract.View> viewProvider) {
    return new FVentilatorModule_ProvideVentilatorAdapterFactory(datasProvider, viewProvider);
  }

  public static VentilatorAdapter provideVentilatorAdapter(
      List<Ventilator> datas, FVentilatorContract.View view) {
    return Preconditions.checkNotNull(FVentilatorModule.provideVentilatorAdapter(datas, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
