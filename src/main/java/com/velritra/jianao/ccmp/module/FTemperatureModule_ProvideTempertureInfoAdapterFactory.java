package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;

import java.util.List;

import r6.b_2;
import r6.d_2;

import s6.a_2;

public final class FTemperatureModule_ProvideTempertureInfoAdapterFactory implements b_2 {
  private final a_2 tempertureInfosProvider;

  private final a_2 viewProvider;

  public FTemperatureModule_ProvideTempertureInfoAdapterFactory(
      a_2 tempertureInfosProvider,
      a_2 viewProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TempertureInfoAdapter get() {
    // The list must come from the first provider and the view from the second. Because the List
    // cast is raw, a wrong element type shows up only inside the adapter.
    return provideTempertureInfoAdapter((List) tempertureInfosProvider.get(),
        (FTemperatureContract.View) viewProvider.get());
  }

  public static FTemperatureModule_ProvideTempertureInfoAdapterFactory create(
      a_2 tempertureInfosProvider,
      a_2 viewProvider) {
    return new FTemperatureModule_ProvideTempertureInfoAdapterFactory(tempertureInfosProvider, viewProvider);
  }

  public static TempertureInfoAdapter provideTempertureInfoAdapter(
      List<Temperture> tempertureInfos, FTemperatureContract.View view) {
    return (TempertureInfoAdapter) d_2.c(FTemperatureModule.provideTempertureInfoAdapter(tempertureInfos, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
