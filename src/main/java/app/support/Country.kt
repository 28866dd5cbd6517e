/*
 * Defines the fixed set of countries the app supports, each carrying string resource ids for its
 * availability texts, and maps between those entries, country codes and readable names. Lookups go
 * through the companion: a code string becomes an entry by matching the enum name, and an entry
 * becomes a name either from app resources or from the JVM's locale data.
 */
package app.support

import com.norbeto.R
import androidx.annotation.StringRes
import java.util.Locale

/**
 * Each entry's resource ids are fixed at compile time; summaryRes is the only one exposed outside
 * the enum.
 */
enum class Country(
    @StringRes private val nameRes: Int,
    @StringRes val summaryRes: Int,
    @StringRes private val hintRes: Int,
    @StringRes private val labelRes: Int,
) {
    NL(
        nameRes = R.string.norbeto_service_multi_availability_country_name_nl,
        summaryRes = R.string.norbeto_service_multi_availability_country_summary_nl,
        hintRes = R.string.norbeto_service_multi_availability_hint_nl,
        labelRes = R.string.norbeto_service_multi_availability_country_label_nl,
    ),
    BE(
        nameRes = R.string.norbeto_service_multi_availability_country_name_be,
        summaryRes = R.string.norbeto_service_multi_availability_country_summary_be,
        hintRes = R.string.norbeto_service_multi_availability_hint_be,
        labelRes = R.string.norbeto_service_multi_availability_country_label_be,
    ),
    DE(
        nameRes = R.string.norbeto_service_multi_availability_country_name_de,
        summaryRes = R.string.norbeto_service_multi_availability_country_summary_de,
        hintRes = R.string.norbeto_service_multi_availability_hint_de,
        labelRes = R.string.norbeto_service_multi_availability_country_label_de,
    ),
    DK(
        nameRes = R.string.norbeto_service_multi_availability_country_name_dk,
        summaryRes = R.string.norbeto_service_multi_availability_country_summary_dk,
        hintRes = R.string.norbeto_service_multi_availability_hint_dk,
        labelRes = R.string.norbeto_service_multi_availability_country_label_dk,
    ),
    FR(
        nameRes = R.string.norbeto_service_multi_availability_country_name_fr,
        summaryRes = R.string.norbeto_service_multi_availability_country_summary_fr,
        hintRes = R.string.norbeto_service_multi_availability_hint_fr,
        labelRes = R.string.norbeto_service_multi_availability_country_label_fr,
    ),
    AT(
        nameRes = R.string.norbeto_service_multi_availability_country_name_at,
        summaryRes = R.string.norbeto_service_multi_availability_country_summary_at,
        hintRes = R.string.norbeto_service_multi_availability_hint_at,
        labelRes = R.string.norbeto_service_multi_availability_country_label_at,
    ),
    ES(
        nameRes = R.string.norbeto_service_multi_availability_country_name_es,
        summaryRes = R.string.norbeto_service_multi_availability_country_summary_es,
        hintRes = R.string.norbeto_service_multi_availability_hint_es,
        labelRes = R.string.norbeto_service_multi_availability_country_label_es,
    ),
    GB(
        nameRes = R.string.norbeto_service_multi_availability_country_name_gb,
        summaryRes = R.string.norbeto_service_multi_availability_country_summary_gb,
        hintRes = R.string.norbeto_service_multi_availability_hint_gb,
        labelRes = R.string.norbeto_service_multi_availability_country_label_gb,
    );

    companion object {
        /**
         * Matching is exact and case-sensitive against the constant name, so "DE" finds DE while
         * "de", " DE" or an unlisted code yield null, which callers must handle.
         */
        fun fromCode(code: String): Country? = values().firstOrNull { it.name == code }

        /**
         * Declared as an extension inside the companion, so callers need it in scope through an
         * import or the companion as receiver. The when has no else, so adding an entry fails
         * compilation until it gets a resource here.
         */
        val Country.countryNameRes: Int
            get() = when (this) {
                NL -> R.string.country_nl
                BE -> R.string.country_be
                DE -> R.string.country_de
                DK -> R.string.country_dk
                FR -> R.string.country_fr
                AT -> R.string.country_at
                ES -> R.string.country_es
                GB -> R.string.country_gb
            }

        /**
         * Builds a region-only Locale from the enum name and asks the JVM for that region's name
         * in the device default locale at call time, e.g. DE gives "Germany" under English and
         * "Deutschland" under German; it does not read app string resources, so it can differ from
         * countryNameRes.
         */
        val Country.displayName: String
            get() = Locale("", this.name).getDisplayName(Locale.getDefault())

        /** The country's name as the address screens call it: [displayName]. */
        fun displayName(country: Country): String = country.displayName
    }
}
