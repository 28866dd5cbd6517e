/*
 * A search field whose typed text is passed to the caller and whose results appear in a popup just
 * below the input. Callers register three callbacks: text changes, search button taps and result
 * taps. Each time they have new results, they call showSearchResults. That method squares the
 * input card's corners while results exist and opens the popup only for a non-empty list. The
 * popup is built on first use, and its item taps go through searchItemClickedListener.
 */
package com.norbeto.ui.widgets.searchview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView
import com.norbeto.R
import com.norbeto.ui.planswap.searchswaplocation.LocationSearchItem
import com.norbeto.presentation.ui.widgets.InputView

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Built on the first showSearchResults call. The item callback reads searchItemClickedListener
     * at tap time, so listeners may be registered in any order.
     */
    private val searchWindowPopup: SearchViewPopupWindow by lazy {
        SearchViewPopupWindow(context) { searchItem ->
            searchItemClickedListener?.let {
                it(searchItem)
            }
        }.apply {
            isOutsideTouchable = true
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(null)
        }
    }

    private var searchButtonClickedListener: (() -> Unit)? = null
    private var searchItemClickedListener: ((LocationSearchItem) -> Unit)? = null

    init {
        inflate(context, R.layout.widget_search_view, this)
        val searchInput = findViewById<InputView>(R.id.widgetSearchInput)

        context.obtainStyledAttributes(attrs, R.styleable.SearchView)
            .apply {
                // header text attribute of the SearchView styleable
                val hint = getText(8)?.toString()
                // getText can return null when the attribute is missing, in which case the header
                // is set to null.
                searchInput.headerText = hint

                val searchImageButton = findViewById<ImageView>(R.id.widgetInputImageButton)
                // The button click reads the listener field when tapped, so registering it after
                // init still works.
                searchImageButton.setOnClickListener {
                    searchButtonClickedListener?.invoke()
                }
                recycle()
            }
    }

    /**
     * The action gets the raw text on each change reported by InputView.onTextChanged.
     */
    fun onTextChangedListener(action: (String) -> Unit) {
        val searchInput = findViewById<InputView>(R.id.widgetSearchInput)
        searchInput.onTextChanged { text ->
            action(text)
        }
    }

    fun onSearchButtonClickedListener(listener: () -> Unit) {
        searchButtonClickedListener = listener
    }

    fun onSearchItemClickedListener(listener: (LocationSearchItem) -> Unit) {
        searchItemClickedListener = listener
    }

    /**
     * The corners are updated and the items replaced for every list, including an empty one.
     * showAsDropDown runs only when there is at least one result.
     */
    fun showSearchResults(searchResults: List<LocationSearchItem>) {
        setCornerRadius(searchResults)

        searchWindowPopup.setItems(searchResults)
        if (searchResults.isEmpty().not()) {
            val searchInput = findViewById<InputView>(R.id.widgetSearchInput)
            searchWindowPopup.showAsDropDown(searchInput)
        }
    }

    /**
     * For example, an empty list gives corner_radius, while a list of two items gives
     * no_corner_radius.
     */
    private fun setCornerRadius(searchResults: List<LocationSearchItem>) {
        findViewById<MaterialCardView>(R.id.widgetInputCard).setRadius(
            when {
                searchResults.isEmpty() -> resources.getDimension(R.dimen.corner_radius)
                else -> resources.getDimension(R.dimen.no_corner_radius)
            }
        )
    }
}
