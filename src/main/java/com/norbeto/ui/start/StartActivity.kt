package com.norbeto.ui.start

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
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.common.crashreporting.CrashReporter
import com.norbeto.ui.base.BaseActivity
import com.norbeto.ui.base.BaseWebviewActivity
import com.norbeto.ui.home.HomeActivity
import com.norbeto.ui.scanner.ScanActivity
import com.norbeto.ui.selectsubscription.SelectSubscriptionActivity
import com.norbeto.ui.start.di.DaggerStartComponent
import com.norbeto.ui.start.di.StartModule
import com.norbeto.utils.ExtensionsUtils
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_start.*
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import timber.log.Timber

class StartActivity : BaseActivity(), StartView {

    @Inject
    lateinit var startTracker: StartTracker

    @Inject
    lateinit var presenter: StartPresenter

    @Inject
    lateinit var crashReporter: CrashReporter

    private var currentPage = 0

    private lateinit var timer: Timer
    private lateinit var authorizationService: AuthorizationService


    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so presenter, tracker and crash reporter are
        // set before any later lifecycle callback touches them.
        DaggerStartComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .startModule(StartModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        authorizationService = AuthorizationService(this)

        startVideo()
        initButtons()
        initViewPager()
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
        // Runs on every start, not just on creation. The USED_INTENT extra keeps the same launch
        // intent from exchanging its code twice.
        checkIntent(intent)
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.start()
        startTracker.trackStartScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        authorizationService.dispose()
        if (videoView.isPlaying) {
            videoView.stop()
        }
        videoView.release()
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent is not called, so a later onStart re-checks the launch intent, not this one.
        checkIntent(intent)
        super.onNewIntent(intent)
    }

