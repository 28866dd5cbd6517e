/*
 * Shows two composables: a centered full-screen message built from an icon, title and subtitle
 * given as resource ids, and a lazy vertical list of time slot buttons. The list keeps no
 * selection state of its own. A click only passes the slot to onTimeSlotClick, so the caller must
 * update selectedTimeslot or the items' selected flags before the highlight moves.
 */
package app.components.lists

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors
import app.ui.theme.Typography
import com.norbeto.data.models.planning_engine.Timeslot

/**
 * The icon, title and subtitle are resource ids that are resolved at composition. Passing any
 * modifier replaces the whole default, so the full-size fill and the 24dp side padding are lost
 * unless the caller adds them again.
 */
@Composable
fun FullScreenView(
  icon: Int,
  title: Int,
  subtitle: Int,
  modifier: Modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 24.dp)
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A null contentDescription makes accessibility services skip the image.
    Image(painter = painterResource(icon), contentDescription = null)
    Text(
      text = stringResource(title),
      modifier = Modifier.padding(top = 24.dp),
      style = Typography.mediumTypography.h6,
      textAlign = TextAlign.Start
    )
    Text(
      text = stringResource(subtitle),
      modifier = Modifier.padding(top = 8.dp),
      style = Typography.mediumTypography.body1,
      textAlign = TextAlign.Center
    )
  }
}

/**
 * spacerHeight, when given, adds empty space after the last slot.
 */
@Composable
fun StoreVerticalPicker(
  modifier: Modifier = Modifier,
  timeSlots: List<AvailableTimeSlotWithSelection>,
  onTimeSlotClick: (Timeslot) -> Unit,
  selectedTimeslot: Timeslot? = null,
  spacerHeight: Dp? = null
) {
  LazyColumn(
    modifier =
      modifier
        .fillMaxWidth()
        .wrapContentHeight()
  ) {
    // LazyColumn needs every key in the list to be unique, so no two items may share a hashCode.
    itemsIndexed(
      timeSlots,
      key = { _: Int, timeSlot: AvailableTimeSlotWithSelection -> timeSlot.hashCode() }
    ) { _, timeSlot ->
      val selected =
        selectedTimeslot?.let { timeSlot.timeSlot == selectedTimeslot } ?: timeSlot.selected
      // When selectedTimeslot is set, it alone decides the highlight: with selectedTimeslot = B,
      // an item A whose own flag is true still shows as unselected. Each item's flag is used only
      // when selectedTimeslot is null. A change in selection fades the background between the two
      // colors instead of switching it at once.
      val color by animateColorAsState(
        if (selected) {
          Colors.color09
        } else {
          Colors.color02
        },
        label = "time slot item selected background color"
      )
      // Zero content padding lets the Surface fill the button, and zero elevation keeps the button
      // flat.
      Button(
        onClick = { onTimeSlotClick(timeSlot.timeSlot) },
        modifier = Modifier.padding(bottom = 16.dp).height(50.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(3.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = color),
        contentPadding = PaddingValues(0.dp)
      ) {
        Surface(
          modifier = Modifier.fillMaxWidth().height(50.dp),
          shape = RoundedCornerShape(3.dp),
          color = color,
          // Only unselected slots get an outline
          border = if (selected) null else BorderStroke(1.dp, Colors.color03)
        ) {
          val formattedTime = timeSlot.timeSlot.toFormattedTimeslot()
          Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
            Text(
              text = formattedTime,
              style = Typography.compactTypography.button
            )
          }
        }
      }
    }
    // The spacer is the final lazy item, so it appears only after scrolling past every slot.
    spacerHeight?.let {
      item { Spacer(modifier = Modifier.height(spacerHeight)) }
    }
  }
}
