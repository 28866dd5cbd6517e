/*
 * Shows the user's invoices in a list with sticky month headers, lets the user narrow the list by
 * year through a dialog, and opens downloaded PDFs in an outside viewer. The activity builds its
 * own Dagger component and then acts as InvoicesView. InvoicesPresenter pushes filter options, the
 * selected filter, invoice items, loader state and errors into it. Filter and download clicks are
 * reported to InvoicesTracker before being passed back to the presenter, which is attached in
 * onStart and detached in onStop.
 */
package com.norbeto.ui.account.invoice

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivityInvoicesBinding
import com.norbeto.ui.account.invoice.adapter.InvoiceAdapter
import com.norbeto.ui.account.invoice.adapter.InvoiceItem
import com.norbeto.ui.account.invoice.di.DaggerInvoicesComponent
import com.norbeto.ui.account.invoice.di.InvoicesModule
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.presentation.ui.common.StickyHeader
import com.norbeto.utils.blockInput
import com.norbeto.utils.hide
import com.norbeto.utils.show
import com.norbeto.utils.unblockInput

import java.io.File

import javax.inject.Inject

class InvoicesActivity : BaseMenuActivity(), InvoicesView {

    private lateinit var binding: ActivityInvoicesBinding

    @Inject
    lateinit var presenter: InvoicesPresenter

    @Inject
    lateinit var invoicesTracker: InvoicesTracker

    /**
     * Built on first use in initViews; each download click is tracked first, then passed with its
     * month and PDF URL to the presenter.
     */
    private val adapter: InvoiceAdapter by lazy {
        InvoiceAdapter { month, pdfUrl ->
            invoicesTracker.trackDownloadClicked()
            presenter.onDownloadClicked(month, pdfUrl)
        }
    }

    /**
     * Filter values last sent by the presenter, empty until showFilters runs; both the dialog
     * labels and the chosen value come from iterating this one set, so dialog position i maps to
     * its i-th element.
     */
    private var filterItems = setOf<Int>()

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        invoicesTracker.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter and tracker are set before any
        // base-class setup and before the views below are wired.
        DaggerInvoicesComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .invoicesModule(InvoicesModule(this))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Inflates into the container supplied by the base menu activity and attaches to it,
        // instead of calling setContentView.
        binding = ActivityInvoicesBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        initToolbar()
        initViews()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.invoicesToolbarLayout.root)
        binding.invoicesToolbarLayout.toolbarTitleTv.text = getString(R.string.invoices_title)
        binding.invoicesToolbarLayout.root.setNavigationIcon(R.drawable.ic_arrow_left)
        binding.invoicesToolbarLayout.root.setNavigationOnClickListener { finish() }
    }

    private fun initViews() {
        binding.invoicesListLayout.invoicesFilterInput.setOnClickListener { showFiltersPopup() }
        binding.invoicesListLayout.invoicesRecyclerView.layoutManager = LinearLayoutManager(this)
        // The header test checks bounds first, because the decoration may ask about positions
        // outside the list such as -1, so getItemViewType is only called for positions from 0 up
        // to itemCount.
        binding.invoicesListLayout.invoicesRecyclerView.addItemDecoration(
            StickyHeader(binding.invoicesListLayout.invoicesRecyclerView) { position ->
                // view type 0 is the month header
                position >= 0
                    && position < adapter.itemCount
                    && adapter.getItemViewType(position) == 0
            }
        )
        binding.invoicesListLayout.invoicesRecyclerView.adapter = adapter
    }

    override fun showFilters(filterItems: Set<Int>) {
        this.filterItems = filterItems
    }

    override fun showInvoices(invoiceItems: List<InvoiceItem>) {
        binding.invoicesViewFlipper.run {
            // With an empty list the flipper shows child 0, the empty state; with, say, three
            // items it shows child 1, the list.
            val index = if (invoiceItems.isNotEmpty()) INVOICES_VIEW_INDEX else EMPTY_INVOICES_VIEW_INDEX
            displayedChild = index
            show()
        }
        // Scrolls to the top once the new list is committed, so after a filter change the user
        // starts at the first item.
        adapter.submitList(invoiceItems) { binding.invoicesListLayout.invoicesRecyclerView.scrollToPosition(0) }
    }

    override fun showSelectedFilter(filter: Int) {
        // ALL_YEARS stands for the all-years option; other values are shown as the year number.
        val text = if (filter == InvoicesPresenter.ALL_YEARS) getString(R.string.invoices_filter_options_all_years) else filter.toString()
        binding.invoicesListLayout.invoicesFilterInput.setText(text)
    }

    override fun showLoader() {
        blockInput()
        binding.loaderLayout.loader.show()
    }

    override fun hideLoader() {
        unblockInput()
        binding.loaderLayout.loader.hide()
    }

    override fun openPdf(file: File) {
        // The authority must match a FileProvider declared for the app and the file must lie under
        // its configured paths, or getUriForFile throws.
        val fileUri: Uri = FileProvider.getUriForFile(applicationContext, "com.norbeto.fileProvider", file)

        try {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/pdf")
                // Lets the chosen viewer read the content URI without wider file access.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(this)
            }
        } catch (exception: ActivityNotFoundException) {
            // Reached when no installed app can open application/pdf.
            binding.invoicesError.show(getString(R.string.contract_pdf_open_error))
        }
    }

    override fun showDownloadPdfError() {
        binding.invoicesError.show(getString(R.string.invoices_download_error))
    }

    override fun showNoConnectionError() {
        binding.invoicesError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.invoicesError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.invoicesError.show(getString(R.string.general_error))
    }

    private fun showFiltersPopup() {
        AlertDialog.Builder(this)
            .setItems(createFilters()) { _, i ->
                invoicesTracker.trackFilterClicked()
                // Example: with three filter values, tapping the second row passes
                // filterItems.elementAt(1) to the presenter.
                presenter.onSelectedFilterInputChanged(filterItems.elementAt(i))
            }
            .setOnCancelListener { dialogInterface -> dialogInterface.cancel() }
            .create()
            .show()
    }

    private fun createFilters(): Array<String> {
        val items = mutableListOf<String>()
        filterItems.forEach {
            // Uses the same labels as showSelectedFilter.
            items.add(if (it == InvoicesPresenter.ALL_YEARS) getString(R.string.invoices_filter_options_all_years) else it.toString())
        }
        return items.toTypedArray()
    }

    companion object {
        /**
         * Child positions in invoicesViewFlipper: empty state first, list second.
         */
        private const val EMPTY_INVOICES_VIEW_INDEX = 0
        private const val INVOICES_VIEW_INDEX = 1

        fun start(context: Context) = context.startActivity(Intent(context, InvoicesActivity::class.java))
    }
}
