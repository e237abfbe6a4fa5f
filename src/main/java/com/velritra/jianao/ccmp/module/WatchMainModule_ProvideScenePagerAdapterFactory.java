/*
 * Supplies a ScenePagerAdapter to the Dagger graph for the watch main screen. get() resolves the
 * View and the fragment list, then WatchMainModule.provideScenePagerAdapter wraps the activity's
 * support FragmentManager and that list. The list normally comes from
 * WatchMainModule_ProvideFragmentListFactory.
 */
package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.ccmp.contract.WatchMainContract;
import com.velritra.jianao.ui.adapter.ScenePagerAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WatchMainModule_ProvideScenePagerAdapterFactory implements Factory<ScenePagerAdapter> {
  private final Provider<WatchMainContract.View> viewProvider;

  /**
   * Yields the list of fragments that the adapter receives.
   */
  private final Provider<List<Fragment>> fragmentsProvider;

  public WatchMainModule_ProvideScenePagerAdapterFactory(Provider<WatchMainContract.View> viewProvider,
      Provider<List<Fragment>> fragmentsProvider) {
    this.viewProvider = viewProvider;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public ScenePagerAdapter get() {
    // View is resolved before the fragment list, matching the module method's parameter order;
    // both lookups repeat on every call.
    return provideScenePagerAdapter(viewProvider.get(), fragmentsProvider.get());
  }

  public static WatchMainModule_ProvideScenePagerAdapterFactory create(
      Provider<WatchMainContract.View> viewProvider, Provider<List<Fragment>> fragmentsProvider) {
    return new WatchMainModule_ProvideScenePagerAdapterFactory(viewProvider, fragmentsProvider);
  }

  public static ScenePagerAdapter provideScenePagerAdapter(WatchMainContract.View view,
      List<Fragment> fragments) {
    // Fails with a NullPointerException carrying this message if the module returns null;
    // view.getActivity() must be non-null inside that call.
    return Preconditions.checkNotNull(WatchMainModule.provideScenePagerAdapter(view, fragments), "Cannot return null from a non-@Nullable @Provides method");
  }
}
