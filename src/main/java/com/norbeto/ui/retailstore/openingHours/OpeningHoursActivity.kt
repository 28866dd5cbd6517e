/*
 * Screen showing one retail store's weekly opening hours, address and call and route buttons.
 * onCreate builds the Dagger component and injects the presenter and tracker, then inflates the
 * layout. onStart attaches the presenter and requests the store whose id came in the intent, and
 * onStop detaches it. The presenter reports back through the OpeningHoursView callbacks: the list
 * goes to the adapter, the address fills the text views, and errors go to the shared error view.
 */
package com.norbeto.ui.retailstore.openingHours

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivityOpeningHoursBinding
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.retailstore.openingHours.di.DaggerOpeningHoursComponent
import com.norbeto.ui.retailstore.openingHours.di.OpeningHoursModule
import com.norbeto.utils.startCallIntent
import com.norbeto.utils.startRouteIntent
import javax.inject.Inject

class OpeningHoursActivity : BaseMenuActivity(), OpeningHoursView {

    private lateinit var binding: ActivityOpeningHoursBinding

    @Inject
    lateinit var presenter: OpeningHoursPresenter

    @Inject
    lateinit var openingHoursTracker: OpeningHoursTracker

    private val adapter = OpeningHoursAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and tracker are set before any
        // base-class lifecycle code runs.
        DaggerOpeningHoursComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .openingHoursModule(OpeningHoursModule(this, this))
            .baseMenuModule(BaseMenuModule(this))
            .build().inject(this)

        super.onCreate(savedInstanceState)

        // Inflated into the parent layout supplied by the base menu activity and attached to it at
        // once, which is why the return value isn't added again.
        binding = ActivityOpeningHoursBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()

        binding.openingTimesToolbar.root.title = getString(R.string.opening_hours_title)
        binding.openingTimesToolbar.root.setNavigationIcon(R.drawable.ic_arrow_left)
        setSupportActionBar(binding.openingTimesToolbar.root)
        binding.openingTimesToolbar.root.setNavigationOnClickListener { finish() }
        binding.openingHoursRecyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
        // Runs on every start, so coming back to the screen reloads the data; with no id in the
        // intent nothing is requested and the screen stays empty.
        intent?.getStringExtra(EXTRA_RETAIL_STORE_ID)?.let { presenter.getRetailStoreInfo(it) }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onAttach in onStart, so the view is only attached to the presenter between
        // start and stop.
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Fires on each resume, so returning from another app or screen records the screen view
        // again.
        openingHoursTracker.trackOpeningHoursScreen()
    }

    override fun onOpeningTimesListed(timeList: List<OpeningHoursListItem>) {
        adapter.setList(timeList)
    }

    /**
     * Each call replaces both click listeners, so the buttons always act on the most recent store
     * data.
     */
    override fun onRetailStoreInfoListed(storeInfo: RetailStoreInfoViewModel) {
        binding.streetHouseNumber.text = storeInfo.streetHouseNumber
        binding.zipCodeCity.text = storeInfo.zipCodeCity
        binding.callButton.setText(storeInfo.phoneNumber)
        binding.routeButton.setOnClickListener {
            openingHoursTracker.trackRouteClicked()
            startRouteIntent(storeInfo.latitude, storeInfo.longitude)
        }
        binding.callButton.setOnClickListener {
            openingHoursTracker.trackCallClicked()
            startCallIntent(storeInfo.phoneNumber)
        }
    }

    /**
     * All three error callbacks show their message in the same error view and differ only in the
     * string resource.
     */
    override fun showNoConnectionError() {
        val errorMessage = getString(R.string.network_error_no_internet)
        binding.openingHoursError.show(errorMessage)
    }

    override fun showServerError() {
        val errorMessage = getString(R.string.network_error_connection_failed)
        binding.openingHoursError.show(errorMessage)
    }

    override fun showGeneralError() {
        val errorMessage = getString(R.string.general_error)
        binding.openingHoursError.show(errorMessage)
    }

    companion object {
        private const val EXTRA_RETAIL_STORE_ID = "extra_retail_store_id"

        @JvmStatic
        fun start(context: Context?, retailStoreId: String?) {
            // A null context silently does nothing; a null id is still put in the intent, and
            // onStart then skips loading because the extra reads back as null.
            context?.run {
                val intent = Intent(this, OpeningHoursActivity::class.java)
                intent.putExtra(EXTRA_RETAIL_STORE_ID, retailStoreId)
                context.startActivity(intent)
            }
        }
    }
}
