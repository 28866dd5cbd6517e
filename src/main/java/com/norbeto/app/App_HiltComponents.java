/*
 * Defines the dependency-injection graph of the application as a tree of Dagger components wired
 * through Hilt's standard component types. SingletonC is the root. ActivityRetainedC and ServiceC
 * hang below it. ActivityC and ViewModelC hang below ActivityRetainedC, and FragmentC, ViewC and
 * ViewWithFragmentC sit under ActivityC. Each child is attached by a small module whose
 * subcomponents attribute names it, and that module is installed in the parent's module list. Its
 * @Binds method then exposes the child's builder under Hilt's generic builder type, so Hilt's
 * component managers can create children without knowing these concrete classes. Bindings flow
 * downward only, so a child sees every binding of its ancestors but never the reverse.
 */
package com.norbeto.app;

import com.norbeto.di.ActivityMvpModule;
import com.norbeto.di.AnalyticsModule;
import com.norbeto.di.ApplicationModule;
import com.norbeto.di.DispatcherModule;
import com.norbeto.di.FragmentMvpModule;
import com.norbeto.di.LocationModule;
import com.norbeto.di.NetworkModule;
import com.norbeto.di.RepositoriesModule;
import com.norbeto.presentation.ui.account.changepassword.ChangePasswordActivity_GeneratedInjector;
import com.norbeto.presentation.ui.account.changepassword.di.ChangePasswordModule;
import com.norbeto.presentation.ui.account.delete.DeleteAccountViewModel_HiltModules;
import com.norbeto.presentation.ui.account.editprofile.EditProfileActivity_GeneratedInjector;
import com.norbeto.presentation.ui.account.editprofile.di.EditProfileModule;
import com.norbeto.presentation.ui.account.invoice.InvoicesActivity_GeneratedInjector;
import com.norbeto.presentation.ui.account.invoice.di.InvoicesModule;
import com.norbeto.presentation.ui.account.notification_settings.NotificationSettingsViewModel_HiltModules;
import com.norbeto.presentation.ui.account.profile.ProfileViewModel_HiltModules;
import com.norbeto.presentation.ui.account.referral.ReferralActivity_GeneratedInjector;
import com.norbeto.presentation.ui.account.referral.ReferralViewModel_HiltModules;
import com.norbeto.presentation.ui.account.subscription.detail.SubscriptionViewModel_HiltModules;
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherActivity_GeneratedInjector;
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.di.RedeemVoucherModule;
import com.norbeto.presentation.ui.appointment_status.AppointmentStatusViewModel_HiltModules;
import com.norbeto.presentation.ui.appointment_status.cancel_subscription.CancelSubscriptionViewModel_HiltModules;
import com.norbeto.presentation.ui.appointment_status.reschedule.RescheduleAppointmentTimePickerViewModel_HiltModules;
import com.norbeto.presentation.ui.bad_debt.BadDebtActivity_GeneratedInjector;
import com.norbeto.presentation.ui.bad_debt.BadDebtViewModel_HiltModules;
import com.norbeto.presentation.ui.cancel_subscription.day_time_picker.CancelSubscriptionDateTimePickerViewModel_HiltModules;
import com.norbeto.presentation.ui.cancel_subscription.start.CancelSubscriptionStartViewModel_HiltModules;
import com.norbeto.presentation.ui.cancel_subscription.store_picker.CancelSubscriptionStorePickerViewModel_HiltModules;
import com.norbeto.presentation.ui.cancel_subscription.winter_offer.overview.DorsaNoOverViewModel_HiltModules;
import com.norbeto.presentation.ui.developer_mode.DeveloperModeActivity_GeneratedInjector;
import com.norbeto.presentation.ui.developer_mode.DeveloperModeViewModel_HiltModules;
import com.norbeto.presentation.ui.extension_offer.ObvaNixViewModel_HiltModules;
import com.norbeto.presentation.ui.get_help.change_field_address.TelsaTixViewModel_HiltModules;
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel_HiltModules;
import com.norbeto.presentation.ui.get_help.issue.ObbeTraViewModel_HiltModules;
import com.norbeto.presentation.ui.get_help.landing.GetHelpLandingViewModel_HiltModules;
import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewModel_HiltModules;
import com.norbeto.presentation.ui.get_help.pick_time_block_on_field.new_planning.PickTimeBlockBrisaRexViewModel_HiltModules;
import com.norbeto.presentation.ui.get_help.pick_time_block_on_field.old_planning.PickTimeBlockOldPlanningViewModel_HiltModules;
import com.norbeto.presentation.ui.get_help.pick_time_block_on_store.PickTimeBlockOnStoreViewModel_HiltModules;
import com.norbeto.presentation.ui.get_help.sub_issue.BikeSubIssueSelectionViewModel_HiltModules;
import com.norbeto.presentation.ui.lost.LostActivity_GeneratedInjector;
import com.norbeto.presentation.ui.lost.LostViewModel_HiltModules;
import com.norbeto.presentation.ui.lost_key.NorsaLiaActivity_GeneratedInjector;
import com.norbeto.presentation.ui.lost_key.address_confirmation.NorsaLiaAddressConfirmationViewModel_HiltModules;
import com.norbeto.presentation.ui.lost_key.change_address.NorsaLiaChangeAddressViewModel_HiltModules;
import com.norbeto.presentation.ui.lost_key.key_selection.KeySelectionViewModel_HiltModules;
import com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel_HiltModules;
import com.norbeto.presentation.ui.lost_key.summary.OrderSummaryViewModel_HiltModules;
import com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoViewModel_HiltModules;
import com.norbeto.presentation.ui.main.MainActivity_GeneratedInjector;
import com.norbeto.presentation.ui.main.MainViewModel_HiltModules;
import com.norbeto.presentation.ui.main.bottom_nav.account.AccountViewModel_HiltModules;
import com.norbeto.presentation.ui.main.bottom_nav.bike.BikeViewModel_HiltModules;
import com.norbeto.presentation.ui.main.bottom_nav.store.StoreViewModel_HiltModules;
import com.norbeto.presentation.ui.missing_bike.missing_report.MissingReportViewModel_HiltModules;
import com.norbeto.presentation.ui.missing_bike.start.DorleNoStartViewModel_HiltModules;
import com.norbeto.presentation.ui.missing_bike.start_appointment.StartAppointmentViewModel_HiltModules;
import com.norbeto.presentation.ui.missing_bike.summary.MissingReportSummaryViewModel_HiltModules;
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.di.ChooseAppointmentTimeBlockModule;
import com.norbeto.presentation.ui.planswap.confirmation.SwapConfirmationActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.issuespecification.SpecifyIssuesActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.issuespecification.di.SpecifyIssuesModule;
import com.norbeto.presentation.ui.planswap.mapconfirmation.MapConfirmationActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.mivenia.di.MiveNiaModule;
import com.norbeto.presentation.ui.planswap.planning_engine.choose_address.AppointmentChooseAddressActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.planning_engine.choose_address.AppointmentChooseAddressViewModel_HiltModules;
import com.norbeto.presentation.ui.planswap.planning_engine.confirm.AppointmentConfirmActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.planning_engine.confirm.AppointmentConfirmViewModel_HiltModules;
import com.norbeto.presentation.ui.planswap.planning_engine.confirm_address.AppointmentConfirmAddressActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.planning_engine.confirm_address.AppointmentConfirmAddressViewModel_HiltModules;
import com.norbeto.presentation.ui.planswap.planning_engine.time_picker.AppointmentTimePickerActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.planning_engine.time_picker.AppointmentTimePickerViewModel_HiltModules;
import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.searchswaplocation.di.SearchSwapLocationModule;
import com.norbeto.presentation.ui.planswap.selectissues.IssueSelectionActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.selectissues.di.IssueSelectionModule;
import com.norbeto.presentation.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.storetimeblock.di.ChooseStoreTimeBlockModule;
import com.norbeto.presentation.ui.planswap.summary.SummaryActivity_GeneratedInjector;
import com.norbeto.presentation.ui.planswap.summary.di.SummaryModule;
import com.norbeto.presentation.ui.retailstore.info.RetailStoreInfoFragment_GeneratedInjector;
import com.norbeto.presentation.ui.retailstore.info.di.RetailStoreInfoModule;
import com.norbeto.presentation.ui.retailstore.maps.RetailStoreMapActivity_GeneratedInjector;
import com.norbeto.presentation.ui.retailstore.maps.di.RetailStoreMapModule;
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity_GeneratedInjector;
import com.norbeto.presentation.ui.retailstore.openingHours.di.OpeningHoursModule;
import com.norbeto.presentation.ui.evrario.SeasonCheckupStartViewModel_HiltModules;
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity_GeneratedInjector;
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionViewModel_HiltModules;
import com.norbeto.presentation.ui.splash.SplashActivity_GeneratedInjector;
import com.norbeto.presentation.ui.splash.SplashViewModel_HiltModules;
import com.norbeto.presentation.ui.start.StartActivity_GeneratedInjector;
import com.norbeto.presentation.ui.start.di.StartModule;
import com.norbeto.presentation.ui.start.okta.OktaLoginViewModel_HiltModules;
import com.norbeto.presentation.ui.support.SupportViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace holding the component and builder-module declarations; all real
 * wiring lives in the nested types and their annotations.
 */
