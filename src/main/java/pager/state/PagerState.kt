/*
 * Wraps a LazyListState so it works as a pager. Scroll calls and raw deltas go straight to the
 * list, while the current page is kept in its own Compose state that changes only through
 * moveToPage or snapToMostVisiblePage. Page count and the current page's offset are derived
 * states. They recompute from the list's last layout, so they read as zero before a layout has
 * run. Only the current page survives save and restore.
 */
package pager.state

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import kotlin.math.max
import kotlin.math.min

@Suppress("unused", "FunctionName")
class PagerState(initialPage: Int) : ScrollableState {

    /**
     * The pager is backed by a lazy list state.
     */
    private val scrollableState = LazyListState(firstVisibleItemIndex = initialPage)

    /**
     * The current page is tracked apart from the scroll position. It starts at initialPage and
     * changes only through setCurrentPage.
     */
    private val currentPage: MutableState<Int> = mutableStateOf(initialPage)
    /**
     * Gap in pixels added to each item's size when the page offset is computed; it stays 0 until
     * setPageSpacing is called.
     */
    private val pageSpacing: MutableState<Int> = mutableStateOf(0)

    /**
     * Contains the total number of pages.
     */
    private val pageCount: State<Int> = derivedStateOf {
        // Comes from the last layout pass, so it is 0 before the list has been measured.
        scrollableState.layoutInfo.totalItemsCount
    }

    private val currentPageOffset: State<Float> = derivedStateOf {
        // The offset falls back to 0f whenever the current page is not among the visible items.
        val item = scrollableState.findCurrentPageItem()
        if (item != null) {
            // Negated so that a page partly scrolled past the viewport start gives a positive
            // fraction: item.offset -300 with size 1000 and spacing 0 gives 0.3.
            val offset = (-item.offset).toFloat()
            // Spacing is counted as part of one page step. An offset of 600 on a size of 1000
            // gives 0.6, which is then clamped to 0.5.
            val pageSize = item.size + pageSpacing.value
            // Coerce to the -0.5..0.5 range.
            (offset / pageSize).coerceIn(-0.5f, 0.5f)
        } else {
            0f
        }
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    private val pendingPage: MutableState<Int?> = mutableStateOf(null)
    private val pendingCallback: MutableState<(() -> Unit)?> = mutableStateOf(null)

    /**
     * Delegates to the lazy list, so its mutation priority rules and scroll state apply unchanged.
     */
    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        return scrollableState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    /**
     * Returns null when the current page has been scrolled out of view.
     */
    private fun LazyListState.findCurrentPageItem(): LazyListItemInfo? {
        return layoutInfo.visibleItemsInfo.findLast { item ->
            item.index == getCurrentPage()
        }
    }

    private fun PagerState.getCurrentPageState(): Int = currentPage.value

    fun getCurrentPage(): Int = currentPage.value

    fun getCurrentPageOffset(): Float = currentPageOffset.value

    fun getPageSpacing(): Int = pageSpacing.value

    fun getScrollableState(): LazyListState = scrollableState

    fun findMostVisiblePage(): LazyListItemInfo? {
        val viewportSize = scrollableState.layoutInfo.viewportEndOffset - scrollableState.layoutInfo.viewportStartOffset
        // Scores each visible item by how many pixels it overlaps the viewport. With a viewport of
        // 1000, an item at offset -300 and size 1000 overlaps 700, which beats the next item at
        // offset 700 with 300. It returns null when no items are visible, and on a tie the first
        // item wins.
        val mostVisibleItemInfo = scrollableState.layoutInfo.visibleItemsInfo.maxByOrNull {
            val startOffset = max(it.offset, 0)
            val endOffset = min(it.offset + it.size, viewportSize)
            endOffset - startOffset
        }
        return mostVisibleItemInfo
    }

    fun getPageCount(): Int = pageCount.value

    fun clearPendingPage() {
        pendingPage.setPendingPage(null)
    }

    private fun MutableState<Int?>.setPendingPage(value: Int?) {
        this.value = value
    }

    /**
     * This changes only the page value. The list's scroll position is not moved.
     */
    fun moveToPage(page: Int) {
        if (page != getCurrentPageState()) setCurrentPage(page)
    }

    fun setPendingCallback(value: (() -> Unit)?) {
        this.pendingCallback.value = value
    }

    fun setPageSpacing(value: Int) {
        this.pageSpacing.value = value
    }

    private fun setCurrentPage(value: Int) {
        this@PagerState.currentPage.value = value
    }

    /**
     * Settles the current page on the item with the largest viewport overlap, and does nothing
     * when no items are visible.
     */
    fun snapToMostVisiblePage() {
        val mostVisiblePage = findMostVisiblePage()
        if (mostVisiblePage != null) moveToPage(mostVisiblePage.index)
    }

    override fun toString(): String {
        return "PagerState(pageCount=${getPageCount()}, currentPage=${getCurrentPage()}, currentPageOffset=${getCurrentPageOffset()})"
    }

    companion object {
        fun getSaver(): Saver<PagerState, out Any> {
            return saver
        }

        /**
         * Only the current page is saved, so page spacing and pending values are lost. The
         * restored list opens with that page as its first visible item.
         */
        private val saver: Saver<PagerState, out Any> = listSaver(
            save = {
                listOf(
                    it.getCurrentPage()
                )
            },
            restore = {
                PagerState(
                    initialPage = it[0]
                )
            }
        )
    }
}
