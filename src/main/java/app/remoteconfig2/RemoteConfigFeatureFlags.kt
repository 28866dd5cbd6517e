/*
 * Answers the app's feature-toggle questions from remote config values. Some flags also use the
 * cached selected subscription or the user's country code. Most values sit in lazy fields that are
 * read once per instance and then kept, so later remote updates don't reach them. allowOktaSdk,
 * allowBrisaRexFlow, allowNewPickStoreScreen, allowNewReferralScreen and allowNewDorleNoFlow read
 * remote config on every call instead. JSON-valued keys are parsed with Gson into models whose
 * lists are matched against a businessUnitId or a country code.
 */
package app.remoteconfig2

import android.os.Build
import app.config.RemoteConfigDefaults
import app.remoteconfig.remoteConfig
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.models.RemoteConfigInvoicePaymentDca
import com.norbeto.data.models.RemoteConfigMinimumOSVersionSupported
import com.norbeto.data.models.RemoteConfigObbeRaCountryCodes
import com.norbeto.data.models.RemoteConfigRegion
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser

/**
 * Feature toggle repository backed by remote config values.
 */
class RemoteConfigFeatureFlags(
    private val selectedSubscriptionUseCase: GetSelectedSubscription,
    private val userUseCase: GetUser
) : FeatureToggleRepository {

    /**
     * Parsed from a JSON string, and isObbeRaEnabled checks the user's country code against its
     * countryCodeList. RemoteConfigDefaults.instance is accessed before the key is read, as in
     * every JSON-backed field here.
     */
    private val obbeRaCountryCodes: RemoteConfigObbeRaCountryCodes by lazy {
        RemoteConfigDefaults.instance
        val remoteModel = Firebase.remoteConfig().getString("talnevan_disabled_countries")
        Gson().fromJson(remoteModel, RemoteConfigObbeRaCountryCodes::class.java)
    }

    /**
     * Its regionIdList drives isFieldAppointmentDisabled, so a match here turns the field flow off
     * rather than on.
     */
    private val fieldFlowRegion: RemoteConfigRegion by lazy {
        RemoteConfigDefaults.instance
        val remoteModel = Firebase.remoteConfig().getString("field_flow_region")
        Gson().fromJson(remoteModel, RemoteConfigRegion::class.java)
    }

    /**
     * Read from the show_lost_key_flow_region key. allowNewNorsaLiaFlow is true only when the
     * subscription's businessUnitId is listed.
     */
    private val norsaLiaFlowRegion: RemoteConfigRegion by lazy {
        RemoteConfigDefaults.instance
        val remoteModel = Firebase.remoteConfig()
            .getString("show_lost_key_flow_region")
        Gson().fromJson(remoteModel, RemoteConfigRegion::class.java)
    }

    /**
     * Returned whole by getInvoicePaymentDca, with no check against the user or subscription here.
     */
    private val invoicePaymentDcaConfig: RemoteConfigInvoicePaymentDca by lazy {
        RemoteConfigDefaults.instance
        val remoteModel =
            Firebase.remoteConfig().getString("invoice_payment_dca")
        Gson().fromJson(remoteModel, RemoteConfigInvoicePaymentDca::class.java)
    }

    private val checkupEnabledRegions: RemoteConfigRegion by lazy {
        RemoteConfigDefaults.instance
        val remoteModel = Firebase.remoteConfig().getString("checkup_enabled_regions")
        Gson().fromJson(remoteModel, RemoteConfigRegion::class.java)
    }

    /**
     * Boolean flags like this one skip the RemoteConfigDefaults step and are kept after the first
     * read. This value backs both isSpringCheckupEnabled and allowSpringCheckupFlow.
     */
    private val springCheckupVisible: Boolean by lazy {
        Firebase.remoteConfig().getBoolean("spring_checkup_visible")
    }

    private val winterCheckupVisible: Boolean by lazy {
        Firebase.remoteConfig().getBoolean("winter_checkup_visible")
    }

    private val summerCheckupVisible: Boolean by lazy {
        Firebase.remoteConfig().getBoolean("summer_checkup_visible")
    }

    private val homeScreenReferralButtonVisible: Boolean by lazy {
        Firebase.remoteConfig()
            .getBoolean("home_screen_referral_button_visible")
    }

    private val churnOfferVisible: Boolean by lazy {
        Firebase.remoteConfig().getBoolean("churn_offer_visible")
    }

    private val churnOfferVisibleLater: Boolean by lazy {
        Firebase.remoteConfig().getBoolean("churn_offer_visible_later")
    }

    private val showJalvoVel: Boolean by lazy {
        Firebase.remoteConfig().getBoolean("show_renvarel")
    }

    private val showJalvoVelLoyal: Boolean by lazy {
        Firebase.remoteConfig()
            .getBoolean("show_renvarel_loyal")
    }

    private val showFieldTabOnCancelledAppointment: Boolean by lazy {
        Firebase.remoteConfig()
            .getBoolean("show_field_tab_on_cancelled_appointment")
    }

    private val showTelvaNia: Boolean by lazy {
        Firebase.remoteConfig().getBoolean("show_churn_survey")
    }

    /**
     * versionNumber is the lowest Android API level that isAndroidOsVersionSupported accepts.
     */
    private val androidMinimumOsVersionSupported: RemoteConfigMinimumOSVersionSupported by lazy {
        RemoteConfigDefaults.instance
        val remoteModel = Firebase.remoteConfig()
            .getString("android_minimum_os_version_supported")
        Gson().fromJson(remoteModel, RemoteConfigMinimumOSVersionSupported::class.java)
    }

    private val firebaseDynamicLinks: Boolean by lazy {
        Firebase.remoteConfig().getBoolean("firebase_dynamic_links")
    }

    override fun getInvoicePaymentDca(): RemoteConfigInvoicePaymentDca = invoicePaymentDcaConfig

    override fun isSpringCheckupEnabled(): Boolean = springCheckupVisible

    override fun isWinterCheckupEnabled(): Boolean = winterCheckupVisible

    override fun isJalvoVelLoyalEnabled(): Boolean = showJalvoVelLoyal

    override fun isJalvoVelEnabled(): Boolean = showJalvoVel

    /**
     * A getter property rather than a function, yet it still returns the value cached on first
     * access, the same as showReferralButton.
     */
    override val isReferralEnabled: Boolean get() = homeScreenReferralButtonVisible

    override fun isSummerCheckupEnabled(): Boolean = summerCheckupVisible

    override fun isTelvaNiaEnabled(): Boolean = showTelvaNia

    override fun isFieldTabOnCancelledAppointment(): Boolean = showFieldTabOnCancelledAppointment

    override fun isDynamicLinksEnabled(): Boolean = firebaseDynamicLinks

    override fun isChurnOfferAfterDatePickerEnabled(): Boolean = churnOfferVisibleLater

    override fun isChurnOfferEnabled(): Boolean = churnOfferVisible

    /**
     * Supported when the device API level is at or above the configured level. For example, a
     * device at 26 with versionNumber 28 gives false, and a device at 28 or above gives true.
     */
    override fun isAndroidOsVersionSupported(): Boolean =
        Build.VERSION.SDK_INT >= androidMinimumOsVersionSupported.versionNumber.toInt()

    /**
     * With no cached subscription the businessUnitId is null and matches no region unless the list
     * holds null. The subscription is fetched on every call, while the region list stays cached.
     */
    override fun isCheckupEnabled(): Boolean =
        checkupEnabledRegions.regionIdList.contains(selectedSubscriptionUseCase.getSelectedCachedSubscription()?.businessUnitId)

    /**
     * True when the subscription's region is listed, which means the field appointment is disabled
     * there.
     */
    override fun isFieldAppointmentDisabled(): Boolean =
        fieldFlowRegion.regionIdList.contains(selectedSubscriptionUseCase.getSelectedCachedSubscription()?.businessUnitId)

    // Enabled unless the user's country is in the remote list of disabled countries
    override fun isObbeRaEnabled(): Boolean = !obbeRaCountryCodes.countryCodeList.contains(userUseCase.getUserCountryCode())

    /**
     * Not cached, so each call returns what remote config holds for okta_sign_in at that moment.
     */
    override fun allowOktaSdk(): Boolean = Firebase.remoteConfig().getBoolean("okta_sign_in")

    override fun allowNewNorsaLiaFlow(): Boolean =
        norsaLiaFlowRegion.regionIdList.contains(selectedSubscriptionUseCase.getSelectedCachedSubscription()?.businessUnitId)

    /**
     * Gives the same answer as isFieldAppointmentDisabled, true for listed regions.
     */
    override fun disabledFieldFlowRegions(): Boolean = isFieldAppointmentDisabled()

    override fun allowBrisaRexFlow(): Boolean = Firebase.remoteConfig().getBoolean("new_planning_flow")

    /**
     * Delegates to isCheckupEnabled, so both share one region list.
     */
    override fun allowCheckupEnabledRegionIds(): Boolean = isCheckupEnabled()

    override fun allowSpringCheckupFlow(): Boolean = springCheckupVisible

    override fun allowWinterCheckupFlow(): Boolean = winterCheckupVisible

    override fun allowNewPickStoreScreen(): Boolean = Firebase.remoteConfig().getBoolean("show_new_pick_store_screen")

    override fun allowNewReferralScreen(): Boolean = Firebase.remoteConfig().getBoolean("new_referral_screen")

    override fun showReferralButton(): Boolean = homeScreenReferralButtonVisible

    /**
     * Reads the show_missing_bike_flow key on every call.
     */
    override fun allowNewDorleNoFlow(): Boolean = Firebase.remoteConfig().getBoolean("show_missing_bike_flow")
}
