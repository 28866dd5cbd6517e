/*
 * Fills the injectable fields of a SearchSwapLocationActivity that already exists, setting them on
 * the live instance rather than passing them to a constructor. injectMembers first hands the two
 * inherited fields, the menu presenter and the menu tracker, to BaseMenuActivity_MembersInjector.
 * It then sets the screen's own presenter and tracker through the static inject helpers. Each
 * provider is read once per injectMembers call. The static helpers can also be called alone to set
 * a single field.
 */
package com.norbeto.ui.planswap.searchswaplocation;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSwapLocationActivity_MembersInjector implements MembersInjector<SearchSwapLocationActivity> {
    private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

    private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

    private final Provider<SearchSwapLocationPresenter> presenterProvider;

    private final Provider<SearchSwapLocationTracker> searchSwapLocationTrackerProvider;

    public SearchSwapLocationActivity_MembersInjector(Provider<BaseMenuPresenter> baseMenuPresenterProvider, Provider<BaseMenuTracker> baseMenuTrackerProvider, Provider<SearchSwapLocationPresenter> presenterProvider, Provider<SearchSwapLocationTracker> searchSwapLocationTrackerProvider) {

        this.baseMenuPresenterProvider = baseMenuPresenterProvider;
        this.baseMenuTrackerProvider = baseMenuTrackerProvider;
        this.presenterProvider = presenterProvider;
        this.searchSwapLocationTrackerProvider = searchSwapLocationTrackerProvider;
    }

    @Override
    public void injectMembers(SearchSwapLocationActivity instance) {
        // Superclass fields are assigned before the subclass ones. By the time presenter and
        // searchSwapLocationTracker are set, the base menu dependencies are already on the
        // instance.
        BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
        BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectSearchSwapLocationTracker(instance, searchSwapLocationTrackerProvider.get());
    }

    public static MembersInjector<SearchSwapLocationActivity> create(Provider<BaseMenuPresenter> baseMenuPresenterProvider, Provider<BaseMenuTracker> baseMenuTrackerProvider, Provider<SearchSwapLocationPresenter> presenterProvider, Provider<SearchSwapLocationTracker> searchSwapLocationTrackerProvider) {
        return new SearchSwapLocationActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, searchSwapLocationTrackerProvider);
    }

    /**
     * Writes the field directly, so presenter must be non-private and visible from this package.
     * The value is stored exactly as given, with no check.
     */
    public static void injectPresenter(SearchSwapLocationActivity instance,
                                       SearchSwapLocationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSearchSwapLocationTracker(SearchSwapLocationActivity instance,
                                                       SearchSwapLocationTracker searchSwapLocationTracker) {
        instance.searchSwapLocationTracker = searchSwapLocationTracker;
    }
}
