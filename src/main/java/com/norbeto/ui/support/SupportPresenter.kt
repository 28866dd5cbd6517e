/*
 * Resolves a user's support contact details and opens them through the view. For phone, WhatsApp
 * and email it loads the user with GetUser and reads a Lokalise string keyed by item and user
 * country. The FAQ opens a URL built from a country and the device language, and chat opens with
 * the user id and the English country name. Each request goes through a Single stored in
 * compositeDisposable, and any error calls the matching country picker. The view must also be a
 * Context.
 */
package com.norbeto.ui.support

import android.content.Context
import android.content.res.Resources
import com.lokalise.sdk.LokaliseResources
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetUser
import com.norbeto.ui.common.get
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class SupportPresenter(
    view: SupportView,
    private val getUser: GetUser
) : Presenter<SupportView>(view) {

    fun requestCall() {
        // A missing string for the user's country throws NotFoundException, so the error callback
        // sends the user to the picker instead.
        compositeDisposable += requestSupportItem("support_phonenumber")
            .subscribe(
                { mvpView.openCaller(it) },
                { mvpView.openCallerCountryPicker() }
            )
    }

    fun requestWhatsapp() {
        compositeDisposable += requestSupportItem("support_whatsapp")
            .subscribe(
                { mvpView.openWhatsapp(it) },
                { mvpView.openWhatsappCountryPicker() }
            )
    }

    fun requestEmail() {
        compositeDisposable += requestSupportItem("support_email")
            .subscribe(
                { mvpView.openEmail(it) },
                { mvpView.openEmailCountryPicker() }
            )
    }

    fun requestChat() {
        // Unlike requestSupportItem, no schedulers are applied here, so callbacks run on whatever
        // thread getUser emits on.
        compositeDisposable.add(
            getUser.get()
                .map { Pair(it.customerUserId, getEnglishNameForUsersCountry(it)) }
                .subscribe(
                    { mvpView.openChat(it.first, it.second) },
                    { mvpView.openChatCountryPicker() }
                )
        )
    }

    /**
     * A country code that is passed in skips the user lookup, so the FAQ opens right away for that
     * country.
     */
    fun requestFAQ(countryCode: String? = null) {
        if (countryCode != null) {
            mvpView.openFAQ(getFAQUrl(countryCode))
        } else {
            compositeDisposable.add(
                getUser.get()
                    .subscribe(
                        { mvpView.openFAQ(getFAQUrl(it.country)) },
                        { mvpView.openFAQCountryPicker() }
                    )
            )
        }
    }

    private fun getFAQUrl(country: String): String {
        // The language comes from the device's default locale, not from the user record.
        val currentLanguage = Locale.getDefault().language.lowercase(Locale.getDefault())
        val currentCountry = country.lowercase(Locale.ROOT)
        val defaultDomainCode = "nl"
        val defaultLanguageCode = "en-gb"

        val domainCode: String
        var languageCode = defaultLanguageCode

        // For example, "BE" with a Dutch device gives help-be…/hc/nl-be, and "gb" gives the uk
        // domain with en-gb. An unlisted country such as "pt" falls back to the nl domain with
        // en-gb.
        when (currentCountry) {
            "be" -> {
                domainCode = "be"
                if (currentLanguage == Locale("nl").language)
                    languageCode = "nl-be"
                else if (currentLanguage == Locale("fr").language)
                    languageCode = "fr-be"
            }
            "fr" -> {
                domainCode = "fr"
                if (currentLanguage == Locale("fr").language) languageCode = "fr"
            }
            "gb" -> domainCode = "uk"
            "de" -> {
                domainCode = "de"
                if (currentLanguage == Locale("de").language) languageCode = "de"
            }
            "nl" -> {
                domainCode = "nl"
                if (currentLanguage == Locale("nl").language) languageCode = "nl"
            }
            "it" -> {
                domainCode = "it"
                if (currentLanguage == Locale("it").language) languageCode = "it"
            }
            "es" -> {
                domainCode = "es"
                if (currentLanguage == Locale("es").language)
                    languageCode = "es"
                else if (currentLanguage == Locale("ca", "es").language)
                    languageCode = "ca-es"
            }
            "dk" -> {
                domainCode = "dk"
                if (currentLanguage == Locale("da").language) languageCode = "da"
            }
            "at" -> {
                domainCode = "at"
                // Locale("de", "AT").language is just "de", so any German-language device gets
                // de-at.
                if (currentLanguage == Locale("de", "AT").language) languageCode = "de-at"
            }
            else -> domainCode = defaultDomainCode
        }
        return "https://help-$domainCode.support.example/hc/$languageCode"
    }

    private fun requestSupportItem(itemKey: String): Single<String> {
        return getUser.get()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                getSupportItemForUser(it, itemKey)
            }
    }

    private fun getSupportItemForUser(user: User, itemKey: String): String {
        val userCountry = user.country
        // The cast throws inside map if the view is not a Context, and the error reaches the
        // subscriber's picker callback.
        val resources = LokaliseResources(mvpView as Context)
        // The key has the form "support_email_<country>", using the country exactly as stored on
        // the user.
        return resources.getString("${itemKey}_$userCountry") ?: throw Resources.NotFoundException()
    }

    fun getEnglishNameForUsersCountry(user: User): String {
        return getEnglishCountryNameForCountryCode(user.country)
    }

    fun getEnglishCountryNameForCountryCode(code: String): String {
        return Locale("en").run {
            // An empty language with a region code gives the region's name in English, for example
            // "NL" becomes "Netherlands".
            Locale("", code).getDisplayCountry(this)
        }
    }
}
