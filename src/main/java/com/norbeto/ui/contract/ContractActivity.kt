/*
 * Shows the user's subscription contract screen. The presenter fills the asset image and text
 * views with the selected subscription. The download button asks the presenter for the contract
 * file, which is then opened in an external PDF viewer. The activity builds its own injection
 * graph, attaches the presenter in onStart, reloads it in onResume and detaches it in onStop.
 * Loader and error calls from the presenter drive the loader overlay and the contractError view.
 */
package com.norbeto.ui.contract

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import com.squareup.picasso.Picasso
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivityContractBinding
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.contract.di.ContractModule
import com.norbeto.ui.contract.di.DaggerContractComponent
import com.norbeto.utils.blockInput
import com.norbeto.utils.unblockInput
import com.norbeto.utils.hide
import com.norbeto.utils.show
import com.norbeto.utils.toNumericDate
import java.io.File
import javax.inject.Inject

class ContractActivity : BaseMenuActivity(), ContractView {

    @Inject
    lateinit var presenter: ContractPresenter

    private lateinit var binding: ActivityContractBinding

    companion object {
        /**
         * CLEAR_TOP means that if an instance is already in the task, the activities above it are
         * finished, so the back stack does not grow with another copy on top.
         */
        fun start(context: Context) {
            val starter = Intent(context, ContractActivity::class.java)
            starter.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, so the presenter and base
        // menu dependencies are set before the base class setup runs.
        DaggerContractComponent.builder()
            .applicationComponent(App[this].applicationComponent)
            .contractModule(ContractModule(this))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Inflates the screen into the base class's parent layout with attachToParent true, which
        // is why setContentView below does nothing.
        binding = ActivityContractBinding.inflate(
            layoutInflater,
            getParentLayoutForViewBinding(),
            true
        )
        initToolbar()
        initViews()
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    override fun setContentView(layoutResID: Int) {
        // not needed
    }

    /**
     * Reloads on each resume so subscription details are refreshed when the user returns, after
     * onAttach has already run in onStart.
     */
    override fun onResume() {
        super.onResume()
        presenter.reload()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            setSupportActionBar(toolbar)
            toolbarText.text = getString(R.string.subscription_title)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }
        configureMenu()
    }

    private fun initViews(){
        binding.downloadContractButton.setOnClickListener {
            presenter.getContract()
        }
    }

    override fun showSubscriptionInformation(
        imageUrl: String,
        id: String,
        location: String,
        type: String?,
        startDate: String?
    ) {
        with(binding){
            Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_bike)
                .into(assetImage)
            binding.assetIdText.text = id
            // For location "Center" and type "Bike" this shows "Center, Bike"; with a null type
            // only "Center" is shown.
            assetLocationAndCategoryText.text = if (type != null) "$location, $type" else location
            val formattedDate = startDate.toNumericDate(this@ContractActivity)
            subscriptionStartDateText.text = getString(R.string.contract_start_date, formattedDate)
        }
    }

    override fun hideLoader(){
        unblockInput()
        binding.loader.root.hide()
    }

    override fun showLoader() {
        blockInput()
        binding.loader.root.show()
    }

    override fun openPdf(file: File) {

        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws; that call sits outside the try, so such a failure is not caught here.
        val target: Uri = FileProvider.getUriForFile(applicationContext, "com.norbeto.fileProvider", file)
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(target, "application/pdf")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the PDF view intent.
            val message = getString(R.string.contract_pdf_open_error)
            binding.contractError.show(message)
        }
    }

    override fun showDownloadContractError(){
        val message = getString(R.string.contract_download_error)
        binding.contractError.show(message)
    }

    override fun showNoConnectionError(){
        val message = getString(R.string.network_error_no_internet)
        binding.contractError.show(message)
    }

    override fun showServerError(){
        val message = getString(R.string.network_error_connection_failed)
        binding.contractError.show(message)
    }

    override fun showGeneralError() {
        val message = getString(R.string.general_error)
        binding.contractError.show(message)
    }


}
