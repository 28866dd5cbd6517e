/*
 * Hosts a Usabilla feedback form on its own screen. onCreate inflates the layout and asks the SDK
 * to load the form, with this activity as the callback. On success the form's fragment is swapped
 * into the container; on failure an error popup is shown instead. A local broadcast with the
 * close-form action finishes the activity, but the receiver is only registered between onStart and
 * onStop, so it reacts only while the screen is started.
 */
package com.norbeto.ui.usabilla

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbeto.R
import com.norbeto.databinding.ActivityUsabillaFormBinding
import com.norbeto.presentation.ui.base.BaseActivity
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaFormCallback
import com.usabilla.sdk.ubform.sdk.form.FormClient

class UsabillaFormActivity : BaseActivity(), UsabillaFormCallback {

    companion object {
        /**
         * Form id passed to Usabilla.loadFeedbackForm in onCreate.
         */
        private const val USABILLA_FORM_ID = "YOUR_USABILLA_FORM_ID"

        fun start(context: Context) {
            context.startActivity(Intent(context, UsabillaFormActivity::class.java))
        }
    }

    /**
     * Holds the client handed over by formLoadSuccess, and stays null until the form has loaded.
     */
    private var usabillaFormClient: FormClient? = null
    private val usabillaIntentFilter = IntentFilter().apply {
        addAction("com.usabilla.closeForm")
    }

    private val usabillaReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.usabilla.closeForm" -> this@UsabillaFormActivity.finish()
            }
        }
    }

    private lateinit var binding: ActivityUsabillaFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUsabillaFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Usabilla.loadFeedbackForm(USABILLA_FORM_ID, callback = this)
    }

    override fun onStart() {
        super.onStart()

        // Paired with the unregister in onStop; a close broadcast sent while the activity is
        // stopped is not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(usabillaReceiver, usabillaIntentFilter)
    }

    override fun onStop() {
        super.onStop()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(usabillaReceiver)
    }

    override fun formLoadSuccess(formClient: FormClient) {
        usabillaFormClient = formClient
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        // The callback can arrive after state has been saved, where commit() would throw
        // IllegalStateException; this variant proceeds, but the transaction may be lost if the
        // activity is later restored.
        transaction.replace(R.id.fragment_container_view, formClient.fragment, "UsabillaFeedbackDialog").commitAllowingStateLoss()
    }

    override fun formLoadFail() {
        binding.usabillaFormError.show(getString(R.string.menu_feedback_form_load_error))
    }

    /**
     * Intentionally empty, so main-button text updates from the SDK are ignored.
     */
    override fun mainButtonTextUpdated(text: String) {}
}
