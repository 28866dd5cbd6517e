/*
 * Renders a date heading and a horizontally scrolling row of day buttons, and passes the tapped
 * day's Date to onItemClick. Whether a button looks selected is worked out per item by comparing
 * it with the selectedDate argument through isSameDay. The picker keeps no selection state of its
 * own, so the highlight moves only when the caller recomposes it with a new selectedDate.
 */
package app.components.lists

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyRow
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.config.dayOfMonth
import app.config.dayOfWeekShort
import app.config.dayOfYear
import app.config.formatDate
import app.ui.theme.Colors
import app.ui.theme.Typography
import java.util.Date

/**
 * Matches only on what dayOfYear returns for each date. Nothing else about the two
 * values is compared.
 */
fun DateWithSelection.isSameDay(selectedDate: Date) = this.date.dayOfYear() == selectedDate.dayOfYear()

/**
 * showBorder raises the top padding from 16dp to 24dp and centres the heading. compact decides
 * whether the heading appears and which date label each button shows.
 */
@Composable
fun DayHorizontalPicker(
  showBorder: Boolean = false,
  dateNow: String,
  days: List<DateWithSelection>,
  onItemClick: (Date) -> Unit,
  selectedDate: Date,
  compact: Boolean = true,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = if (showBorder) 24.dp else 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    if (compact) {
      Text(
        text = dateNow,
        modifier = Modifier
          .padding(bottom = 16.dp)
          .align(if (showBorder) Alignment.CenterHorizontally else Alignment.Start),
        style = Typography.expandedTypography.h5,
      )
    }
    // Row height is fixed at 60dp, the height of a selected button, so moving the selection never
    // resizes the row.
    LazyRow(
      modifier = Modifier
        .fillMaxWidth()
        .height(60.dp),
      contentPadding = PaddingValues(0.dp),
      horizontalArrangement = Arrangement.spacedBy(9.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The index is unused. Every item that isSameDay matches to selectedDate is highlighted, so
      // two entries with the same day of year would both show as selected.
      itemsIndexed(days) { _, day ->
        val isSelected = day.isSameDay(selectedDate)
        // Selected buttons are 60dp tall and others 55dp. The inner Surface stays at 55dp, so a
        // selected button shows 5dp of its own background around it.
        val itemHeight = if (isSelected) 60.dp else 55.dp

        // The colour fades rather than switching when selection changes. The same animated value
        // feeds both the Button and the Surface, so they stay matched during the fade.
        val backgroundColor by animateColorAsState(
          targetValue = if (isSelected) Colors.color09 else Colors.color02,
          label = "day slot item selected background color"
        )

        Button(
          onClick = { onItemClick(day.date) },
          modifier = Modifier.fillMaxWidth().requiredHeight(itemHeight),
          elevation = ButtonDefaults.elevation(0.dp, 0.dp),
          shape = RoundedCornerShape(3.dp),
          colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = backgroundColor,
          ),
          contentPadding = PaddingValues(0.dp),
        ) {
          // Unselected days get a thin outline
          val borderStroke: BorderStroke? = if (isSelected) null else BorderStroke(1.dp, color = Colors.color03)
          Surface(
            modifier = Modifier
              .fillMaxWidth()
              .requiredHeight(55.dp),
            shape = RoundedCornerShape(3.dp),
            color = backgroundColor,
            border = borderStroke,
          ) {
            Column(
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.CenterHorizontally,
            ) {
              Text(
                text = day.date.dayOfWeekShort().take(2),
                style = Typography.expandedTypography.button,
              )
              // Compact mode shows only the day of month in the heading's h5 style. Otherwise
              // formatDate receives the pattern "d MMM", and the text uses the button style at
              // normal weight.
              Text(
                text = if (compact) day.date.dayOfMonth() else day.date.formatDate("d MMM"),
                style = if (compact) Typography.expandedTypography.h5 else Typography.expandedTypography.button.copy(fontWeight = FontWeight.Normal)
              )
            }
          }
        }
      }
    }
  }
}