    private fun checkIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        when (intent.action) {
            AUTH_RESPONSE_ACTION -> if (!intent.hasExtra(USED_INTENT)) {
                handleAuthorizationResponse(intent)
                // Marks this intent object as consumed. Other intents carrying the same action are
                // still handled.
                intent.putExtra(USED_INTENT, true)
            }
        }
    }

    /**
     * Every result reaching here is treated as a login result. Anything but RC_AUTH with data
     * shows the login error. resultCode is ignored; a cancelled login arrives without an
     * AuthorizationResponse and fails in handleAuthorizationResponse.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        showLoader()
        when {
            requestCode == RC_AUTH && data != null -> handleAuthorizationResponse(data)
            else -> loginFailed()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun startLogin(uri: Uri) {
        val serviceConfiguration = AuthorizationServiceConfiguration(
            Uri.parse("https://login.example/$AUTH_CLEAN_LOGIN"),
            Uri.parse("https://login.example/$AUTH_CONNECT_TOKEN")
        )

        // prompt=login asks the server to re-authenticate even with a live session. offline_access
        // asks for a refresh token.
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

        // ActivityNotFoundException means no browser could open the request, so the browser dialog
        // is shown. Any other exception gets the generic login error. Both are logged.
        try {
            startActivityForResult(
                authorizationService.getAuthorizationRequestIntent(authRequest),
                RC_AUTH
            )
        } catch (e: Exception) {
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
        // Lists the browsers present in crash reports, to explain why none could be used.
        logInstalledBrowsers()
        hideLoader()

        ExtensionsUtils.showDialog(
            this,
            getString(R.string.supported_browser_error_title),
            getString(R.string.supported_browser_error_message)
        ) { dialog, _ -> dialog.dismiss() }
    }

    private fun logInstalledBrowsers() {
        getInstalledBrowsers().forEach {
            val activityName = it.activityInfo.packageName
            crashReporter.logMessage("Installed browser: $activityName")
        }
    }

    private fun getInstalledBrowsers(): List<ResolveInfo> {
        val basicIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"))
        // MATCH_ALL lists every app handling an http link, not only the default ones.
        val queryFlags = PackageManager.MATCH_ALL
        return packageManager.queryIntentActivities(basicIntent, queryFlags)
    }

    private fun handleAuthorizationResponse(intent: Intent) {
        // Only a non-null response goes on to the token exchange; an error-only intent fails at
        // once.
        val response = AuthorizationResponse.fromIntent(intent)
        val error = AuthorizationException.fromIntent(intent)

        val authState = AuthState(response, error)
        if (response != null) {
            Timber.d("Handled Authorization Response %s", authState.jsonSerializeString())
            authorizationService.performTokenRequest(
                response.createTokenExchangeRequest()
            ) { tokenResponse, ex ->
                if (ex != null) {
                    Timber.e(ex, "Token Exchange failed")
                    loginFailed()
                } else {
                    if (tokenResponse != null) {
                        // The state is updated first so it holds the just-issued tokens. The
                        // following call then normally returns the access token without a refresh.
                        authState.update(tokenResponse, ex)
                        authState.performActionWithFreshTokens(
                            authorizationService) { accessToken, _, exception ->
                            if (exception == null) {
                                // The presenter gets the access token for immediate use and the
                                // whole serialized state.
                                presenter.storeAuth(accessToken, authState.jsonSerializeString())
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

    private fun loginFailed() {
        // The loader is hidden first; every login path ends here or in the presenter.
        hideLoader()
        ExtensionsUtils.showDialog(
            this,
            getString(R.string.login_error_title),
            getString(R.string.login_error_message),
            null,
            getString(R.string.alert_ok),
            null,
            { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun initButtons() {
        scanButton.setOnClickListener {
            startTracker.trackOpenScannerClicked()
            presenter.userTappedStartScanner()
        }

        signupButton.setOnClickListener {
            startTracker.trackRegisterClicked()
            // Appends the query with "?", so the URL string must not carry a query of its own.
            BaseWebviewActivity.start(this, "${getString(R.string.swap_registration_url)}?source=app")
        }

        loginButton.setOnClickListener {
            startTracker.trackLoginClicked()
            presenter.userTappedLogin()
            showLoader()
        }
    }

    private fun startVideo() {
        // Only IOException is caught; the screen still works without the video.
        try {
            videoView.setRawData(R.raw.norbeto_ambience_video)
            videoView.setLooping(true)
            videoView.prepare {
                videoView.start()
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
        // Two pages in total, so both stay alive.
        startViewPager.offscreenPageLimit = 2
        startViewPager.adapter = startPagerAdapter
        startPagerAdapter.setList(pagerItems)

        startPageIndicator.setCount(pagerItems.size)
        startPageIndicator.setViewPager(startViewPager)

        initAutoScroll(pagerItems.size)
    }

    private fun initAutoScroll(numPages: Int) {
        startTimer(0, numPages)

        // Restart the auto-scroll timer from the page the user selected
        startViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Any selection, by swipe or by the timer, resyncs the counter and restarts the timer
            // from that page, so a swipe gets a full 5 s before the next move.
            override fun onPageSelected(position: Int) {
                currentPage = position
                timer.cancel()
                startTimer(currentPage, numPages)
            }
        })
    }

    /**
     * Timer runs on a background thread, so each tick posts to the main looper, where ViewPager
     * may be touched. The first tick fires at once and re-selects the current page; later ticks
     * come every 5000 ms. Each tick selects page currentPage, then advances the counter. The wrap
     * test compares the page the timer started from, not the counter. Example with 2 pages:
     * started from page 1, the first tick re-selects 1 and the counter goes to 2, then wraps to 0,
     * so page 0 is shown 5 s later.
     */
    private fun startTimer(currentItem: Int, numPages: Int) {
        timer = Timer()
        val handler = Handler(Looper.getMainLooper())
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    startViewPager.setCurrentItem(currentPage++, true)
                    if (currentItem == numPages - 1) {
                        currentPage = 0
                    }
                }
            }
        }, 0, 5000)
    }

    override fun navigateToHome() {
        HomeActivity.start(this)
        // Clears this activity and those beneath it in the task, so back does not return to this
        // screen.
        finishAffinity()
    }

    override fun showNoSubscriptionsError() {
        ExtensionsUtils.showDialog(
            this,
            getString(R.string.login_error_title),
            getString(R.string.login_error_no_subscription_message),
            getString(R.string.alert_ok),
            null,
            { dialog, _ -> dialog.dismiss() },
            null
        )
    }

    override fun showNoConnectionError() {
        startError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        startError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        startError.show(getString(R.string.login_error_message))
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun navigateToScanner() {
       startActivity(Intent(this, ScanActivity::class.java))
    }

    override fun navigateToSelectSubscription() {
        startActivity(Intent(this, SelectSubscriptionActivity::class.java))
    }

    companion object {
        private const val AUTH_RESPONSE_ACTION = "nl.norbeto.android.HANDLE_AUTHORIZATION_RESPONSE"
        private const val USED_INTENT = "USED_INTENT"
        private const val RC_AUTH = 100
        /**
         * Must match the redirect URI registered for the client, or the server rejects the
         * request.
         */
        private const val AUTH_REDIRECT_URI = "nl.norbeto.android://auth"
        private const val AUTH_CONNECT_TOKEN = "connect/token"
        private const val AUTH_CLEAN_LOGIN = "Account/CleanLogin"

        fun start(context: Context) {
            context.startActivity(Intent(context, StartActivity::class.java))
        }

        fun startClear(context: Context) {
            val intent = Intent(context, StartActivity::class.java)
            // Starts a fresh task with this activity alone in it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
