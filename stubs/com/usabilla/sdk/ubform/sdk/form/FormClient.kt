// Stand-in for the Usabilla feedback-form SDK's form (the SDK is not served here). Its fragment is a
// plain form: a text field and a send button. Sending closes the form the way the SDK does, with the
// local broadcast "com.usabilla.closeForm"; the feedback stays in this process, as there is no
// Usabilla service here.
package com.usabilla.sdk.ubform.sdk.form

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class FormClient(val formId: String) {

    val fragment: Fragment = FormFragment()

    class FormFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = requireContext()
            val input = EditText(context)
            val send = Button(context).apply {
                text = "Send"
                setOnClickListener {
                    sentFeedback += input.text.toString()
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(CLOSE_FORM_ACTION))
                }
            }
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(input)
                addView(send)
            }
        }
    }

    companion object {
        private const val CLOSE_FORM_ACTION = "com.usabilla.closeForm"

        /** The feedback sent in this process, oldest first. */
        internal val sentFeedback = mutableListOf<String>()
    }
}
