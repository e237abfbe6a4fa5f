/*
 * Assembles the presenter for the SyncT31Monitor screen and sets it on a SyncT31MonitorActivity.
 * Callers set both a view and an AppComponent on the builder before build(). initialize then links
 * a memoized PubModel, the view and the AppComponent's RxErrorHandler into a memoized presenter.
 * inject() fetches that presenter on first use and reuses it afterwards.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.SyncT31MonitorContract;
import com.velritra.jianao.ccmp.presenter.SyncT31MonitorPresenter;
import com.velritra.jianao.ccmp.presenter.SyncT31MonitorPresenter_Factory;
import com.velritra.jianao.ui.activity.SyncT31MonitorActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSyncT31MonitorComponent implements SyncT31MonitorComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<SyncT31MonitorContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SyncT31MonitorPresenter> syncT31MonitorPresenterProvider;

  public static SyncT31MonitorComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because SyncT31MonitorPresenter_Factory.create
   * receives the three provider references themselves. A field still null at that point would be
   * captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent appComponentParam, final SyncT31MonitorContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck keeps the first PubModel built, so every consumer within this component shares
    // one instance.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // Not memoized: each get() reads the handler from the AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.syncT31MonitorPresenterProvider =
        DoubleCheck.provider(
            SyncT31MonitorPresenter_Factory.create(
                pubModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  private SyncT31MonitorActivity injectSyncT31MonitorActivity(SyncT31MonitorActivity instance) {
    // The presenter is created here on the first call, pulling in the PubModel and the error
    // handler. Later inject calls get the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, syncT31MonitorPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SyncT31MonitorActivity activity) {
    injectSyncT31MonitorActivity(activity);
  }

  private DaggerSyncT31MonitorComponent(
      AppComponent appComponentParam, SyncT31MonitorContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails with NullPointerException and this message when the AppComponent returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements SyncT31MonitorComponent.Builder {
    private SyncT31MonitorContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SyncT31MonitorContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once. Calling the setter again replaces the stored value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SyncT31MonitorComponent build() {
      // A setter that was never called makes build() throw IllegalStateException naming the
      // missing type. Each build() makes a new, independent component.
      Preconditions.checkBuilderRequirement(view, SyncT31MonitorContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSyncT31MonitorComponent(appComponent, view);
    }
  }
}
