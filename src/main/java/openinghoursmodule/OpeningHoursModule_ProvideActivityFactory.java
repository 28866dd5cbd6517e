/*
 * Supplies OpeningHoursActivity by taking the Activity from activityProvider and passing it
 * through OpeningHoursModule.provideActivity. get() delegates to the static provideActivity, which
 * guards against a null result with a NullPointerException; a wrong activity type fails earlier,
 * inside the module's cast.
 */
package openinghoursmodule;

import android.app.Activity;
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OpeningHoursModule_ProvideActivityFactory implements Factory<OpeningHoursActivity> {
  private final OpeningHoursModule module;

  private final Provider<Activity> activityProvider;

  public OpeningHoursModule_ProvideActivityFactory(OpeningHoursModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OpeningHoursActivity get() {
    // The cast runs on every call, since nothing is cached here.
    return provideActivity(module, activityProvider.get());
  }

  public static OpeningHoursModule_ProvideActivityFactory create(OpeningHoursModule module, Provider<Activity> activityProvider) {
    return new OpeningHoursModule_ProvideActivityFactory(module, activityProvider);
  }

  public static OpeningHoursActivity provideActivity(OpeningHoursModule instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
