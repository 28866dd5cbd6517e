/*
 * Holds a singleton with a fixed map of fallback values for remote configuration keys, built once
 * in the static initializer. Values are strings, several of them JSON text, booleans, or integers,
 * so readers of getDefaults must cast according to the key. The privacy policy URL entry comes
 * from an instance method, which is why the instance is created before the map.
 */
package app.config;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RemoteConfigDefaults {
   public static final RemoteConfigDefaults instance;
   // Default values for the remote config keys
   private static final Map defaults;
   public static final int defaultsVersion = 8;

   static {
      // The instance must exist before mapOf runs because privacyPolicyUrl is an instance method
      // called while building the entries.
      RemoteConfigDefaults config = new RemoteConfigDefaults();
      instance = config;
      // Feature flags default to false except the dynamic links one, and JSON entries default to
      // empty lists except the lost-key region and the force-update and OS-version settings.
      defaults = MapsKt.mapOf(new Pair[]{TuplesKt.to("field_flow_region", "{\"region_ids\":[]}"), TuplesKt.to("winter_checkup_visible", false), TuplesKt.to("spring_checkup_visible", false), TuplesKt.to("checkup_enabled_regions", "{\"region_ids\":[]}"), TuplesKt.to("referral_credits_cache_duration", 120), TuplesKt.to("user_cache_duration", 120), TuplesKt.to("appointments_cache_duration", 30), TuplesKt.to("show_cancel_subscription_button", false), TuplesKt.to("android_force_update_config", "{\"minimum_version\":\"3.0.0\",\"force_update\":true}"), TuplesKt.to("show_lost_key_flow_region", "{\"region_ids\":[\"51c5f0dd-8e25-4f33-84ee-a603a7fbc14d\"]}"), TuplesKt.to("lost_key_price", 15), TuplesKt.to("lost_key_price_denmark", 115), TuplesKt.to("lost_key_price_uk", 20), TuplesKt.to("home_screen_referral_button_visible", false), TuplesKt.to("user_subscription_type_cache_duration", 120), TuplesKt.to("privacy_policy_url", config.privacyPolicyUrl()), TuplesKt.to("churn_offer_visible", false), TuplesKt.to("churn_offer_visible_later", false), TuplesKt.to("extra_costs_missing_bike_url", "https://help.provider.example/extra-costs"), TuplesKt.to("summer_checkup_visible", false), TuplesKt.to("show_renvarel", false), TuplesKt.to("show_renvarel_loyal", false), TuplesKt.to("show_field_tab_on_cancelled_appointment", false), TuplesKt.to("show_churn_survey", false), TuplesKt.to("invoice_payment_dca", "{\"dca\":[]}"), TuplesKt.to("android_minimum_os_version_supported", "{\"os_version_number\":28}"), TuplesKt.to("talnevan_disabled_countries", "{\"country_codes\":[]}"), TuplesKt.to("android_minimum_os_version_supported", "{\"os_version_number\":28}"), TuplesKt.to("firebase_dynamic_links", true)});
   }

   private RemoteConfigDefaults() {
   }

   private final String privacyPolicyUrl() {
      return "https://web.provider.example/privacy-policy";
   }

   /**
    * Returns the shared map itself, not a copy, so every caller sees the same instance.
    */
   public final Map getDefaults() {
      return defaults;
   }
}
