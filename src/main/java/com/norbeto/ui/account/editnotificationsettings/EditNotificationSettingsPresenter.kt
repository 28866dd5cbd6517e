/*
 * Presenter for the notification-language screen that keeps the loaded user and the chosen
 * language between calls. onAttach loads the user in the background and fills the view. Picking a
 * language only updates this state and the display, and onChangeClicked sends a copy of the user
 * with the new ICU code. Both requests show the loader while running, and any failure is logged
 * and then passed to the error handler.
 */
package com.norbeto.ui.account.editnotificationsettings

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.models.User
import com.norbeto.data.usecases.EditUser
import com.norbeto.data.usecases.GetUser
import com.norbeto.ui.common.asSingle
import com.norbeto.ui.common.get
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class EditNotificationSettingsPresenter(
    val view: EditNotificationSettingsView,
    private val getUser: GetUser,
    private val editUser: EditUser,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<EditNotificationSettingsView>(view) {

    /**
     * Set only by a successful load; while it is null, onChangeClicked sends nothing.
     */
    private var user: User? = null
    /**
     * Holds the language matched from the user's ICU code, null if none matched, or the later pick
     * from the popup.
     */
    private var userLanguage: SupportedLanguage? = null

    override fun onAttach() {
        super.onAttach()
        getUser()
    }

    fun onSelectedLanguageInputChanged(selectedLanguage: SupportedLanguage) {
        mvpView.showSelectedLanguage(selectedLanguage)
        userLanguage = selectedLanguage
    }

    fun onChangeClicked() {
        // Nothing is sent until a language is selected.
        val userLanguage = userLanguage ?: return
        // Only the ICU field changes; the rest of the loaded user is sent back as it is.
        // ignoreElement drops the edit's returned value, so success means completion.
        user?.copy(ICU = userLanguage.ICU)?.let {
            compositeDisposable.add(
                editUser(it).asSingle().ignoreElement()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { mvpView.showLoader() }
                    .doOnTerminate { mvpView.hideLoader() }
                    .subscribe(
                        ::onEditUserSuccess,
                        ::onEditUserFailed
                    )
            )
        }
    }

    private fun onEditUserSuccess() {
        mvpView.showEditNotificationSuccess()
    }

    private fun onEditUserFailed(throwable: Throwable) {
        Timber.e(throwable)
        mvpErrorHandler.handleError(throwable)
    }

    private fun getUser() {
        compositeDisposable.add(
            getUser.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mvpView.showLoader() }
                .doOnEvent { _, _ -> mvpView.hideLoader() }
                .subscribe(
                    ::onGetUserSuccess,
                    ::onGetUserFailed
                )
        )
    }

    private fun onGetUserSuccess(user: User) {
        setUser(user)
        // fromICU may return null for a code without a SupportedLanguage; then no language is
        // preselected and the change button does nothing until one is picked.
        val userLanguage = SupportedLanguage.fromICU(user.ICU)
        // Each load overwrites any language picked earlier, and onAttach reloads on every start.
        setSelectedUserLanguage(userLanguage)
        mvpView.setSupportedLanguages(SupportedLanguage.getSupportedLanguages())
        if (userLanguage != null) mvpView.showSelectedLanguage(userLanguage)
    }

    private fun setUser(user: User) {
        this.user = user
    }

    private fun setSelectedUserLanguage(selectedUserLanguage: SupportedLanguage?) {
        this.userLanguage = selectedUserLanguage
    }

    private fun onGetUserFailed(throwable: Throwable) {
        Timber.e(throwable)
        mvpErrorHandler.handleError(throwable)
    }
}
