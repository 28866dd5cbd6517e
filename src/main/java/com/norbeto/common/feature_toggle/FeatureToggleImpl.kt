/*
 * Answers feature-flag questions by reading Firebase Remote Config, either as plain booleans or as
 * JSON parsed with Gson into model objects. Each lazy property reads its key once, on first
 * access, and keeps that value for the life of this instance. The expression-bodied methods
 * further down read the config on every call instead, so they see newly activated values. Region
 * flags pair a cached region list with the business unit of the subscription cached at call time,
 * and the country flag does the same with the user's country code.
 */
package com.norbeto.common.feature_toggle

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import android.os.Build
import com.norbeto.data.models.RemoteConfigInvoicePaymentDca
import com.norbeto.data.models.RemoteConfigMinimumOSVersionSupported
import com.norbeto.data.models.RemoteConfigObbeRaCountryCodes
import com.norbeto.data.models.RemoteConfigRegion
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import javax.inject.Inject

class FeatureToggleImpl @Inject constructor(
    private val getSelectedSubscription: GetSelectedSubscription,
    private val getUser: GetUser
) : FeatureToggleRepository {

    /**
     * Parsed once, so a config change activated after first access is not seen by this instance;
     * only its region list is used, by disabledFieldFlowRegions.
     */
    private val remoteFieldFlowRegions: RemoteConfigRegion by lazy {
        val jsonData = Firebase.remoteConfig.getString("field_flow_region")
        Gson().fromJson(jsonData, RemoteConfigRegion::class.java)
    }

    private val remoteAllowNewNorsaLiaFlow: RemoteConfigRegion by lazy {
        val jsonData = Firebase.remoteConfig.getString("show_lost_key_flow_region")
        Gson().fromJson(jsonData, RemoteConfigRegion::class.java)
    }

    /**
     * Each boolean flag below follows the same rule: the key is read at most once per instance.
     */
    private val remoteAllowNewAuthentication: Boolean by lazy {
        Firebase.remoteConfig.getBoolean("okta_sign_in")
    }

    private val remoteAllowBrisaRexFlow: Boolean by lazy {
        Firebase.remoteConfig.getBoolean("new_planning_flow")
    }

    private val remoteCheckupEnabledRegionIds: RemoteConfigRegion by lazy {
        val jsonData = Firebase.remoteConfig.getString("checkup_enabled_regions")
        Gson().fromJson(jsonData, RemoteConfigRegion::class.java)
    }

    private val remoteSpringCheckupVisibility: Boolean by lazy {
        Firebase.remoteConfig.getBoolean("spring_checkup_visible")
    }

    private val remoteWinterCheckupVisibility: Boolean by lazy {
        Firebase.remoteConfig.getBoolean("winter_checkup_visible")
    }

    private val remoteShowReferralButtonVisibility: Boolean by lazy {
        Firebase.remoteConfig.getBoolean("home_screen_referral_button_visible")
    }

    private val remoteShowNewDorleNoFlow: Boolean by lazy {
        Firebase.remoteConfig.getBoolean("show_missing_bike_flow")
    }

    private val remoteShowNewPickStoreScreen: Boolean by lazy {
        Firebase.remoteConfig.getBoolean("show_new_pick_store_screen")
    }

    private val remoteShowNewReferralScreen: Boolean by lazy {
        Firebase.remoteConfig.getBoolean("new_referral_screen")
    }

    override fun allowOktaSdk(): Boolean {
        return remoteAllowNewAuthentication
    }

    override fun allowNewNorsaLiaFlow(): Boolean {
        // The safe call yields null when no subscription is cached, and contains is then asked
        // about null rather than an id; with ids a and b in the list, a subscription in unit b
        // gives true and one in unit c gives false.
        val businessUnitId = getSelectedSubscription.getSelectedCachedSubscription()?.businessUnitId
        return remoteAllowNewNorsaLiaFlow.regionIdList.contains(businessUnitId)
    }

    override fun disabledFieldFlowRegions(): Boolean {
        val businessUnitId = getSelectedSubscription.getSelectedCachedSubscription()?.businessUnitId
        // Same lookup as above, but a match here means the field flow is turned off for that unit.
        return remoteFieldFlowRegions.regionIdList.contains(businessUnitId)
    }

    override fun allowNewPickStoreScreen(): Boolean {
        return remoteShowNewPickStoreScreen
    }

    override fun allowNewReferralScreen(): Boolean {
        return remoteShowNewReferralScreen
    }

    override fun allowBrisaRexFlow(): Boolean {
        return remoteAllowBrisaRexFlow
    }

    /**
     * Same per-call lookup as allowNewNorsaLiaFlow, checked against checkup_enabled_regions.
     */
    override fun allowCheckupEnabledRegionIds(): Boolean {
        val businessUnitId = getSelectedSubscription.getSelectedCachedSubscription()?.businessUnitId
        return remoteCheckupEnabledRegionIds.regionIdList.contains(businessUnitId)
    }

    override fun allowSpringCheckupFlow(): Boolean {
        return remoteSpringCheckupVisibility
    }

    override fun allowWinterCheckupFlow(): Boolean {
        return remoteWinterCheckupVisibility
    }

    override fun showReferralButton(): Boolean {
        return remoteShowReferralButtonVisibility
    }

    override fun allowNewDorleNoFlow(): Boolean {
        return remoteShowNewDorleNoFlow
    }

    /**
     * Parsed anew on every call with a fresh Gson instance, so each caller gets a new object built
     * from the currently activated value.
     */
    override fun getInvoicePaymentDca(): RemoteConfigInvoicePaymentDca =
        Gson().fromJson(Firebase.remoteConfig.getString("invoice_payment_dca"), RemoteConfigInvoicePaymentDca::class.java)

    /**
     * Passes when the device API level is at least the remote minimum: with a minimum of 26, a
     * device on 26 or 29 gets true and one on 24 gets false.
     */
    override fun isAndroidOsVersionSupported(): Boolean = Build.VERSION.SDK_INT >= Gson().fromJson(
        Firebase.remoteConfig.getString("android_minimum_os_version_supported"),
        RemoteConfigMinimumOSVersionSupported::class.java
    ).versionNumber.toInt()

    /**
     * Negated membership: the feature is on unless the user's country code appears in the remote
     * list, so an empty list leaves it on for every user.
     */
    override fun isObbeRaEnabled(): Boolean = !Gson().fromJson(
        Firebase.remoteConfig.getString("talnevan_disabled_countries"),
        RemoteConfigObbeRaCountryCodes::class.java
    ).countryCodeList.contains(getUser.getUserCountryCode())

    /**
     * Unlike the lazy flags, these getBoolean calls read the config each time, so they follow a
     * fetch-and-activate without needing a new instance.
     */
    override fun isJalvoVelEnabled(): Boolean = Firebase.remoteConfig.getBoolean("show_renvarel")

    override fun isJalvoVelLoyalEnabled(): Boolean = Firebase.remoteConfig.getBoolean("show_renvarel_loyal")

    override fun isTelvaNiaEnabled(): Boolean = Firebase.remoteConfig.getBoolean("show_churn_survey")

    /**
     * Shares the cached referral flag with showReferralButton, so both always agree.
     */
    override val isReferralEnabled: Boolean get() = remoteShowReferralButtonVisibility

    /**
     * Delegates to the region check, so it uses the cached list and the current subscription.
     */
    override fun isCheckupEnabled(): Boolean = allowCheckupEnabledRegionIds()

    override fun isWinterCheckupEnabled(): Boolean = remoteWinterCheckupVisibility

    override fun isSpringCheckupEnabled(): Boolean = remoteSpringCheckupVisibility

    /**
     * Read per call, unlike the spring and winter checkup flags, which are cached.
     */
    override fun isSummerCheckupEnabled(): Boolean = Firebase.remoteConfig.getBoolean("summer_checkup_visible")

    override fun isFieldAppointmentDisabled(): Boolean = disabledFieldFlowRegions()

    override fun isChurnOfferEnabled(): Boolean = Firebase.remoteConfig.getBoolean("churn_offer_visible")

    override fun isChurnOfferAfterDatePickerEnabled(): Boolean = Firebase.remoteConfig.getBoolean("churn_offer_visible_later")

    override fun isFieldTabOnCancelledAppointment(): Boolean =
        Firebase.remoteConfig.getBoolean("show_field_tab_on_cancelled_appointment")

    override fun isDynamicLinksEnabled(): Boolean = Firebase.remoteConfig.getBoolean("firebase_dynamic_links")
}
