/*
 * Loads the user on each attach and turns its fields into display strings for ProfileView. The
 * fetch runs on an IO thread and is delivered on the main thread, where each field is formatted
 * and pushed to the view. Failures are logged and passed to the error handler. The edit action
 * only forwards to the view's navigation.
 */
package com.norbeto.ui.account.profile

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetUser

import com.norbeto.ui.common.get
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import timber.log.Timber

class ProfilePresenter(
    val view: ProfileView,
    private val getUser: GetUser,
    private val mvpErrorHandler: MvpErrorHandler,
) : Presenter<ProfileView>(view) {

    override fun onAttach() {
        super.onAttach()
        getUser()
    }

    fun onEditClicked() {
        mvpView.navigateToEditProfile()
    }

    private fun getUser() {
        // The subscription goes into the base presenter's compositeDisposable instead of being
        // held here.
        compositeDisposable.add(
            getUser.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onGetUserSuccess, ::onGetUserFailed),
        )
    }

    private fun onGetUserSuccess(user: User) {
        val name = getName(user)
        val email = getEmail(user)
        val phoneNumber = getPhoneNumber(user)
        val address = getAddress(user)

        mvpView.showUserName(name)
        mvpView.showUserEmail(email)
        mvpView.showUserPhoneNumber(phoneNumber)
        mvpView.showUserAddress(address)
    }

    /**
     * Builds three lines: street, house number and suffix, then zip code and city, then the
     * country name in the device language; e.g. street "Main", houseNumber 5, suffix "A", zip
     * "1000", city "Town", country "DE" under an English default locale gives "Main 5 A\n1000
     * Town\nGermany".
     */
    private fun getAddress(user: User): String {
        val countryCode = user.country
        val locale = Locale.getDefault()
        val country = Locale("", countryCode).getDisplayName(locale)
        return "${user.street} ${user.houseNumber} ${user.houseNumberSuffix ?: ""}\n${user.zipCode} ${user.city}\n$country"
    }

    private fun getPhoneNumber(user: User): String {
        return user.phoneNumber
    }

    private fun getEmail(user: User): String {
        return user.email
    }

    /**
     * listOfNotNull drops absent parts, so firstName "Ann", no prefix and lastName "Lee" gives
     * "Ann Lee", with no double space.
     */
    private fun getName(user: User): String {
        return listOfNotNull(
            user.firstName,
            user.lastnamePrefix,
            user.lastName,
        ).joinToString(" ")
    }

    private fun onGetUserFailed(throwable: Throwable) {
        Timber.e(throwable)
        mvpErrorHandler.handleError(throwable)
    }
}
