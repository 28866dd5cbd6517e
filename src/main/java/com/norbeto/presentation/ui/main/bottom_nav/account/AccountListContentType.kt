package com.norbeto.presentation.ui.main.bottom_nav.account

/**
 * Provides a `content type` for each item in a `LazyColumn` to optimize performance.
 * Content type allows Compose to efficiently reuse composables with the same type.
 * This implementation returns `null`, indicating that for this specific list,
 * all items can be treated as the same type for reusability purposes.
 *
 * @param items The list of items.
 * @return A content type for the item at the given index. `null` in this case.
 */
fun AccountListContentType(items: List<*>): (Int) -> Any? = { index ->
    items[index]
    null
}
