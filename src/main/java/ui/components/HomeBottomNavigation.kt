/*
 * Draws the app's bottom bar with one item for each entry of tabs(), highlighting the item whose
 * route matches the current back stack entry. A tap reports the route to onTabSelected and then
 * navigates to it, popping back to the graph's start destination so tabs replace one another
 * instead of stacking. The selected item swaps its icon resource and shows its label bold at 12
 * sp.
 */
package ui.components

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation.MainNavigationRoute
import app.ui.theme.Typography
import com.norbeto.R

@Composable
fun HomeBottomNavigation(navController: NavController, onTabSelected: (String) -> Unit) {
    // Width in dp, used only for the item weight: a ReferralRoute item gets weight 1.1 below 370
    // and 1 otherwise, the same as every other item.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val tabs = tabs()
    // This is state-backed, so the bar recomposes whenever the destination changes, including on a
    // back press, and the highlight follows it.
    val currentDestination by navController.currentBackStackEntryAsState()
    // This is null before any destination is set, so no route equals it and no item is selected.
    val currentRoute: String? = currentDestination?.destination?.route
    BottomNavigation(backgroundColor = colorResource(id = R.color.white)
    ) {
        tabs.forEach { screen ->
            BottomNavigationItem(selected = currentRoute == screen.route,
                onClick = {
                    navController.navigate(screen.route) {
                        // Runs inside the options builder, which navigate invokes while building
                        // the request, so the callback fires once per tap, even when the tapped
                        // tab is already current.
                        onTabSelected(screen.route)
                        // Clears every destination above the start one, so switching Bike → Store
                        // → Account leaves Bike, Account on the stack rather than all three.
                        popUpTo(
                            navController.graph.findStartDestination().id
                        ) {
                            // The start destination (Bike) stays underneath the chosen tab:
                            // setBikeResult and popUpTo(BikeRoute) look it up by its route.
                            inclusive = false
                        }
                        // Tapping the tab already on top reuses that entry instead of pushing a
                        // duplicate.
                        launchSingleTop = true
                        restoreState = true

                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(
                            if (currentRoute == screen.route)
                                screen.descriptionRes
                            else
                                screen.iconRes
                        ),
                        contentDescription = stringResource(id = screen.titleRes),
                        tint = Color.Unspecified
                    )
                },
                modifier = Modifier
                    .weight(
                        if (screen is MainNavigationRoute.ReferralRoute)
                            if (screenWidth < 370) 1.1f else 1f else 1f
                    ),
                label = {
                    Text(
                        text = stringResource(id = screen.titleRes),
                        style = if (currentRoute == screen.route) Typography.mediumTypography.caption.copy(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                        else Typography.mediumTypography.caption
                    )
                },
                alwaysShowLabel = true
            )
        }
    }
}

/**
 * List order is the left-to-right order of the bar; Store is built fresh on each call, which
 * is why selection compares route strings rather than instances.
 */
private fun tabs() = listOf(
    MainNavigationRoute.BikeRoute,
    MainNavigationRoute.Store(),
    MainNavigationRoute.AccountRoute
)
