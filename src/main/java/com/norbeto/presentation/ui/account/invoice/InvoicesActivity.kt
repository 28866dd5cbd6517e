/*
 * Shows a year-filterable list of invoices and lets the user download each one and open it as a
 * PDF. The activity is a passive view. The presenter is attached in onStart and detached in
 * onStop, and it pushes filter years, invoice items, loader state, downloaded files and errors
 * back through the InvoicesView methods. User actions go the other way: the adapter's download
 * callback and the filter dialog both call the presenter, and each action is also reported to the
 * tracker.
 */
package com.norbeto.presentation.ui.account.invoice

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbeto.R
import com.norbeto.databinding.ActivityInvoicesBinding
import com.norbeto.presentation.ui.account.invoice.adapter.InvoiceAdapter
import com.norbeto.presentation.ui.account.invoice.adapter.InvoiceItem
import com.norbeto.presentation.ui.common.StickyHeader
import com.norbeto.utils.blockInput
import com.norbeto.utils.unblockInput
import com.norbeto.utils.hide
import com.norbeto.utils.show
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class InvoicesActivity : Hilt_InvoicesActivity(), InvoicesView {

    @Inject
    lateinit var presenter: InvoicesPresenter

    @Inject
    lateinit var invoicesTracker: InvoicesTracker

    private lateinit var binding: ActivityInvoicesBinding

    /**
     * Years last sent by the presenter, where -1 stands for all years. The dialog labels and the
     * year picked by row index are both read from this set, so the dialog has no rows until
     * showFilters has run.
     */
    private var filterItems: Set<Int> = emptySet()

    private val adapter: InvoiceAdapter by lazy {
        // Created on first use in initViews. The callback reads the injected tracker and presenter
        // only when a row's download is clicked, reporting the click before passing the month and
        // PDF URL to the presenter.
        InvoiceAdapter { month, pdfUrl ->
            invoicesTracker.trackDownloadClicked()
            presenter.onDownloadClicked(month, pdfUrl)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so the presenter drives the view only between these
        // calls, and attach runs again each time the screen comes back to the foreground.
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
        super.onCreate(savedInstanceState)
        binding = ActivityInvoicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        initViews()
    }

    // region initViews
    private fun initToolbar() {
        with(binding.invoicesToolbarLayout) {
            setSupportActionBar(this.toolbar)
            this.toolbarTitleTv.text = getString(R.string.invoices_title)
            this.backBtn.setOnClickListener { finish() }
        }
    }

    private fun initViews() {
        with(binding.invoicesListLayout) {
            this.invoicesFilterInput.setOnClickListener { showFiltersPopup() }

            this.invoicesRecyclerView.apply {
                this.layoutManager = LinearLayoutManager(this@InvoicesActivity)
                // Rows whose view type is 0 count as headers. The range check makes positions
                // outside the current list, such as -1 or itemCount, count as non-headers without
                // asking the adapter.
                this.addItemDecoration(
                    StickyHeader(this@apply) { position ->
                        position in 0 until this@InvoicesActivity.adapter.itemCount &&
                            this@InvoicesActivity.adapter.getItemViewType(position) == 0
                    }
                )
            }
            this.invoicesRecyclerView.adapter = adapter
        }
    }
    // endregion initViews

    // region presenterView
    override fun showFilters(filterItems: Set<Int>) {
        this.filterItems = filterItems
    }

    override fun showInvoices(invoiceItems: List<InvoiceItem>) {
        // The flipper child is chosen by whether the list is empty; for example, an empty list
        // shows child 0, the empty-state view.
        if (invoiceItems.isNotEmpty()) {
            binding.invoicesViewFlipper.displayedChild = INVOICES_VIEW_INDEX
            binding.invoicesViewFlipper.show()
        } else {
            binding.invoicesViewFlipper.displayedChild = EMPTY_INVOICES_VIEW_INDEX
            binding.invoicesViewFlipper.show()
        }
        // The scroll runs only after the adapter has applied the new list, so a newly filtered
        // result starts at its first row.
        adapter.submitList(invoiceItems) {
            binding.invoicesListLayout.invoicesRecyclerView.scrollToPosition(0)
        }
    }

    override fun showSelectedFilter(filter: Int) {
        val filterText =
            if (filter == -1) getString(R.string.invoices_filter_options_all_years) else filter.toString()
        binding.invoicesListLayout.invoicesFilterInput.setText(filterText)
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
        val context: Context = applicationContext
        // getUriForFile throws unless this authority matches a configured FileProvider and the
        // file lies inside its shared paths. The content URI plus the read-grant flag let an
        // outside PDF viewer open a file that is private to the app.
        val path = FileProvider.getUriForFile(context, "com.norbeto.fileProvider", file)

        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(path, "application/pdf")
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app can view PDFs; the user sees a message instead of the
            // screen crashing.
            binding.invoicesError.show(getString(R.string.contract_pdf_open_error))
        }
    }
    // endregion presenterView

    // region error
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
    // endregion error

    private fun showFiltersPopup() {
        AlertDialog.Builder(this)
            .setItems(createFilters()) { _, which ->
                invoicesTracker.trackFilterClicked()
                // which is the tapped row index. It maps back to the right year because
                // createFilters builds the rows from the same set in the same iteration order.
                val selectedFilterInput = filterItems.elementAt(which)
                presenter.onSelectedFilterInputChanged(selectedFilterInput)
            }
            .setOnCancelListener { it.cancel() }
            .create()
            .show()
    }

    private fun createFilters(): Array<String> {
        val filters = filterItems.map { year ->
            when (year) {
                -1 -> getString(R.string.invoices_filter_options_all_years)
                else -> year.toString()
            }
        }
        return filters.toTypedArray()
    }

    companion object {

        /**
         * Child positions inside invoicesViewFlipper, so these values must follow the order of its
         * children in the layout.
         */
        private const val EMPTY_INVOICES_VIEW_INDEX = 0
        private const val INVOICES_VIEW_INDEX = 1

        fun start(context: Context) {
            val intent = Intent(context, InvoicesActivity::class.java)
            context.startActivity(intent)
        }
    }
}