public final class App_HiltComponents {
  /**
   * The constructor is private, so no holder instance can exist; every nested type is static and
   * is used through Dagger rather than through an object of this class.
   */
  private App_HiltComponents() {
  }

  /**
   * Leaf component for views created inside a fragment, reached from FragmentC through
   * ViewWithFragmentCBuilderModule. It installs no modules of its own, so anything injected here
   * must come from FragmentC, ActivityC, ActivityRetainedC or SingletonC.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements 
      ViewWithFragmentComponent,
      GeneratedComponent {

    /**
     * Hilt's view builder contract supplies the View as a bound instance before build, so the
     * concrete view is injectable in this component without a module.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, created once per injected fragment by Hilt's fragment component
   * manager through the builder that ActivityC exposes. FragmentMvpModule and
   * RetailStoreInfoModule add fragment-scoped bindings. Extending
   * RetailStoreInfoFragment_GeneratedInjector gives this component the inject method for that
   * fragment. The ViewWithFragmentComponentBuilderEntryPoint lets views attached to a fragment
   * obtain the child builder. The FragmentEntryPoint lets the fragment build its default view
   * model factory from this graph.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          FragmentMvpModule.class,
          RetailStoreInfoModule.class
      }
  )
  public static abstract class FragmentC implements 
      RetailStoreInfoFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {

    // Hilt's fragment builder contract binds the Fragment instance when the component is built, so
    // fragment modules may depend on it directly.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views hosted directly by an activity rather than a fragment, attached to
   * ActivityC through ViewCBuilderModule. With no modules of its own, it resolves everything from
   * ActivityC and the components above it.
   */
  @Subcomponent
  public static abstract class ViewC implements 
      ViewComponent,
      GeneratedComponent {

    /**
     * The bound View instance arrives through this builder, following Hilt's view builder
     * contract.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule here contributes one view model into the map that Hilt's view model factory
   * reads by class name. Every entry pairs with a KeyModule of the same class in
   * ActivityRetainedC's list, so adding or removing a view model means editing both lists
   * together; otherwise the factory cannot match a key to a provider. Two classes share the simple
   * name RescheduleAppointmentTimePickerViewModel_HiltModules in different packages, so the
   * planning_engine one is written fully qualified to keep both entries distinct.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          AppointmentChooseAddressViewModel_HiltModules.BindsModule.class,
          AppointmentConfirmAddressViewModel_HiltModules.BindsModule.class,
          AppointmentConfirmViewModel_HiltModules.BindsModule.class,
          AppointmentStatusViewModel_HiltModules.BindsModule.class,
          AppointmentTimePickerViewModel_HiltModules.BindsModule.class,
          BadDebtViewModel_HiltModules.BindsModule.class,
          ObbeTraViewModel_HiltModules.BindsModule.class,
          BikeSubIssueSelectionViewModel_HiltModules.BindsModule.class,
          BikeViewModel_HiltModules.BindsModule.class,
          CancelSubscriptionDateTimePickerViewModel_HiltModules.BindsModule.class,
          CancelSubscriptionStartViewModel_HiltModules.BindsModule.class,
          CancelSubscriptionStorePickerViewModel_HiltModules.BindsModule.class,
          CancelSubscriptionViewModel_HiltModules.BindsModule.class,
          TelsaTixViewModel_HiltModules.BindsModule.class,
          LormeNexViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          DeveloperModeViewModel_HiltModules.BindsModule.class,
          ObvaNixViewModel_HiltModules.BindsModule.class,
          GetHelpLandingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          KeySelectionViewModel_HiltModules.BindsModule.class,
          NorsaLiaAddressConfirmationViewModel_HiltModules.BindsModule.class,
          NorsaLiaChangeAddressViewModel_HiltModules.BindsModule.class,
          LostViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          DorleNoStartViewModel_HiltModules.BindsModule.class,
          MissingReportSummaryViewModel_HiltModules.BindsModule.class,
          MissingReportViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          OktaLoginViewModel_HiltModules.BindsModule.class,
          OrderConfirmationViewModel_HiltModules.BindsModule.class,
          OrderSummaryViewModel_HiltModules.BindsModule.class,
          MiveNiaViewModel_HiltModules.BindsModule.class,
          PickTimeBlockBrisaRexViewModel_HiltModules.BindsModule.class,
          PickTimeBlockOldPlanningViewModel_HiltModules.BindsModule.class,
          PickTimeBlockOnStoreViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReferralViewModel_HiltModules.BindsModule.class,
          RescheduleAppointmentTimePickerViewModel_HiltModules.BindsModule.class,
          com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine.RescheduleAppointmentTimePickerViewModel_HiltModules.BindsModule.class,
          SeasonCheckupStartViewModel_HiltModules.BindsModule.class,
          SelectSubscriptionViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StartAppointmentViewModel_HiltModules.BindsModule.class,
          StoreViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          TakePhotoViewModel_HiltModules.BindsModule.class,
          DorsaNoOverViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements 
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {

    // A fresh ViewModelC is built for each view model instance. Hilt's builder contract supplies
    // that view model's SavedStateHandle and lifecycle as bound instances, which is how a view
    // model can take them as constructor parameters.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, one per injected activity, created through the builder exposed by
   * ActivityRetainedC. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its
   * children. The remaining modules add per-screen or shared activity bindings. Screens whose
   * injector appears below without a dedicated module here must be satisfied by the modules that
   * are listed or by those of the ancestor components, or the graph fails to build.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          ActivityMvpModule.class,
          ChangePasswordModule.class,
          ChooseAppointmentTimeBlockModule.class,
          ChooseStoreTimeBlockModule.class,
          EditProfileModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          InvoicesModule.class,
          IssueSelectionModule.class,
          OpeningHoursModule.class,
          MiveNiaModule.class,
          RedeemVoucherModule.class,
          RetailStoreMapModule.class,
          SearchSwapLocationModule.class,
          SpecifyIssuesModule.class,
          StartModule.class,
          SummaryModule.class
      }
  )
  public static abstract class ActivityC implements 
      ChangePasswordActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      InvoicesActivity_GeneratedInjector,
      ReferralActivity_GeneratedInjector,
      RedeemVoucherActivity_GeneratedInjector,
      BadDebtActivity_GeneratedInjector,
      DeveloperModeActivity_GeneratedInjector,
      LostActivity_GeneratedInjector,
      NorsaLiaActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ChooseAppointmentTimeBlockActivity_GeneratedInjector,
      SwapConfirmationActivity_GeneratedInjector,
      SpecifyIssuesActivity_GeneratedInjector,
      MapConfirmationActivity_GeneratedInjector,
      MiveNiaActivity_GeneratedInjector,
      AppointmentChooseAddressActivity_GeneratedInjector,
      AppointmentConfirmActivity_GeneratedInjector,
      AppointmentConfirmAddressActivity_GeneratedInjector,
      AppointmentTimePickerActivity_GeneratedInjector,
      SearchSwapLocationActivity_GeneratedInjector,
      IssueSelectionActivity_GeneratedInjector,
      ChooseStoreTimeBlockActivity_GeneratedInjector,
      SummaryActivity_GeneratedInjector,
      RetailStoreMapActivity_GeneratedInjector,
      OpeningHoursActivity_GeneratedInjector,
      SelectSubscriptionActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      StartActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {

    // Hilt's activity builder contract binds the Activity instance on creation, which the
    // HiltWrapper_ActivityModule bindings build upon.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that outlives activity configuration changes, with one instance per logical
   * activity. ActivityCBuilderModule and ViewModelCBuilderModule attach ActivityC and ViewModelC
   * beneath it. This makes view models siblings of the activity graph, so they can use retained
   * and singleton bindings but nothing bound only in ActivityC. Each KeyModule marks its view
   * model class as known to Hilt's factory and pairs one-to-one with a BindsModule in ViewModelC.
   * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule supplies the retained lifecycle
   * object.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppointmentChooseAddressViewModel_HiltModules.KeyModule.class,
          AppointmentConfirmAddressViewModel_HiltModules.KeyModule.class,
          AppointmentConfirmViewModel_HiltModules.KeyModule.class,
          AppointmentStatusViewModel_HiltModules.KeyModule.class,
          AppointmentTimePickerViewModel_HiltModules.KeyModule.class,
          BadDebtViewModel_HiltModules.KeyModule.class,
          ObbeTraViewModel_HiltModules.KeyModule.class,
          BikeSubIssueSelectionViewModel_HiltModules.KeyModule.class,
          BikeViewModel_HiltModules.KeyModule.class,
          CancelSubscriptionDateTimePickerViewModel_HiltModules.KeyModule.class,
          CancelSubscriptionStartViewModel_HiltModules.KeyModule.class,
          CancelSubscriptionStorePickerViewModel_HiltModules.KeyModule.class,
          CancelSubscriptionViewModel_HiltModules.KeyModule.class,
          TelsaTixViewModel_HiltModules.KeyModule.class,
          LormeNexViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          DeveloperModeViewModel_HiltModules.KeyModule.class,
          ObvaNixViewModel_HiltModules.KeyModule.class,
          GetHelpLandingViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          KeySelectionViewModel_HiltModules.KeyModule.class,
          NorsaLiaAddressConfirmationViewModel_HiltModules.KeyModule.class,
          NorsaLiaChangeAddressViewModel_HiltModules.KeyModule.class,
          LostViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          DorleNoStartViewModel_HiltModules.KeyModule.class,
          MissingReportSummaryViewModel_HiltModules.KeyModule.class,
          MissingReportViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          OktaLoginViewModel_HiltModules.KeyModule.class,
          OrderConfirmationViewModel_HiltModules.KeyModule.class,
          OrderSummaryViewModel_HiltModules.KeyModule.class,
          MiveNiaViewModel_HiltModules.KeyModule.class,
          PickTimeBlockBrisaRexViewModel_HiltModules.KeyModule.class,
          PickTimeBlockOldPlanningViewModel_HiltModules.KeyModule.class,
          PickTimeBlockOnStoreViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReferralViewModel_HiltModules.KeyModule.class,
          RescheduleAppointmentTimePickerViewModel_HiltModules.KeyModule.class,
          com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine.RescheduleAppointmentTimePickerViewModel_HiltModules.KeyModule.class,
          SeasonCheckupStartViewModel_HiltModules.KeyModule.class,
          SelectSubscriptionViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StartAppointmentViewModel_HiltModules.KeyModule.class,
          StoreViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          TakePhotoViewModel_HiltModules.KeyModule.class,
          DorsaNoOverViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements 
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {

    // The retained component manager builds this once and keeps it across recreations of the same
    // activity, so anything scoped here is shared by those successive activity instances.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for Android services, attached directly to SingletonC through ServiceCBuilderModule,
   * so services see only singleton bindings and nothing from activity or view model components.
   */
  @Subcomponent
  public static abstract class ServiceC implements 
      ServiceComponent,
      GeneratedComponent {

    /**
     * Hilt's service builder contract binds the Service instance, making it injectable in this
     * component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LocationModule.class,
          NetworkModule.class,
          RepositoriesModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements 
      App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Attaches ViewWithFragmentC as a child of whichever component installs this module; here that
   * is FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the concrete ViewWithFragmentC builder under Hilt's generic type, which is the type
     * the fragment entry point hands to Hilt's view component manager.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Attaches FragmentC under ActivityC, the only component whose module list includes this module.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Hilt's fragment component manager asks the activity component for a
     * FragmentComponentBuilder; this binding answers that request with FragmentC's builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Attaches ViewC under ActivityC, so activity-hosted views inherit activity bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Lets Hilt's view component manager, which only knows ViewComponentBuilder, create this app's
     * ViewC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Attaches ViewModelC under ActivityRetainedC rather than ActivityC. This placement keeps view
   * model dependencies free of per-activity instances that would not survive a configuration
   * change.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Hilt's view model factory obtains this builder through the activity and fragment entry
     * points and builds one ViewModelC per view model it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Attaches ActivityC under ActivityRetainedC, so each activity graph inherits the retained
   * bindings of its owner.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC's ActivityComponentBuilderEntryPoint returns ActivityComponentBuilder, and
     * this binding makes that request yield ActivityC's builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Attaches ActivityRetainedC directly under SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * The singleton-level entry point for retained component builders resolves through this
     * binding to ActivityRetainedC's builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Attaches ServiceC directly under SingletonC, bypassing the activity branch entirely.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager asks SingletonC for a ServiceComponentBuilder through its entry
     * point, and this binding supplies ServiceC's builder for that request.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
