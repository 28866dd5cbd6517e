// Stand-in for the Places SDK entry point (com.google.android.libraries.places:places is not served
// for this build). There is no Places service here: the client searches the small address list in
// addresses.tsv next to this file, which the build ships as a class-path resource.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {

    @Volatile
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    /** Throws unless [initialize] ran first, as the callers expect. */
    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first" }
        return PlacesClient(Streets.all)
    }

    /** One row of addresses.tsv: a street whose house numbers run from [lowest] to [highest]. */
    internal class Street(
        val id: String,
        val countryCode: String,
        val country: String,
        val name: String,
        val lowest: Int,
        val highest: Int,
        val postalCode: String,
        val city: String,
        val latitude: Double,
        val longitude: Double,
    )

    internal object Streets {
        val all: List<Street> by lazy {
            val stream = checkNotNull(Places::class.java.getResourceAsStream("addresses.tsv")) {
                "addresses.tsv is missing from the class path"
            }
            stream.bufferedReader(Charsets.UTF_8).useLines { lines ->
                lines.filter { it.isNotBlank() && !it.startsWith("#") }
                    .map { it.split('\t') }
                    .map { c ->
                        Street(c[0], c[1], c[2], c[3], c[4].toInt(), c[5].toInt(), c[6], c[7], c[8].toDouble(), c[9].toDouble())
                    }
                    .toList()
            }
        }
    }
}
