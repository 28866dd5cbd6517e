// Stand-in for the Lorrovia feedback-form SDK entry point (the Lorrovia SDK is not served by any
// registry here). There is no Lorrovia service: a loaded form is a plain local form (see FormClient),
// and events, which would trigger the service's campaigns, are only kept in this process.
package com.lorrovia.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.lorrovia.sdk.ubform.sdk.form.FormClient

object Lorrovia {

    private var fragmentManager: FragmentManager? = null

    /** The names of the events sent in this process, oldest first. */
    internal val sentEvents = mutableListOf<String>()

    fun loadFeedbackForm(formId: String, callback: LorroviaFormCallback) {
        if (formId.isBlank()) {
            callback.formLoadFail()
        } else {
            callback.formLoadSuccess(FormClient(formId))
        }
    }

    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun sendEvent(context: Context, event: String) {
        sentEvents += event
    }
}
