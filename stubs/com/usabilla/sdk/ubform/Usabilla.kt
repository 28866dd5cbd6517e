// Stand-in for the Usabilla feedback-form SDK entry point (the Usabilla SDK is not served by any
// registry here). There is no Usabilla service: a loaded form is a plain local form (see FormClient),
// and events, which would trigger the service's campaigns, are only kept in this process.
package com.usabilla.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.sdk.form.FormClient

object Usabilla {

    private var fragmentManager: FragmentManager? = null

    /** The names of the events sent in this process, oldest first. */
    internal val sentEvents = mutableListOf<String>()

    fun loadFeedbackForm(formId: String, callback: UsabillaFormCallback) {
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
