/*
 * Renders a scrollable store picker that can end with two extra choice cards: the user's own
 * location and a somewhere-else option. StorePicker draws each store with one of two row
 * composables, chosen by isNewDesign, and reports picks through onStoreSelected and
 * onChooseFieldAppointmentLocation. A local isLocationSelected flag decides which extra card looks
 * selected. Store clicks and the own-location card clear the flag, and the somewhere-else card
 * sets it. CardItem draws both extra cards as a flat bordered button holding an icon, a body and a
 * check mark.
 */
package com.norbeto.presentation.components.lists

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.Typography

/**
 * Every store click and the own-location card report false to onChooseFieldAppointmentLocation,
 * and only the somewhere-else card reports true, so the caller learns about the mode only through
 * these callbacks.
 */
@Composable
fun StorePicker(
  modifier: Modifier = Modifier,
  isNewDesign: Boolean = false,
  storeList: List<Store>,
  selectedStore: Store?,
  onStoreSelected: (storeToSelect: Store) -> Unit,
  showFieldAppointmentButton: Boolean = false,
  isLocationSelectedState: Boolean = false,
  onClickMap: ((lat: Double, long: Double) -> Unit)? = null,
  onChooseFieldAppointmentLocation: (Boolean) -> Unit = {},
) {
  // remember has no key, so isLocationSelectedState is read only on first composition and later
  // changes to that argument are ignored while this composable stays in the tree.
  var isLocationSelected by remember { mutableStateOf(isLocationSelectedState) }

  LazyColumn(
    modifier = modifier.fillMaxSize(),
  ) {
    // The key calls location.id!!, so each store needs a non-null id or this throws, and ids must
    // be unique because LazyColumn rejects duplicate keys.
    itemsIndexed(
      items = storeList,
      key = { _, location ->
        location.id!!
      },
    ) { index, location ->
      when (isNewDesign) {
        // Selection is decided by equals against selectedStore, so a null selectedStore highlights
        // no row.
        true -> StoreVerticalListItemCompact(
          store = location,
          isSelected = location == selectedStore,
          onSelectedItemClick = { storeToSelect ->
            onStoreSelected(storeToSelect)
            isLocationSelected = false
            onChooseFieldAppointmentLocation(false)
          },
          onClickMap = onClickMap,
        )
        false -> {
          StoreVerticalItemCelled(
            modifier = Modifier.padding(top = 8.dp),
            store = location,
            isSelected = location == selectedStore,
            onSelectedItemClick = { storeToSelect ->
              onStoreSelected(storeToSelect)
              isLocationSelected = false
              onChooseFieldAppointmentLocation(false)
            },
            onClickMap = onClickMap,
          )
          // This branch runs only in the older layout: a list of 3 stores adds the spacer after
          // index 2, with 32.dp when the extra cards follow and 80.dp otherwise.
          if (index == storeList.size - 1) {
            // Add spacer after the last item of the list.
            val padding = if (showFieldAppointmentButton) 32.dp else 80.dp
            Spacer(Modifier.padding(top = padding))
          }
        }
      }
    }

    if (showFieldAppointmentButton) {
      // Both extra cards share one lazy item, so they always scroll and compose together after the
      // last store.
      item {
        // This card shows as selected whenever the somewhere-else card is not, even while a listed
        // store is also highlighted. A click sends a freshly built Store() instead of a list
        // entry.
        CardItem(
          isSelected = !isLocationSelected,
          onItemClick = {
            onStoreSelected(Store())
            isLocationSelected = false
            onChooseFieldAppointmentLocation(false)
          },
          iconResId = R.drawable.ic_location,
          body = {
            Column {
              NorbetoText(
                text = stringResource(
                  R.string.your_location,
                ).uppercase(),
                style = Typography.body1,
                color = Palette.blackSecondary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
              )
              NorbetoText(
                text = stringResource(R.string.your_location_desc),
                style = Typography.body1, color = Palette.textPrimary,
              )
            }
          },
        )
        // This is the only path that sets the flag to true, which moves the selection highlight
        // from the card above to this one.
        SomeWhereElseButton(
          isLocationSelectedState = isLocationSelected,
          onClick = {
            isLocationSelected = true
            onChooseFieldAppointmentLocation(true)
          },
        )
      }
    }
  }
}

