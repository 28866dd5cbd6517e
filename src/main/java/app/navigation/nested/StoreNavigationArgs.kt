/*
 * Holds one flag, defaulting to true, for showing bottom navigation.
 */
package app.navigation.nested

data class StoreNavigationArgs(val showBottomNavigation: Boolean = true)
