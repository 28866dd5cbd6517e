/*
 * Runs the start screen: a looping background video, a two-page onboarding pager that advances on
 * its own, and buttons for scanning, sign-up and login. Login goes through AppAuth. The presenter
 * supplies an issuer, and openAuthorization builds the request and launches it. The result comes
 * back through onActivityResult, or as an intent whose action checkIntent matches, and both paths
 * reach handleAuthorizationResponse, which exchanges the code for tokens and hands them to the
 * presenter. The presenter is attached from onStart to onStop and calls back through StartView to
 * navigate or show errors.
 */
package com.norbeto.presentation.ui.start

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.analytics5.AuthAnalytics
import app.config.showDialog
import com.norbeto.R
import com.norbeto.common.crashreporting.FirebaseCrashlyticsCrashReporter
import com.norbeto.databinding.ActivityStartBinding
import com.norbeto.presentation.ui.bad_debt.BadDebtActivity
import com.norbeto.presentation.ui.base.BaseWebviewActivity
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity
import com.norbeto.ui.scanner.ScanActivity
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import login.LoginPresenter
import login.StartView
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import timber.log.Timber

/**
 * Implements StartView, so the injected presenter drives navigation, error banners and the login
 * button state through the overrides below.
 */
class StartActivity : Hilt_StartActivity(), StartView {

    @Inject
    lateinit var presenter: LoginPresenter

    @Inject
    lateinit var analytics: AuthAnalytics

    private lateinit var binding: ActivityStartBinding

    // Set when the screen opens right after the account was deleted.
    private var accountDeleted = false

    /**
     * Index of the next page the timer will show. The timer reads it and then increments it, and
     * the page listener overwrites it with the page the user lands on.
     */
    private var currentPage = 0

    /**
     * Every startTimer call replaces this timer, so the previous one must be cancelled first, or
     * two timers would both advance the pager.
     */
    private lateinit var timer: Timer
    /**
     * Created in onCreate and disposed in onDestroy. It launches the browser request and also
     * performs the token requests.
     */
    private lateinit var authorizationService: AuthorizationService


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Requests from the service open their connections through LoopbackConnectionBuilder
        // instead of the default builder.
        authorizationService = AuthorizationService(this, AppAuthConfiguration.Builder().setConnectionBuilder(LoopbackConnectionBuilder).build())

        accountDeleted = intent.getBooleanExtra(EXTRA_ACCOUNT_DELETED, false)
        binding.deleteAccountText.visibility = if (accountDeleted) View.VISIBLE else View.GONE
        // The title copies the text's visibility, so the two are always shown or hidden together.
        binding.deleteAccountTitle.visibility = binding.deleteAccountText.visibility
        binding.deleteAccountTitle.setText(R.string.delete_account_deleted)

