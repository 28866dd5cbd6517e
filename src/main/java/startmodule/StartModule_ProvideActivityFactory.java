/*
 * Builds StartActivity instances for Dagger: get() pulls an Activity from activityProvider and
 * hands it, with the module, to the static provideActivity, which leaves the cast to StartModule
 * and checks the result for null.
 */
package startmodule;

import android.app.Activity;
import com.norbeto.presentation.ui.start.StartActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StartModule_ProvideActivityFactory implements Factory<StartActivity> {
  private final StartModule module;

  private final Provider<Activity> activityProvider;

  public StartModule_ProvideActivityFactory(StartModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public StartActivity get() {
    return provideActivity(module, activityProvider.get());
  }

  public static StartModule_ProvideActivityFactory create(StartModule module, Provider<Activity> activityProvider) {
    return new StartModule_ProvideActivityFactory(module, activityProvider);
  }

  public static StartActivity provideActivity(StartModule instance, Activity activity) {
    // A null from the module fails here with an exception instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
