package com.norbeto.presentation.ui.main.bottom_nav.account

/**
 * A `key` lambda for a `LazyColumn` that provides a stable, unique identifier for each item in the list.
 * This helps Compose's performance and state management by allowing it to reuse composables for items that have not changed.
 * It delegates the key generation to a higher-order function, making it configurable.
 *
 * @param key A function that takes the item's index and the item itself, returning a unique key.
 * @param items The list of data items.
 */
fun <T> AccountListKey(key: (Int, T) -> Any, items: List<T>): (Int) -> Any = { index ->
    key(index, items[index])
}