/**
 * Draws a van-icon card with a title, a second label beside it, and a description, and forwards
 * clicks to onClick unchanged.
 */
@Composable
fun SomeWhereElseButton(
  isLocationSelectedState: Boolean,
  onClick: () -> Unit,
) {
  CardItem(
    iconModifier = Modifier.padding(start = 4.dp),
    isSelected = isLocationSelectedState,
    onItemClick = { onClick() },
    iconResId = R.drawable.ic_van,
    body = {
      Column {
        Row {
          NorbetoText(
            text = stringResource(R.string.at_norbeto),
            style = Typography.body1,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
          )
          NorbetoText(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(R.string.common_new),
            style = Typography.body1,
          )
        }
        NorbetoText(
          text = stringResource(
            R.string.at_norbeto_desc,
          ),
          style = Typography.body1, color = Palette.textPrimary,
        )
      }
    },
  )
}

/**
 * Selection is signalled by the card border colour and by Checkable. The Button and Card take the
 * selected colour, but the inner Row paints white over them.
 */
@Composable
fun CardItem(
  iconModifier: Modifier = Modifier,
  isSelected: Boolean,
  onItemClick: () -> Unit,
  iconResId: Int,
  body: @Composable () -> Unit,
) {
  // A zero elevation and zero content padding let the Card fill the button, and the bottom padding
  // spaces stacked cards 16.dp apart.
  Button(
    onClick = onItemClick,
    modifier = Modifier.padding(bottom = 16.dp),
    elevation = ButtonDefaults.elevation(
      defaultElevation = 0.dp, pressedElevation = 0.dp,
    ),
    shape = RoundedCornerShape(3.dp),
    colors = ButtonDefaults.buttonColors(
      backgroundColor = if (isSelected) Palette.activeStatus else Palette.white,
      contentColor = if (isSelected) Palette.activeStatus else Palette.white,
    ),
    contentPadding = PaddingValues(0.dp),
  ) {
    Card(
      modifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = 64.dp),
      shape = RoundedCornerShape(3.dp),
      backgroundColor = if (isSelected) Palette.activeStatus else Palette.white,
      border = BorderStroke(
        1.dp,
        if (isSelected) Palette.activeStatus else Palette.borderGray,
      ),
    ) {
      // iconModifier is chained onto the whole Row after its padding, so SomeWhereElseButton's
      // 4.dp start padding widens the row's left inset to 20.dp instead of moving only the icon.
      Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
          .background(Palette.white, RoundedCornerShape(3.dp))
          .padding(
            horizontal = 16.dp,
            vertical = 12.dp,
          )
          .then(iconModifier),
      ) {
        Icon(
          painter = painterResource(id = iconResId),
          contentDescription = "",
          modifier = Modifier.padding(end = 16.dp),
        )
        // The weight makes the body take the width left between the icon and the check mark, which
        // keeps Checkable at the end of the row.
        Column(modifier = Modifier.weight(1.0f)) {
          body()
        }
        Checkable(isChecked = isSelected)
      }
    }
  }
}

/**
 * Shows the older layout, because isNewDesign keeps its default, with three stores and both extra
 * cards below them.
 */
@Composable
@Preview
fun PreviewStorePicker() {
  StorePicker(
    storeList = listOf(
      Store(id = "1", address = "Example Street 1", cityName = "Amsterdam"),
      Store(id = "2", address = "Sample Lane 2", cityName = "Amsterdam"),
      Store(id = "3", address = "Test Road 3", cityName = "Amsterdam"),
    ),
    selectedStore = Store(),
    onStoreSelected = {},
    showFieldAppointmentButton = true,
  )
}
