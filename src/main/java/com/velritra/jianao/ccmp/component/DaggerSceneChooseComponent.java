/*
 * Provides the scene choice screen with its presenter and a list of scenes through Dagger. The
 * checked AppComponent and view from the Builder go to initialize(). initialize() builds a cached
 * scene list from the view and a cached presenter from the model, the view and that list. inject()
 * sets the presenter and then the scene list on the activity, and both come from the same cached
 * providers.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.SceneChooseContract;
import com.velritra.jianao.ccmp.module.SceneChooseModule_ProvideSceneEnumFactory;
import com.velritra.jianao.ccmp.presenter.SceneChoosePresenter;
import com.velritra.jianao.ccmp.presenter.SceneChoosePresenter_Factory;
import com.velritra.jianao.ui.activity.SceneChooseActivity;
import com.velritra.jianao.ui.activity.SceneChooseActivity_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerSceneChooseComponent implements SceneChooseComponent {
  private Provider pubModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SceneChooseContract.View> viewProvider;

  /**
   * Raw provider of the scene list, which its factory derives from the view. It is memoized, so
   * the presenter and the activity are served the same list object.
   */
  private Provider provideSceneEnumProvider;

  private Provider<SceneChoosePresenter> sceneChoosePresenterProvider;

  private DaggerSceneChooseComponent(AppComponent appComponent, SceneChooseContract.View view) {

    initialize(appComponent, view);
  }

  public static SceneChooseComponent.Builder builder() {
    return new Builder();
  }

  
  /**
   * The view provider must be assigned before the scene list provider, and both before the
   * presenter factory, because each factory keeps the references it is given. A field not yet
   * assigned would be passed as null.
   */
  private void initialize(AppComponent appComponent, SceneChooseContract.View view) {
      this.repositoryManagerProvider =
          new RepositoryManagerProvider(appComponent);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(view);
    this.provideSceneEnumProvider =
        DoubleCheck.provider(SceneChooseModule_ProvideSceneEnumFactory.create(viewProvider));

    this.sceneChoosePresenterProvider =
        DoubleCheck.provider(
            SceneChoosePresenter_Factory.create(
                pubModelProvider, viewProvider, provideSceneEnumProvider));
  }

  private SceneChooseActivity injectSceneChooseActivity(SceneChooseActivity instance) {
       // Both providers are memoized, so repeated injection returns the same presenter and list.
       // The raw list result is cast to List for the sceneEnums field.
       BaseActivity_MembersInjector.injectMPresenter(instance, sceneChoosePresenterProvider.get());
    SceneChooseActivity_MembersInjector.injectSceneEnums(instance, (List) provideSceneEnumProvider.get());
    return instance;
  }

  @Override
  public void inject(SceneChooseActivity activity) {
    injectSceneChooseActivity(activity);
  }

  
  /**
   * Setters throw a NullPointerException on null. build() throws an IllegalStateException when the
   * view or the AppComponent is missing.
   */
  private static final class Builder implements SceneChooseComponent.Builder {
    private AppComponent appComponent;

    private SceneChooseContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SceneChooseContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SceneChooseComponent build() {
      Preconditions.checkBuilderRequirement(view, SceneChooseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSceneChooseComponent(appComponent, view);
    }
  }

  /**
   * Each get() calls repositoryManager() again and rejects a null result with a
   * NullPointerException carrying the message below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
