/*
 * Shows the support screen, whose five entries (call, messaging app, mail, chat, FAQ) each forward
 * a tap to an injected presenter. The SupportView methods below then open a contact channel,
 * either directly with a given value or after a country picker. Every picker variant reuses one
 * shared list dialog and, on selection, reads that country's resource or asks the presenter for a
 * value, then calls the matching direct method. The presenter is usable only after injection in
 * onCreate, which must happen before the click listeners are wired.
 */
package com.norbeto.ui.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivitySupportBinding
import com.norbeto.presentation.ui.base.BaseActivity
import com.norbeto.presentation.ui.base.BaseWebviewActivity
import com.norbeto.ui.support.di.DaggerSupportComponent
import com.norbeto.ui.support.di.SupportModule
import com.norbeto.utils.showDialog
import javax.inject.Inject
import zendesk.chat.Chat
import zendesk.chat.ChatEngine
import zendesk.messaging.MessagingActivity

class SupportActivity : BaseActivity(), SupportView {

    @Inject
    lateinit var presenter: SupportPresenter

    private lateinit var binding: ActivitySupportBinding

    /**
     * The layout must be set before configureViews and configureToolbar touch the binding's views.
     * Injection runs first so the presenter exists before any click can reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        injectDependencies()
        configureViews()
        configureToolbar()
    }

    private fun injectDependencies() {
        DaggerSupportComponent
            .builder()
            .applicationComponent(App.get(this).applicationComponent)
            .supportModule(SupportModule(this))
            .build()
            .inject(this)
    }

    private fun configureViews() {
        binding.callItem.setOnClickListener { presenter.requestCall() }
        binding.whatsappItem.setOnClickListener { presenter.requestWhatsapp() }
        binding.mailItem.setOnClickListener { presenter.requestEmail() }
        binding.chatItem.setOnClickListener { presenter.requestChat() }
        binding.faqItem.setOnClickListener { presenter.requestFAQ() }
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.supportToolbarLayout.root)
        supportActionBar?.apply {
            title = getString(R.string.menu_help)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
        }
    }

    /**
     * Every menu item is reported as handled, but only the home/up arrow has an effect: it
     * finishes this activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    override fun openCaller(phoneNumber: String) {
        // ACTION_DIAL only prefills the dialer with the tel: URI, so the user still confirms the
        // call and no call permission is needed.
        val number = Uri.parse("tel:$phoneNumber")
        val callIntent = Intent(Intent.ACTION_DIAL, number)
        startActivity(callIntent)
    }

    override fun openCallerCountryPicker() {
        showCountryPickerDialog(R.string.support_call_country_picker_title) {
            openCaller(getString(it.phoneNumberRes))
        }
    }

    override fun openWhatsapp(phoneNumber: String) {
        // The intent is pinned to a single app package; if that app is missing, startActivity
        // throws and the catch drops the exception, so the tap has no visible effect.
        try {
            val number = Uri.parse("smsto:$phoneNumber")
            val callIntent = Intent(Intent.ACTION_SENDTO, number).apply {
                setPackage("com.whatsapp")
            }
            startActivity(callIntent)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    override fun openWhatsappCountryPicker() {
        showCountryPickerDialog(R.string.support_whatsapp_country_picker_title) {
            openWhatsapp(getString(it.whatsappNumberRes))
        }
    }

    override fun openEmail(emailAddress: String) {
        // Uri.fromParts builds a mailto: URI, and ACTION_SENDTO with it targets only apps that
        // handle mailto.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null))
        startActivity(emailIntent)
    }

    override fun openEmailCountryPicker() {
        showCountryPickerDialog(R.string.support_email_country_picker_title) {
            openEmail(getString(it.emailAddressRes))
        }
    }

    override fun openChat(userId: String, department: String) {
        // The safe calls skip setting the visitor note or department when a provider is null, yet
        // the messaging screen below still opens.
        Chat.INSTANCE.providers()?.profileProvider()?.setVisitorNote(userId)
        Chat.INSTANCE.providers()?.chatProvider()?.setDepartment(department, null)
        MessagingActivity
            .builder()
            .withEngines(ChatEngine.engine())
            .show(this)
    }

    override fun openChatCountryPicker() {
        showCountryPickerDialog(R.string.support_chat_country_picker_title) {
            // The chat department is the English country name the presenter returns for the
            // selected enum's name, for example for Country.DE's name.
            val department = presenter.getEnglishCountryNameForCountryCode(it.name)
            openChat(department = department)
        }
    }

    override fun openFAQ(url: String) {
        BaseWebviewActivity.start(this, url)
    }

    override fun openFAQCountryPicker() {
        showCountryPickerDialog(R.string.support_faq_country_picker_title) {
            // Unlike the other pickers, this opens nothing here; it hands the selected country's
            // name back to the presenter.
            presenter.requestFAQ(it.name)
        }
    }

    override fun showError(e: Throwable) {
        // The message falls back to a fixed text when the throwable carries none.
        showDialog("Error", e.message ?: "Something went wrong")
    }

    private fun showCountryPickerDialog(title: Int, action: (country: Country) -> Unit) {
        // Labels follow Country.values() order, while the tapped index is mapped below through a
        // fixed table.
        val items = Country.values().map { getString(it.titleRes) }.toTypedArray()
        val dialogBuilder = AlertDialog.Builder(this).apply {
            setTitle(title)
            setItems(items) { _, index ->
                val country = when (index) {
                    0 -> Country.NL
                    1 -> Country.BE
                    2 -> Country.DE
                    3 -> Country.DK
                    4 -> Country.FR
                    5 -> Country.IT
                    6 -> Country.AT
                    7 -> Country.ES
                    8 -> Country.GB
                    else -> Country.NL
                }
                action.invoke(country)
            }
        }
        dialogBuilder.show()
    }

    companion object {

        // Region Static Functions

        fun start(context: Context) {
            // No extras are put on the intent, so callers need only a context to open this screen.
            context.startActivity(Intent(context, SupportActivity::class.java))
        }

        // Endregion

    }
}
