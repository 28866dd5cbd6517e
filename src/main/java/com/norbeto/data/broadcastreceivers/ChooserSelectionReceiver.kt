/*
 * Receives the broadcast sent after the user picks a share-chooser target, reads the chosen
 * component from the intent, logs it, and sets the repository flag that shows the dialog. The
 * injected repository is filled by the generated Hilt base class inside super.onReceive, so that
 * call must run before the field is used.
 */
package com.norbeto.data.broadcastreceivers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.norbeto.data.repositories.SharedPreferenceRepository
import javax.inject.Inject
import app.log.Logger

// Shows the "you rock" dialog once the user has picked a target in the share chooser.
class ChooserSelectionReceiver : Hilt_ChooserSelectionReceiver() {
    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        val component: ComponentName? = intent?.run {
            // API 33 added the typed getParcelableExtra overload; older releases use the untyped
            // call with a safe cast, which yields null on a type mismatch.
            if (Build.VERSION.SDK_INT >= 33) getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
            else getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
        }
        Logger.logDebug("ShareIntentReceiver %s", component)

        // A null intent or a missing extra leaves the flag untouched.
        component?.run {
            sharedPreferenceRepository.showYouRockDialog(true)
        }
    }
}
