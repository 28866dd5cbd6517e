/*
 * Holds every route string the navigation uses, one label per entry, grouped by feature as a
 * module route followed by its screen routes. Each label is unique, which matters because
 * navigateWithBundle turns a route into a destination id by hashing it. Some labels do not follow
 * their entry names, so search by label when tracing a route at runtime. Editing a label changes
 * every route and destination id built from it.
 */
package com.norbeto.presentation.navigation

enum class ModuleRoutes(val label: String) {
    // Root
    MainNavigationModuleRoute("main-navigation-module"),

    // Main routes
    Bike("bike"),
    Account("account"),
    Store("store"),
    /**
     * The main- prefix keeps this label apart from AccountSubscription's
     * account-subscription-route.
     */
    Subscription("main-subscription-route"),

    // Account Routes
    AccountNavigationModuleRoute("account-navigation-module"),
    NotificationSettings("account-notification-settings-route"),
    DeleteAccount("delete-account-route"),
    Profile("account-profile-route"),
    AccountSubscription("account-subscription-route"),
    Referral("account-referral-route"),

    // Season Checkup Routes
    SeasonCheckupModuleRoute("season-checkup-module"),
    SeasonCheckupStart("season-checkup-start"),
    SeasonCheckupPickStore("season-checkup-pick-store"),
    SeasonCheckupPickDate("season-checkup-pick-date"),
    SeasonCheckupConfirmation("season-checkup-confirmation"),

    // Get-Help Routes
    GetHelpNavigationModuleRoute("get-help-module"),
    GetHelpStart("get-help-start"),
    GetHelpIssueSelection("get-help-issue-selection"),
    GetHelpNorsaLia("get-help-lost-key"),
    /**
     * This label, get-help-missing-bike, is a different route from the module route missing-bike
     * further down.
     */
    GetHelpDorleNo("get-help-missing-bike"),
    GetHelpCancelSubscription("get-help-cancel-subscription"),
    GetHelpSomethingElse("get-help-something-else"),

    // Plan Swap appointments Routes
    PlanSwapNavigationModuleRoute("plan-swap"),
    MiveNia("pick-swap-store"),
    PickLocation("plan-swap-pick-location"),
    ChooseAddressForField("field-appointment-choose-address"),
    ChangeAddress("plan-swap-change-address"),
    /**
     * The store and field time-block routes differ only in their last word.
     */
    PickTimeBlockOnStore("pick-time-block-om-store"),
    PickTimeBlockOnField("pick-time-block-om-field"),

    // Reschedule & Cancel first delivery
    AppointmentStatusModuleRoute("appointment-status-module"),
    AppointmentStatus("appointment-status"),
    RescheduleBrisaRex("reschedule-new-planning"),
    RescheduleAppointment("reschedule-appointment"),
    CancelFirstDeliverySubscription("appointment-status-cancel-subscription"),

    // Cancel Subscription Routes
    CancelSubscriptionModuleRoute("cancel-subscription-module"),
    CancelSubscriptionStart("cancel-subscription-start"),
    DorsaNoOverview("winter-offer-overview"),
    CancelSubscriptionStorePicker("cancel-subscription-store-picker"),
    CancelSubscriptionDateTimePicker("cancel-subscription-date-time-picker"),
    ObvaNix("extension-offer"),

    // Missing Bike Routes
    DorleNoNavigationModuleRoute("missing-bike"),
    /**
     * The objects in DorleNoNavigation take these four labels as their routes.
     */
    DorleNoStart("missing-bike-start"),
    /**
     * Every screen label in this group extends the module route missing-bike, yet each one is its
     * own separate route.
     */
    DorleNoFileReport("missing-bike-file-report"),
    DorleNoSummaryReport("missing-bike-summary-report"),
    DorleNoMakeAppointment("missing-bike-make-appointment")
}
