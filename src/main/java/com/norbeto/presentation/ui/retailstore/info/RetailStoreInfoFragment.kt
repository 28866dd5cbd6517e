/*
 * Fragment that shows one store's name, address and next three days of opening hours, with buttons
 * for the full hours screen and a route. The store id travels in the fragment arguments. onStart
 * attaches the presenter and asks it for the store, and the presenter answers through
 * onSwapStoreInfoListed or one of the error methods. Because attach happens in onStart and detach
 * in onStop, results are delivered only while the fragment is started.
 */
package com.norbeto.presentation.ui.retailstore.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursAdapter
import com.norbeto.presentation.ui.widgets.ErrorPopupView
import com.norbeto.presentation.ui.widgets.ExternalButton
import com.norbeto.utils.startRouteIntent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RetailStoreInfoFragment : Hilt_RetailStoreInfoFragment(), RetailStoreInfoView {

    @Inject
    lateinit var presenter: RetailStoreInfoPresenter

    /**
     * Created once per fragment instance and reattached to the RecyclerView each time the view is
     * recreated.
     */
    private val openingHoursAdapter by lazy {
        OpeningHoursAdapter()
    }

    /**
     * Looked up in the host activity's layout, not this fragment's, so the activity must contain
     * retailStoreError. The lookup happens on first use and is cached after that.
     */
    private val errorPopupView by lazy {
        requireActivity().findViewById<ErrorPopupView>(R.id.retailStoreError)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_swap_store_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.openingHoursRecyclerView).adapter =
            openingHoursAdapter
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
        // The id is read from the arguments on every start, so an id stored by updateStoreId is
        // loaded again after the fragment returns to the foreground.
        arguments?.let {
            val id = it.getString(ARG_RETAIL_STORE_ID)
            id?.let { theId -> presenter.getSwapStore(theId) }
        }
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    fun updateStoreId(newStoreId: String) {
        // Writing into the arguments keeps the new id for the next onStart. If the fragment has no
        // arguments, only the immediate request below happens.
        arguments?.putString(ARG_RETAIL_STORE_ID, newStoreId)
        presenter.getSwapStore(newStoreId)
    }

    override fun onSwapStoreInfoListed(swapStore: SwapStoreInfoViewModel) {
        requireView().findViewById<TextView>(R.id.retailStoreNameAddress).text =
            swapStore.formattedAddress
        requireView().findViewById<TextView>(R.id.retailStoreName).text = swapStore.storeName
        openingHoursAdapter.setList(swapStore.daysWithOpeningHours)

        // Listeners are rebound on every result, so each click uses the latest store id and
        // coordinates.
        requireView().findViewById<TextView>(R.id.moreButton).setOnClickListener {
            presenter.logMoreClicked()
            OpeningHoursActivity.start(context, swapStore.id)
        }
        requireView().findViewById<ExternalButton>(R.id.retailStoreRouteButton).setOnClickListener {
            presenter.logRouteClicked()
            // Context is null when the fragment is detached, and then no route is started.
            context?.let {
                it.startRouteIntent(swapStore.latitude, swapStore.longitude)
            }
        }
    }

    override fun showNoConnectionError() {
        val errorText = getString(R.string.network_error_no_internet)
        errorPopupView.show(errorText)
    }

    override fun showServerError() {
        val errorText = getString(R.string.network_error_connection_failed)
        errorPopupView.show(errorText)
    }

    override fun showGeneralError() {
        val errorText = getString(R.string.general_error)
        errorPopupView.show(errorText)
    }

    companion object {
        const val TAG = "RetailStoreInfoFragment"
        private const val ARG_RETAIL_STORE_ID = "arg_retail_store_id"

        @JvmStatic
        fun newInstance(retailStoreId: String): RetailStoreInfoFragment {
            val fragment = RetailStoreInfoFragment()
            val args = Bundle()
            args.putString(ARG_RETAIL_STORE_ID, retailStoreId)
            fragment.arguments = args
            return fragment
        }
    }
}
