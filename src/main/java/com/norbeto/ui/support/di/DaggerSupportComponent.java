/*
 * Wires the support screen together: a UserRepository taken from the ApplicationComponent feeds a
 * GetUser, which feeds a SupportPresenter that is written into a SupportActivity. Callers build
 * the component through Builder, setting both the SupportModule and the ApplicationComponent
 * before build(), and then call inject. GetUser and the presenter are wrapped in DoubleCheck, so
 * each is created at most once per component instance and then reused.
 */
package com.norbeto.ui.support.di;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.support.SupportActivity;
import com.norbeto.ui.support.SupportActivity_MembersInjector;
import com.norbeto.ui.support.SupportPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSupportComponent implements SupportComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> provideGetUserProvider;

  private Provider<SupportPresenter> provideSupportPresenterProvider;

  private final DaggerSupportComponent supportComponent = this;

  private DaggerSupportComponent(SupportModule supportModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(supportModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SupportModule supportModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.userRepositoryProvider = new ApplicationComponentUserRepositoryProvider(applicationComponentParam);
    // The providers are assigned in dependency order, with each factory taking the field set on
    // the line above it. Swapping these lines would hand a still-null provider to a factory.
    this.provideGetUserProvider = DoubleCheck.provider(SupportModule_ProvideGetUserFactory.create(supportModuleParam, userRepositoryProvider));
    this.provideSupportPresenterProvider = DoubleCheck.provider(SupportModule_ProvideSupportPresenterFactory.create(supportModuleParam, provideGetUserProvider));
  }

  @Override
  public void inject(SupportActivity arg0) {
    injectSupportActivity(arg0);
  }

  private SupportActivity injectSupportActivity(SupportActivity instance) {
    // Because the provider is double-checked, every activity injected by this one component
    // receives the same presenter instance.
    SupportActivity_MembersInjector.injectPresenter(instance, provideSupportPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SupportModule supportModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder supportModule(SupportModule supportModule) {
      this.supportModule = Preconditions.checkNotNull(supportModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SupportComponent build() {
      // checkBuilderRequirement throws an IllegalStateException if a setter was never called. The
      // setters themselves already reject null arguments.
      Preconditions.checkBuilderRequirement(supportModule, SupportModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSupportComponent(supportModule, applicationComponent);
    }
  }

  private static final class ApplicationComponentUserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      // This class does not cache the repository. The application component is asked on each call,
      // and a null answer becomes a NullPointerException.
      return Preconditions.checkNotNullFromComponent(applicationComponent.userRepository());
    }
  }
}
