package com.norbeto.ui.lorrovia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbeto.R
import com.norbeto.databinding.ActivityLorroviaFormBinding
import com.norbeto.presentation.ui.base.BaseActivity
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.LorroviaFormCallback
import com.lorrovia.sdk.ubform.sdk.form.FormClient

/**
 * Hosts a Lorrovia feedback form and finishes itself when a "com.lorrovia.closeForm" local
 * broadcast arrives.
 */
class LorroviaFormActivity : BaseActivity(), LorroviaFormCallback {

    companion object {
        private const val LORROVIA_FORM_ID = "YOUR_LORROVIA_FORM_ID"

        fun start(context: Context) {
            context.startActivity(Intent(context, LorroviaFormActivity::class.java))
        }
    }

    /**
     * Set only once the form has loaded. It stays null if loading fails.
     */
    private var lorroviaFormClient: FormClient? = null
    private val lorroviaIntentFilter = IntentFilter().apply {
        addAction("com.lorrovia.closeForm")
    }

    private val lorroviaReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.lorrovia.closeForm" -> this@LorroviaFormActivity.finish()
            }
        }
    }

    private lateinit var binding: ActivityLorroviaFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLorroviaFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Lorrovia.loadFeedbackForm(LORROVIA_FORM_ID, callback = this)
    }

    override fun onStart() {
        super.onStart()

        // Registered in onStart and removed in onStop, so a close broadcast sent while the
        // activity is stopped is not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(lorroviaReceiver, lorroviaIntentFilter)
    }

    override fun onStop() {
        super.onStop()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(lorroviaReceiver)
    }

    override fun formLoadSuccess(formClient: FormClient) {
        lorroviaFormClient = formClient
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        // The form fragment replaces whatever fragment_container_view holds, with a fade in and
        // out.
        transaction.replace(R.id.fragment_container_view, formClient.fragment, "LorroviaFeedbackDialog").commitAllowingStateLoss()
    }

    override fun formLoadFail() {
        // On a load failure the activity stays open and only shows the error popup.
        binding.lorroviaFormError.show(getString(R.string.menu_feedback_form_load_error))
    }

    override fun mainButtonTextUpdated(text: String) {}
}
