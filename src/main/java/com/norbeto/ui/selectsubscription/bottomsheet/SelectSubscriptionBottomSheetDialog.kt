/*
 * Shows a bottom sheet that lists subscription rows followed by an add-subscription row, and
 * reports the user's choice back through the two constructor lambdas. The adapter is created
 * together with the fragment, so setItems fills the same adapter that initRecyclerView attaches
 * once the view exists. A tap on either kind of row goes through the adapter's wrapped callbacks,
 * which log the tap with the tracker, pass it to the caller and then close the sheet.
 */
package com.norbeto.ui.selectsubscription.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norbeto.R
import com.norbeto.databinding.BottomSheetSelectSubscriptionBinding
import com.norbeto.ui.selectsubscription.bottomsheet.adapter.SelectSubscriptionBottomSheetAdapter
import com.norbeto.ui.selectsubscription.bottomsheet.adapter.SelectSubscriptionBottomSheetItem

class SelectSubscriptionBottomSheetDialog(
    private val tracker: SelectSubscriptionBottomSheetTracker,
    private val onSubscriptionClicked: (subscriptionId: String) -> Unit,
    private val onAddSubscriptionClicked: () -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Each wrapper logs first, then forwards, then dismisses. dismissAllowingStateLoss lets the
     * sheet close even when the tap arrives after the host has saved its state.
     */
    val adapter: SelectSubscriptionBottomSheetAdapter = SelectSubscriptionBottomSheetAdapter(
        onSubscriptionClicked = { subscriptionId: String ->
            tracker.trackSubscriptionClicked()
            onSubscriptionClicked.invoke(subscriptionId)
            dismissAllowingStateLoss()
        },
        onAddSubscriptionClicked = {
            tracker.trackAddSubscriptionClicked()
            onAddSubscriptionClicked.invoke()
            dismissAllowingStateLoss()
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_select_subscription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the screen is logged again whenever the view is
        // rebuilt.
        tracker.trackScreen()
        initRecyclerView()
    }

    fun setItems(subscriptions: List<SelectSubscriptionBottomSheetItem>) {
        adapter.submitList(subscriptions)
    }

    private fun initRecyclerView() {
        // The layout is already inflated by onCreateView, so it is bound here rather than inflated
        // a second time.
        val binding = BottomSheetSelectSubscriptionBinding.bind(requireView())
        binding.bottomSheetSelectSubscriptionRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomSheetSelectSubscriptionRecyclerView.adapter = adapter
    }
}
