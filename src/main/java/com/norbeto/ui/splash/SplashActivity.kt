/*
 * Launch screen that injects its presenter and then moves to the start, home or
 * subscription-picker screen, as the presenter decides. The presenter is attached and asked to
 * load the user in onStart and detached in onStop, so loading starts again each time the screen
 * becomes visible. On creation it also fetches the push token and registers it with the chat SDK.
 */
package com.norbeto.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.splashscreen.SplashScreen

import com.google.firebase.messaging.FirebaseMessaging
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.presentation.ui.base.BaseActivity
import com.norbeto.ui.home.HomeActivity
import com.norbeto.ui.selectsubscription.SelectSubscriptionActivity
import com.norbeto.ui.splash.di.DaggerSplashComponent
import com.norbeto.ui.splash.di.SplashModule
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.utils.blockInput
import com.norbeto.utils.unblockInput
import com.norbeto.utils.hide
import com.norbeto.utils.show

import javax.inject.Inject

import net.openid.appauth.AuthorizationService

import timber.log.Timber

import zendesk.chat.Chat

class SplashActivity : BaseActivity(), SplashView {

    @Inject
    lateinit var presenter: SplashPresenter

    private lateinit var authorizationService: AuthorizationService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that presenter is set before any lifecycle callback uses it.
        DaggerSplashComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .splashModule(SplashModule(this))
            .build()
            .inject(this)

        // The androidx splash screen must be installed before super.onCreate.
        SplashScreen.installSplashScreen(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Created here and disposed in onDestroy; the two calls must stay paired.
        authorizationService = AuthorizationService(this)

        // Register the FCM token with Zendesk Chat for push notifications
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Timber.e("Fetching FCM registration token failed")
                    // On failure no token is registered, and the splash flow carries on
                    // regardless.
                    return@addOnCompleteListener
                }

                val token = task.result
                if (token != null) {
                    // The safe calls skip registration when the chat providers are unavailable.
                    Chat.INSTANCE.providers()?.pushNotificationsProvider()?.registerPushToken(token)
                }
            }
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
        presenter.loadUser()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        authorizationService.dispose()
    }

    override fun navigateToHome() {
        HomeActivity.start(this)
        // finishAffinity clears this task's activities so Back cannot return to the splash.
        finishAffinity()
    }

    override fun navigateToStart() {
        StartActivity.start(this)
        finishAffinity()
    }

    override fun navigateToSelectSubscription() {
        SelectSubscriptionActivity.start(this)
        finishAffinity()
    }

    override fun hideLoader() {
        // Input is unblocked together with hiding the loader, mirroring showLoader.
        unblockInput()
        findViewById<View>(R.id.loader).hide()
    }

    override fun showLoader() {
        blockInput()
        findViewById<View>(R.id.loader).show()
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            context.startActivity(intent)
        }
    }
}
