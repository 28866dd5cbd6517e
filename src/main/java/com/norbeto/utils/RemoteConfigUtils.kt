package com.norbeto.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * The string values are the remote parameter names actually looked up, so they must match the
 * console exactly; the constant names may differ, e.g. SHOW_BIKE_MISSING_FLOW reads
 * "show_missing_bike_flow".
 */
object RemoteConfigUtils {

  const val FIELD_FLOW_REGION = "field_flow_region"
  const val WINTER_CHECKUP_VISIBLE = "winter_checkup_visible"
  const val SPRING_CHECKUP_VISIBLE = "spring_checkup_visible"
  const val CHECKUP_ENABLED_REGIONS = "checkup_enabled_regions"
  const val REFERRAL_CREDITS_CACHE_DURATION = "referral_credits_cache_duration"
  const val ANDROID_FORCE_UPDATE_CONFIG = "android_force_update_config"
  const val USER_CACHE_DURATION = "user_cache_duration"
  const val APPOINTMENTS_CACHE_DURATION = "appointments_cache_duration"
  const val SHOW_CANCEL_SUBSCRIPTION_BUTTON = "show_cancel_subscription_button"
  const val SHOW_LOST_KEY_FLOW_REGION = "show_lost_key_flow_region"
  const val LOST_KEY_PRICE = "lost_key_price"
  const val LOST_KEY_PRICE_DENMARK = "lost_key_price_denmark"
  const val LOST_KEY_PRICE_UK = "lost_key_price_uk"
  const val HOME_SCREEN_REFERRAL_BUTTON_VISIBLE = "home_screen_referral_button_visible"
  const val USER_SUBSCRIPTION_TYPE_CACHE_DURATION = "user_subscription_type_cache_duration"
  const val PRIVACY_POLICY_URL = "privacy_policy_url"
  const val CHURN_OFFER_VISIBLE = "churn_offer_visible"
  const val OKTA_SIGN_IN = "okta_sign_in"
  const val NEW_PLANNING_FLOW = "new_planning_flow"
  const val SHOW_BIKE_MISSING_FLOW = "show_missing_bike_flow"
  const val EXTRA_COSTS_MISSING_BIKE_URL = "extra_costs_missing_bike_url"
  const val SHOW_NEW_PICK_STORE_SCREEN = "show_new_pick_store_screen"
  const val SHOW_NEW_REFERRAL_SCREEN = "new_referral_screen"

  /**
   * T is reified so T::class.java is available to Gson; the stored value must be a JSON string
   * shaped like T.
   */
  inline fun <reified T> FirebaseRemoteConfig.getSerializable(key: String): T {
    val json = this.getString(key)
    val gson = Gson()
    return gson.fromJson(json, T::class.java)
  }

  /**
   * Fallback values used until a fetched value exists. Each value's type must match the getter
   * used to read it, and JSON-valued keys must keep the shape their readers parse.
   */
  val remoteConfigDefaults: Map<String, Any> = mapOf(
    // Field Flow Region: Array of region IDs
    FIELD_FLOW_REGION to "{\"region_ids\":[]}",

    // Winter Checkup Feature: Toggle visibility of the checkup menu
    WINTER_CHECKUP_VISIBLE to false,

    // Spring Checkup Feature: Toggle visibility of the checkup menu
    SPRING_CHECKUP_VISIBLE to false,

    // Checkup-enabled Regions: Array of region IDs
    CHECKUP_ENABLED_REGIONS to "{\"region_ids\":[]}",

    // Referral credits cache duration in minutes: Number of minutes to cache referral credits data
    REFERRAL_CREDITS_CACHE_DURATION to 120,
    // User cache duration in minutes: Number of minutes to cache user data
    USER_CACHE_DURATION to 120,
    // Appointments cache duration in minutes: Number of minutes to cache appointments data
    APPOINTMENTS_CACHE_DURATION to 30,
    // Cancel subscription button visibility: Toggle visibility of the cancel subscription button
    SHOW_CANCEL_SUBSCRIPTION_BUTTON to false,
    // Force update config
    ANDROID_FORCE_UPDATE_CONFIG to "{\"minimum_version\":\"3.0.0\",\"force_update\":true}",
    // Lost key flow region: Array of region IDs
    SHOW_LOST_KEY_FLOW_REGION to "{\"region_ids\":[\"51c5f0dd-8e25-4f33-84ee-a603a7fbc14d\"]}",
    LOST_KEY_PRICE to 15,
    LOST_KEY_PRICE_DENMARK to 115,
    LOST_KEY_PRICE_UK to 20,
    HOME_SCREEN_REFERRAL_BUTTON_VISIBLE to false,
    USER_SUBSCRIPTION_TYPE_CACHE_DURATION to 120,
    PRIVACY_POLICY_URL to getPrivacyPolicyDefaultUrl(),
    CHURN_OFFER_VISIBLE to false,
    OKTA_SIGN_IN to false,
    NEW_PLANNING_FLOW to false,
    SHOW_BIKE_MISSING_FLOW to false,
    EXTRA_COSTS_MISSING_BIKE_URL to "https://help.company.example/extra-costs",
    SHOW_NEW_PICK_STORE_SCREEN to false,
    SHOW_NEW_REFERRAL_SCREEN to false,
  )

  /**
   * Kept in one place so the default privacy link can be changed without touching the defaults
   * map.
   */
  private fun getPrivacyPolicyDefaultUrl(): String = "https://privacy.company.example/privacy-policy"
}
