/*
 * Shows one retail store's name, address and opening hours, with buttons for the full hours and
 * for a route. The fragment builds its Dagger component in onCreate, attaches the presenter in
 * onStart and detaches it in onStop. On each start it asks the presenter to load the store id held
 * in its arguments. The presenter answers through the RetailStoreInfoView callbacks, which fill
 * the views or show the activity's error popup.
 */
package com.norbeto.ui.retailstore.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.ui.retailstore.info.di.DaggerRetailStoreInfoComponent
import com.norbeto.ui.retailstore.info.di.RetailStoreInfoModule
import com.norbeto.ui.retailstore.openingHours.OpeningHoursActivity
import com.norbeto.ui.retailstore.openingHours.OpeningHoursAdapter
import com.norbeto.ui.widgets.ErrorPopupView
import com.norbeto.ui.widgets.ExternalButton
import com.norbeto.utils.startRouteIntent
import javax.inject.Inject

class RetailStoreInfoFragment : Fragment(), RetailStoreInfoView {

    @Inject
    lateinit var presenter: SwapStoreInfoPresenter

    @Inject
    lateinit var retailStoreInfoTracker: RetailStoreInfoTracker

    /**
     * The popup lives in the host activity's layout, not in this fragment's view.
     */
    private val errorPopupView: ErrorPopupView by lazy { requireActivity().findViewById(R.id.errorPopupView) }
    private val openingHoursAdapter by lazy { OpeningHoursAdapter() }

    /**
     * Injection runs before super.onCreate, so the presenter and tracker are set before any later
     * callback uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerRetailStoreInfoComponent.builder()
            .applicationComponent(App[context].applicationComponent)
            .retailStoreInfoModule(RetailStoreInfoModule(context, this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_swap_store_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            findViewById<RecyclerView>(R.id.openingHoursRecyclerView).adapter = openingHoursAdapter
        }
    }

    /**
     * The store is reloaded on every start, not only the first one. Nothing loads if arguments or
     * the id is missing.
     */
    override fun onStart() {
        super.onStart()
        presenter.apply {
            onAttach()
            arguments?.getString(ARG_RETAIL_STORE_ID)?.let {
                getSwapStore(it)
            }
        }
    }

    /**
     * Detaching here pairs with the attach in onStart.
     */
    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    /**
     * The new id is saved into arguments so the next onStart reloads it too. If arguments is null,
     * only this one load happens. This needs the presenter, so call it only after onCreate.
     */
    fun updateStoreId(newStoreId: String) {
        arguments?.putString(ARG_RETAIL_STORE_ID, newStoreId)
        presenter.getSwapStore(newStoreId)
    }

    /**
     * Click listeners are replaced on each result, so they always use the latest store's id and
     * coordinates.
     */
    override fun onSwapStoreInfoListed(swapStore: SwapStoreInfoViewModel) {
        requireView().apply {

            findViewById<TextView>(R.id.retailStoreNameAddress).text = swapStore.formattedAddress
            findViewById<TextView>(R.id.retailStoreName).text = swapStore.storeName

            openingHoursAdapter.setList(swapStore.daysWithOpeningHours)

            findViewById<TextView>(R.id.moreButton).setOnClickListener {
                retailStoreInfoTracker.trackMoreClicked()
                OpeningHoursActivity.start(this@RetailStoreInfoFragment.context, swapStore.id)
            }

            findViewById<ExternalButton>(R.id.retailStoreRouteButton).setOnClickListener {
                retailStoreInfoTracker.trackRouteClicked()
                // No route is started if the fragment has lost its context.
                this@RetailStoreInfoFragment.context?.let { ctx ->
                    ctx.startRouteIntent(swapStore.latitude, swapStore.longitude)
                }
            }
        }
    }

    override fun showNoConnectionError() {
        val error = getString(R.string.network_error_no_internet)
        errorPopupView.show(error)
    }

    override fun showServerError() {
        val error = getString(R.string.network_error_connection_failed)
        errorPopupView.show(error)
    }

    override fun showGeneralError() {
        val error = getString(R.string.general_error)
        errorPopupView.show(error)
    }

    companion object {

        const val TAG = "RetailStoreInfoFragment"

        private const val ARG_RETAIL_STORE_ID = "arg_retail_store_id"

        /**
         * Creating the fragment here is the only way shown to get the store id into arguments.
         */
        @JvmStatic
        fun newInstance(retailStoreId: String) = RetailStoreInfoFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_RETAIL_STORE_ID, retailStoreId)
            }
        }
    }
}