        startVideo()
        initButtons()
        initViewPager()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach()
        // Runs on every start, so a redirect intent that launched or resumed the activity is
        // handled once the presenter is attached.
        checkIntent(intent)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.start()
        analytics.trackOnboardingScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the browser connection the service holds.
        authorizationService.dispose()
        presenter.clearScope()
        binding.startViewPager.clearOnPageChangeListeners()
        // Cancelling stops further page posts. The timer is always set here, because onCreate
        // builds the pager and starts the first timer.
        timer.cancel()
        if (binding.videoView.isPlaying) {
            binding.videoView.stop()
        }
        binding.videoView.release()
    }

    override fun onNewIntent(intent: Intent) {
        // Handled before the superclass call, and only intents with the redirect action are acted
        // on.
        checkIntent(intent)
        super.onNewIntent(intent)
    }

    private fun checkIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        when (intent.action) {
            // The USED_INTENT extra marks this intent as consumed. The next onStart checks the
            // same intent again and then skips the token exchange.
            AUTH_RESPONSE_ACTION -> if (!intent.hasExtra(USED_INTENT)) {
                handleAuthorizationResponse(intent)
                intent.putExtra(USED_INTENT, true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The button is disabled first, and each failing branch re-enables it through loginFailed.
        // resultCode is never read; handleAuthorizationResponse decides by whether the data
        // carries a response.
        showLoading()
        when {
            requestCode == RC_AUTH && data != null -> handleAuthorizationResponse(data)
            else -> loginFailed()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both endpoints sit under the issuer the presenter hands over.
     */
    override fun openAuthorization(uri: Uri) {
        // The login path and the token path are appended to the issuer as given. An issuer with
        // path /id yields /id/Account/CleanLogin and /id/connect/token.
        val serviceConfiguration = AuthorizationServiceConfiguration(
            uri.buildUpon().appendEncodedPath(AUTH_CLEAN_LOGIN).build(),
            uri.buildUpon().appendEncodedPath(AUTH_CONNECT_TOKEN).build()
        )

        // Asks for an authorization code, which handleAuthorizationResponse later exchanges. The
        // prompt "login" asks the server to show its login page even when a session already
        // exists.
        val authRequest = AuthorizationRequest.Builder(
            serviceConfiguration,
            "YOUR_OAUTH_CLIENT_ID",
            ResponseTypeValues.CODE,
            Uri.parse(AUTH_REDIRECT_URI)
        ).setScopes(
            "openid",
            "email",
            "swap-app-api",
            "swap-customer-api",
            "offline_access"
        ).setPrompt("login")
            .build()

        try {
            startActivityForResult(
                authorizationService.getAuthorizationRequestIntent(authRequest),
                RC_AUTH
            )
        } catch (e: Exception) {
            // ActivityNotFoundException means nothing could open the request, so the browser
            // dialog is shown. Any other failure gets the login error dialog, and both cases are
            // logged.
            when (e) {
                is ActivityNotFoundException -> {
                    noCustomTabSupportedBrowserInstalled()
                }
                else -> {
                    loginFailed()
                }
            }
            Timber.e(e)
        }
    }

    private fun noCustomTabSupportedBrowserInstalled() {
        // The installed browsers are sent to the crash reporter before the dialog, so the report
        // shows what was available.
        logInstalledBrowsers()
        hideLoading()

        showDialog(
            getString(R.string.supported_browser_error_title),
            getString(R.string.supported_browser_error_message),
            getString(R.string.alert_ok),
            null,
            { dialog, _ -> dialog.dismiss() },
            null
        )
    }

    private fun logInstalledBrowsers() {
        getInstalledBrowsers().forEach {
            val activityName = it.activityInfo.packageName
            FirebaseCrashlyticsCrashReporter().logMessage("Installed browser: $activityName")
        }
    }

    private fun getInstalledBrowsers(): List<ResolveInfo> {
        val basicIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"))
        // MATCH_ALL also includes activities that are not defaults for the intent, so every
        // handler of a web link is listed.
        val queryFlags = PackageManager.MATCH_ALL
        return packageManager.queryIntentActivities(basicIntent, queryFlags)
    }

    private fun handleAuthorizationResponse(intent: Intent) {
        val response = AuthorizationResponse.fromIntent(intent)
        val error = AuthorizationException.fromIntent(intent)

        // The state is built from the response, or from the error when no response came back.
        val authState = AuthState(response, error)
        if (response != null) {
            Timber.d("Handled Authorization Response %s", authState.jsonSerializeString())
            // Only a present response is exchanged. A missing one, including a redirect that
            // carried only an error, ends in loginFailed.
            authorizationService.performTokenRequest(
                response.createTokenExchangeRequest()
            ) { tokenResponse, ex ->
                if (ex != null) {
                    Timber.e(ex, "Token Exchange failed")
                    loginFailed()
                } else {
                    if (tokenResponse != null) {
                        authState.update(tokenResponse, ex)
                        // Fresh tokens come from the state that was just updated. On success, the
                        // access token and the serialized state go to the presenter.
                        authState.performActionWithFreshTokens(
                            authorizationService) { accessToken, _, exception ->
                            if (exception == null) {
                                presenter.saveAuth(accessToken!!, authState.jsonSerializeString())
                                Timber.d("Token Response received")
                            } else {
                                loginFailed()
                            }
                        }
                    }
                }
            }
        } else {
            loginFailed()
        }
    }

    /**
     * Re-enables the login button and shows the login error dialog. It is called from the activity
     * result, from the launch and from each failing step of the token exchange.
     */
    private fun loginFailed() {
        hideLoading()
        showDialog(
            getString(R.string.login_error_title),
            getString(R.string.login_error_message),
            null,
            getString(R.string.alert_ok),
            null,
            { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun initButtons() {
        // The scan button is looked up by id instead of through the binding.
        findViewById<View>(R.id.scanButton).setOnClickListener {
            navigateToScanner()
        }

        binding.signupButton.setOnClickListener {
            // After a deletion, sign-up and login report the delete-confirmation events instead of
            // the onboarding ones.
            if (accountDeleted) analytics.trackDeleteConfirmationSignUp() else analytics.trackOnboardingSignupClick()
            // Opens the registration page in the in-app web view, with ?source=app appended to the
            // configured URL.
            BaseWebviewActivity.start(this, "${getString(R.string.swap_registration_url)}?source=app")
        }

        binding.loginButton.setOnClickListener {
            if (accountDeleted) analytics.trackDeleteConfirmationLogin() else analytics.trackOnboardingLoginClick()
            // showLoading disables the button until hideLoading runs, so repeated taps cannot
            // start a second login meanwhile.
            presenter.openAuthIssuer()
            showLoading()
        }
    }

    private fun startVideo() {
        try {
            // A failure to read the raw video is only logged, and the screen then stays without
            // video.
            binding.videoView.setRawData(R.raw.norbeto_ambience_video)
            binding.videoView.setLooping(true)
            // Playback starts once preparation finishes. onResume also starts it, and onStop
            // pauses it.
            binding.videoView.prepare {
                binding.videoView.start()
            }
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    private fun initViewPager() {
        val pagerItems = listOf(
            StartPagerItem(
                getString(R.string.onboarding_plan_swap_title),
                getString(R.string.onboarding_plan_swap_message)
            ),
            StartPagerItem(
                getString(R.string.onboarding_swap_store_title),
                getString(R.string.onboarding_swap_store_message)
            ))

        val startPagerAdapter = StartPagerAdapter()
        // With two pages, a limit of 2 keeps every page alive, so swiping never rebuilds one.
        binding.startViewPager.offscreenPageLimit = 2
        binding.startViewPager.adapter = startPagerAdapter
        startPagerAdapter.setList(pagerItems)

        // The indicator's count comes from the same list as the adapter, so the two stay in step.
        binding.startPageIndicator.setCount(pagerItems.size)
        binding.startPageIndicator.setViewPager(binding.startViewPager)

        initAutoScroll(pagerItems.size)
    }

    private fun initAutoScroll(numPages: Int) {
        // The first timer starts from page 0.
        startTimer(0, numPages)

        // Restart the auto-scroll timer from the page the user selected
        binding.startViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The chosen page replaces the timer's position. The new timer ticks at once,
                // showing that page again, and then ticks every five seconds.
                currentPage = position
                timer.cancel()
                startTimer(currentPage, numPages)
            }
        })
    }

    private fun startTimer(currentItem: Int, numPages: Int) {
        // The Timer runs on its own thread. Posting to the main looper keeps all access to the
        // pager and to currentPage on the main thread.
        timer = Timer()
        val handler = Handler(Looper.getMainLooper())
        // The first tick runs immediately and each later one after 5000 ms.
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    // Shows currentPage and then increments it. The reset below compares the page
                    // the timer started from, not the page just shown. With two pages, a timer
                    // started from page 1 shows page 1 and sets currentPage to 0. Five seconds
                    // later it shows page 0, and selecting page 0 restarts the timer from 0.
                    binding.startViewPager.setCurrentItem(currentPage++, true)
                    if (currentItem == numPages - 1) {
                        currentPage = 0
                    }
                }
            }
        }, 0, 5000)
    }

    override fun navigateToHome() {
        MainActivity.start(this)
        // finishAffinity closes this screen and every activity below it in the task, so back
        // cannot return here.
        finishAffinity()
    }

    override fun showBadDebt() {
        BadDebtActivity.start(this)
        finishAffinity()
    }

    override fun showNoConnectionError() {
        binding.startError.showError(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.startError.showError(getString(R.string.network_error_connection_failed))
    }

    override fun showGenericError() {
        // The generic error reuses the login error message.
        binding.startError.showError(getString(R.string.login_error_message))
    }

    /**
     * The login button stays disabled while a login is in progress.
     */
    override fun hideLoading() {
        binding.loginButton.isEnabled = true
    }

    override fun showLoading() {
        binding.loginButton.isEnabled = false
    }

    fun navigateToScanner() {
       startActivity(Intent(this, ScanActivity::class.java))
    }

    override fun navigateToSubscriptionPicker() {
        // Unlike the home and bad-debt routes, this one keeps the start screen in the back stack.
        startActivity(Intent(this, SelectSubscriptionActivity::class.java))
    }

    companion object {
        private const val AUTH_RESPONSE_ACTION = "nl.norbeto.android.HANDLE_AUTHORIZATION_RESPONSE"
        private const val USED_INTENT = "USED_INTENT"
        private const val RC_AUTH = 100
        private const val AUTH_REDIRECT_URI = "nl.norbeto.android://auth"
        private const val AUTH_CONNECT_TOKEN = "connect/token"
        private const val AUTH_CLEAN_LOGIN = "Account/CleanLogin"
        private const val EXTRA_ACCOUNT_DELETED = "EXTRA_ACCOUNT_DELETED"

        fun start(context: Context) {
            // From a context that is no activity (the authenticator's application context) an
            // activity starts only in a new task.
            context.startActivity(Intent(context, StartActivity::class.java).apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }

        fun launch(context: Context) = start(context)

        /**
         * Opens the screen after the account was deleted, on a fresh task, with the notice shown.
         */
        fun launchSupport(context: Context) {
            val intent = Intent(context, StartActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_DELETED, true)
            // CLEAR_TASK together with NEW_TASK removes every activity of the task before this one
            // starts.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }

        fun startDeleteLogin(context: Context) = launchSupport(context)

        /**
         * Gives the same clean start as launchSupport but without the deletion notice, since
         * onCreate reads EXTRA_ACCOUNT_DELETED as false when the extra is absent.
         */
        fun startClear(context: Context) {
            val intent = Intent(context, StartActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
