package app.remoteconfig2

import android.os.Build
import app.ApplicationHolder
import app.config.RemoteConfigDefaults
import app.remoteconfig.remoteConfig
import com.google.gson.Gson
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
     * Each value is read on first access and then kept for this instance's lifetime. Remote values
     * fetched afterwards are not seen until a new instance is created.
     */
    private val obbeRaCountryCodes: RemoteConfigObbeRaCountryCodes by lazy {
        // Touching the defaults instance first forces its initialization before the string is
        // read. Every JSON-backed value here repeats this step.
        RemoteConfigDefaults.instance
        val remoteModel = ApplicationHolder.remoteConfig().getString("talnevan_disabled_countries")
        // Gson returns null for an empty string, so this key needs a JSON value, remote or
        // default, to produce an object.
        Gson().fromJson(remoteModel, RemoteConfigObbeRaCountryCodes::class.java)
    }

    private val fieldFlowRegion: RemoteConfigRegion by lazy {
        RemoteConfigDefaults.instance
        val remoteModel = ApplicationHolder.remoteConfig().getString("field_flow_region")
        Gson().fromJson(remoteModel, RemoteConfigRegion::class.java)
    }

    private val norsaLiaFlowRegion: RemoteConfigRegion by lazy {
        RemoteConfigDefaults.instance
        val remoteModel = ApplicationHolder.remoteConfig()
            .getString("show_lost_key_flow_region")
        Gson().fromJson(remoteModel, RemoteConfigRegion::class.java)
    }

    private val invoicePaymentDca: RemoteConfigInvoicePaymentDca by lazy {
        RemoteConfigDefaults.instance
        val remoteModel =
            ApplicationHolder.remoteConfig().getString("invoice_payment_dca")
        Gson().fromJson(remoteModel, RemoteConfigInvoicePaymentDca::class.java)
    }

    private val checkupEnabledRegions: RemoteConfigRegion by lazy {
        RemoteConfigDefaults.instance
        val remoteModel = ApplicationHolder.remoteConfig().getString("checkup_enabled_regions")
        Gson().fromJson(remoteModel, RemoteConfigRegion::class.java)
    }

    private val springCheckupVisible: Boolean by lazy {
        ApplicationHolder.remoteConfig().getBoolean("spring_checkup_visible")
    }

    private val winterCheckupVisible: Boolean by lazy {
        ApplicationHolder.remoteConfig().getBoolean("winter_checkup_visible")
    }

    private val summerCheckupVisible: Boolean by lazy {
        ApplicationHolder.remoteConfig().getBoolean("summer_checkup_visible")
    }

    private val homeScreenReferralButtonVisible: Boolean by lazy {
        ApplicationHolder.remoteConfig()
            .getBoolean("home_screen_referral_button_visible")
    }

    private val churnOfferVisible: Boolean by lazy {
        ApplicationHolder.remoteConfig().getBoolean("churn_offer_visible")
    }

    private val churnOfferVisibleLater: Boolean by lazy {
        ApplicationHolder.remoteConfig().getBoolean("churn_offer_visible_later")
    }

    private val showJalvoVel: Boolean by lazy {
        ApplicationHolder.remoteConfig().getBoolean("show_renvarel")
    }

    private val showJalvoVelLoyal: Boolean by lazy {
        ApplicationHolder.remoteConfig()
            .getBoolean("show_renvarel_loyal")
    }

    private val showFieldTabOnCancelledAppointment: Boolean by lazy {
        ApplicationHolder.remoteConfig()
            .getBoolean("show_field_tab_on_cancelled_appointment")
    }

    private val showTelvaNia: Boolean by lazy {
        ApplicationHolder.remoteConfig().getBoolean("show_churn_survey")
    }

    private val androidMinimumOsVersionSupported: RemoteConfigMinimumOSVersionSupported by lazy {
        RemoteConfigDefaults.instance
        val remoteModel = ApplicationHolder.remoteConfig()
            .getString("android_minimum_os_version_supported")
        Gson().fromJson(remoteModel, RemoteConfigMinimumOSVersionSupported::class.java)
    }

    private val firebaseDynamicLinks: Boolean by lazy {
        ApplicationHolder.remoteConfig().getBoolean("firebase_dynamic_links")
    }

    override fun getInvoicePaymentDca(): RemoteConfigInvoicePaymentDca = invoicePaymentDca

    override fun isSpringCheckupVisible(): Boolean = springCheckupVisible

    override fun isWinterCheckupVisible(): Boolean = winterCheckupVisible

    override fun isJalvoVelLoyal(): Boolean = showJalvoVelLoyal

    override fun isJalvoVel(): Boolean = showJalvoVel

    override fun isHomeScreenReferralButtonVisible(): Boolean = homeScreenReferralButtonVisible

    override fun isSummerCheckupVisible(): Boolean = summerCheckupVisible

    override fun isTelvaNia(): Boolean = showTelvaNia

    override fun isFieldTabOnCancelledAppointment(): Boolean = showFieldTabOnCancelledAppointment

    override fun isFirebaseDynamicLinks(): Boolean = firebaseDynamicLinks

    override fun isChurnOfferVisibleLater(): Boolean = churnOfferVisibleLater

    override fun isChurnOfferVisible(): Boolean = churnOfferVisible

    /**
     * The bound is inclusive. With a minimum of 26, API 26 is supported and API 25 is not. The
     * minimum is cached on first use, so a changed remote value applies only to a new instance.
     */
    override fun isAndroidOsVersionSupported(): Boolean =
        Build.VERSION.SDK_INT >= androidMinimumOsVersionSupported.versionNumber.toInt()

    /**
     * The subscription is looked up on every call, while the region list is cached. With no cached
     * subscription, null is passed, which matches no region unless the list holds a null entry.
     */
    override fun isCheckupEnabledForSelectedSubscription(): Boolean =
        checkupEnabledRegions.regionIdList.contains(selectedSubscriptionUseCase.getSelectedCachedSubscription()?.businessUnitId)

    /**
     * Same rule as the checkup check: only the selected subscription's business unit id decides,
     * and it is re-read on each call.
     */
    override fun isFieldFlowEnabledForSelectedSubscription(): Boolean =
        fieldFlowRegion.regionIdList.contains(selectedSubscriptionUseCase.getSelectedCachedSubscription()?.businessUnitId)

    // Enabled unless the user's country is in the remote list of disabled countries
    override fun isObbeRaEnabledForUserCountry(): Boolean = !obbeRaCountryCodes.countryCodeList.contains(userUseCase.getUserCountryCode())
}
