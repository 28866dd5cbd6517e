/*
 * Shows stores as a scrolling column of radio rows, with an optional last card for picking no
 * store. CardItem draws a flat button around a bordered surface that holds an icon and
 * caller-supplied content, and SomeWhereElseButton fills it with the dismiss icon and header. The
 * caller owns the chosen store through selectedStore and onStoreSelected. StorePicker keeps only a
 * local expanded flag that drives the dismiss card's highlight. Picking a store sets that flag to
 * false and picking the dismiss card sets it to true, and each change is also sent to
 * onExpandedChange.
 */
package app.components.lists

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store
import app.ui.buttons.RadioButtonItem
import app.ui.theme.Colors
import app.ui.theme.Typography

/**
 * Selectable card whose fill and border depend on selected. The modifier argument is applied only
 * to the icon; the outer button always gets its own 16dp bottom padding.
 */
@Composable
fun CardItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onItemClick: () -> Unit,
    iconRes: Int,
    body: @Composable () -> Unit,
) {
    // Zero elevation and zero content padding let the Surface fill the button with no shadow.
    // Background and content colors both follow the same selected test as the Surface fill.
    Button(
        onClick = onItemClick,
        modifier = Modifier.padding(bottom = 16.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(3.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) Colors.color09 else Colors.color02,
            contentColor = if (selected) Colors.color09 else Colors.color02
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // Height is capped at 64dp. When unselected the border uses color03 against the color02
        // fill. When selected, border and fill are both color09, so the outline blends in.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 64.dp),
            shape = RoundedCornerShape(3.dp),
            color = if (selected) Colors.color09 else Colors.color02,
            border = BorderStroke(
                width = 1.dp,
                color = if (selected) Colors.color09 else Colors.color03
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An unspecified tint keeps the drawable's own colors, and a null description
                // leaves the icon out of accessibility.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = modifier.size(28.dp, 28.dp),
                    tint = Color.Unspecified
                )
                Column(
                    modifier = Modifier.padding(start = 16.dp)
                ) {
                    body()
                }
            }
        }
    }
}

/**
 * Dismiss card. Its click lambda forwards to onClick with no arguments.
 */
@Composable
fun SomeWhereElseButton(
    selected: Boolean,
    onClick: (() -> Unit)
) {
    CardItem(
        modifier = Modifier.padding(start = 4.dp),
        selected = selected,
        onItemClick = { onClick() },
        iconRes = R.drawable.ic_dismiss,
        body = {
            DismissOptionHeader()
        }
    )
}

/**
 * Label of the option that picks no store.
 */
@Composable
private fun DismissOptionHeader() {
    Text(
        text = stringResource(R.string.dismiss_option_header),
        style = Typography.mediumTypography.body1.copy(fontWeight = FontWeight.W600)
    )
}

@Composable
fun StorePicker(
    modifier: Modifier = Modifier,
    storeList: List<Store>,
    selectedStore: Store?,
    onStoreSelected: (Store?) -> Unit,
    showDismiss: Boolean = false,
    expandedInitial: Boolean = false,
    onMapClick: ((Double?, Double?) -> Unit)? = null,
    onExpandedChange: (Boolean) -> Unit = {}
) {

    // Remembered across recompositions, so expandedInitial is read only on first composition and
    // later changes to it are ignored.
    var expanded by remember { mutableStateOf(expandedInitial) }

    LazyColumn(modifier = modifier.fillMaxSize()) {
        // A row counts as selected when its locationId equals that of selectedStore. A null
        // selectedStore therefore selects no row. A click first reports the store, then turns
        // expanded off locally and for the caller.
        itemsIndexed(
            items = storeList,
            key = { _, item: Store -> item.hashCode() },
            contentType = { _, _ -> null }) { _, store ->
            RadioButtonItem(
                modifier = Modifier.padding(bottom = 16.dp),
                selected = selectedStore?.locationId == store.locationId,
                onClick = {
                    onStoreSelected(store)
                    expanded = false
                    onExpandedChange(false)
                }) { color ->
                store.street?.let { street ->
                    Text(
                        text = "$street ${store.houseNumber}",
                        style = Typography.mediumTypography.body1.copy(
                            color = color,
                            fontWeight = FontWeight.W600,
                            lineHeight = 19.sp
                        )
                    )
                    // Both texts sit inside the null check on street, so a store with no street
                    // renders an empty radio row. Tapping this text passes the store's possibly
                    // null coordinates, and nothing happens when onMapClick is null.
                    Text(
                        text = stringResource(R.string.address_view_on_map),
                        modifier = Modifier
                            .padding(top = 7.dp)
                            .clickable { onMapClick?.invoke(store.latitude, store.longitude) },
                        style = Typography.mediumTypography.body1.copy(
                            color = Colors.color05
                        )
                    )
                }
            }
        }
        // The dismiss option is always the last row. Its highlight follows expanded, which picking
        // a store sets back to false.
        if (showDismiss) {
            // The highlight depends only on expanded, not on selectedStore. If the caller clears
            // the selection some other way, this card stays unhighlighted until it is tapped.
            item {
                // Clears the store selection and marks this option as chosen
                SomeWhereElseButton(selected = expanded,
                    onClick = {
                        onStoreSelected(null)
                        expanded = true
                        onExpandedChange(true)
                    })
            }
        }
    }
}
