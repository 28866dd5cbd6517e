/*
 * Gives each in-app destination a fixed route string, read back through getRoute(). Entries come
 * in groups, each opened by a module entry whose string the screen entries after it mostly use as
 * a prefix, such as "lost-key" before "lost-key-request-start". getRoute() exposes the string, not
 * the constant name, so renaming a constant leaves routes unchanged while editing a string changes
 * them.
 */
package app.navigation;

public enum NavigationRoute {
    /**
     * Top-level destinations are the main module plus bike, account, store, referral and
     * subscription; only Subscription carries a "-route" suffix here.
     */
    MainNavigationModuleRoute("main-navigation-module"),
    Bike("bike"),
    Account("account"),
    Store("store"),
    Referral("referral"),
    Subscription("main-subscription-route"),
    /**
     * Account screens share the "account-" prefix and most end in "-route"; RedeemVoucher does
     * not.
     */
    AccountNavigationModuleRoute("account-navigation-module"),
    NotificationSettings("account-notification-settings-route"),
    ChangePasswordRoute("account-change-password-route"),
    DeleteAccount("delete-account-route"),
    Profile("account-profile-route"),
    Invoice("account-invoice-route"),
    AccountSubscription("account-subscription-route"),
    AccountReferral("account-referral-route"),
    RedeemVoucher("account-redeem-voucher"),
    SeasonCheckupModuleRoute("season-checkup-module"),
    SeasonCheckupStart("season-checkup-start"),
    SeasonCheckupPickStore("season-checkup-pick-store"),
    SeasonCheckupPickDate("season-checkup-pick-date"),
    SeasonCheckupConfirmation("season-checkup-confirmation"),
    GetHelpNavigationModuleRoute("get-help-module"),
    GetHelpStart("get-help-start"),
    GetHelpIssueSelection("get-help-issue-selection"),
    GetHelpNorsaLia("get-help-lost-key"),
    GetHelpDorleNo("get-help-missing-bike"),
    GetHelpCancelSubscription("get-help-cancel-subscription"),
    GetHelpSomethingElse("get-help-something-else"),
    /**
     * Not every entry follows its neighbours' prefix: ChooseAddressForField uses
     * "field-appointment-", and the two time-block entries and GarviNoOnStoreScreen carry no
     * "plan-swap-" prefix.
     */
    PlanSwapNavigationModuleRoute("plan-swap"),
    PickLocation("plan-swap-pick-location"),
    ChooseAddressForField("field-appointment-choose-address"),
    ChangeAddress("plan-swap-change-address"),
    PickTimeBlockOnStore("pick-time-block-om-store"),
    PickTimeBlockOnField("pick-time-block-om-field"),
    GarviNoOnStoreScreen("get-help-change-service-city"),
    AppointmentStatusModuleRoute("appointment-status-module"),
    AppointmentStatus("appointment-status"),
    RescheduleBrisaRex("reschedule-new-planning"),
    RescheduleAppointmentOnStoreBrisaRex("reschedule-appointment-on-store-new-planning"),
    CancelFirstDeliverySubscription("appointment-status-cancel-subscription"),
    CancelSubscriptionModuleRoute("cancel-subscription-module"),
    CancelSubscriptionStart("cancel-subscription-start"),
    DorsaNoOverview("winter-offer-overview"),
    CancelSubscriptionStorePicker("cancel-subscription-store-picker"),
    CancelSubscriptionDateTimePicker("cancel-subscription-date-time-picker"),
    ObvaNix("extension-offer"),
    NotificationPermission("notification-permission"),
    CancelledAppointmentStart("cancelled-appointment-start"),
    CancelledAppointmentMoreOptions("cancelled-appointment-more-options"),
    ObbeRaEntryPointError("moving-house-entry-point-error"),
    DorleNoNavigationModuleRoute("missing-bike"),
    DorleNoStart("missing-bike-start"),
    DorleNoFileReport("missing-bike-file-report"),
    DorleNoSummaryReport("missing-bike-summary-report"),
    DorleNoMakeAppointment("missing-bike-make-appointment"),
    JalvoVelNavigationModuleRoute("bike-type-change"),
    JalvoVelStart("bike-type-change-start"),
    JalvoVelChooseBike("bike-type-change-choose-bike"),
    JalvoVelBikeDetail("bike-type-change-detail"),
    JalvoVelChooseSubscription("bike-type-change-choose-subscription"),
    JalvoVelOverview("bike-type-change-overview"),
    NorsaLiaNavigationModuleRoute("lost-key"),
    NorsaLiaRequestStart("lost-key-request-start"),
    NorsaLiaTakePhoto("lost-key-take-photo"),
    NorsaLiaAddressConfirmation("lost-key-address-confirmation"),
    NorsaLiaChangeAddress("lost-key-change-address"),
    NorsaLiaOrderSummary("lost-key-order-summary"),
    NorsaLiaOrderConfirmation("lost-key-order-confirmation"),
    TelvaNiaNavigationModuleRoute("churn-survey"),
    TelvaNiaStart("churn-survey-start"),
    TelvaNiaThankYou("churn-survey-thank-you"),
    /**
     * These moving-house and profile entries have no module entry of their own in this enum; the
     * last four use the "account-" prefix.
     */
    ObbeRaStart("moving-house-start"),
    ObbeRaChooseMoveYourBike("moving-house-choose-move-your-bike"),
    EditProfileAddress("account-edit-profile-address-route"),
    MoveAbroad("account-moving-house-move-abroad"),
    MoveWithinCountry("account-moving-house-within-country"),
    GarviNo("account-moving-house-change-service-city");

    /**
     * Set once by the constructor from each constant's argument and never reassigned.
     */
    private final String route;

    NavigationRoute(String route) {
        this.route = route;
    }

    /**
     * Returns the stored string as is, while name() and ordinal() still give the Java constant
     * name and declaration position; inserting an entry in the middle shifts the ordinals of every
     * later one.
     */
    public final String getRoute() {
        return route;
    }
}
