/*
 * Renders a rounded, bordered card with an optional leading icon, an optional title, a subtitle
 * with an optional clickable description, and an optional trailing icon. A ConstraintLayout places
 * the text column between the icons and links its edges to whichever icons are present. Card taps
 * go to onIconClick, which also decides whether the trailing icon appears, while onClick is handed
 * to the text component.
 */
package cards

import com.norbeto.R
import app.ui.text.ClickableMultiStyleText
import app.ui.theme.Colors
import app.ui.theme.Typography
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun GeneralMessageCard(
  modifier: Modifier = Modifier,
  @DrawableRes iconRes: Int = 0,
  title: String? = null,
  subTitle: String,
  description: String? = null,
  borderColor: Color,
  backgroundColor: Color = Colors.color02,
  contentColor: Color? = null,
  onIconClick: (() -> Unit)? = null,
  onClick: (() -> Unit)? = null,
) {
  // The leading icon is only shown when an icon resource was given
  val isExpanded by remember(iconRes) { mutableStateOf(iconRes != 0) }

  // The clickable modifier is enabled only when onIconClick is set, so a tap anywhere on the card,
  // not just on the trailing icon, invokes it; when onIconClick is null, the card ignores taps.
  Card(
    shape = RoundedCornerShape(10.dp),
    modifier = modifier.clickable(
      enabled = onIconClick != null,
      onClick = { onIconClick?.invoke() }),
    backgroundColor = backgroundColor,
    border = BorderStroke(1.dp, borderColor)
  ) {
    ConstraintLayout(
      modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()
    ) {
      // All three references are always created, but icon and trailing are bound only when their
      // composables are emitted, and the Column links to them only under those same conditions.
      val (icon, text, trailing) = createRefs()

      // isExpanded is read again from iconRes whenever iconRes changes, so the icon is shown or
      // hidden to match.
      if (isExpanded) {
        Image(
          painter = painterResource(iconRes),
          contentDescription = null,
          modifier = Modifier
            .size(24.dp, 24.dp)
            .constrainAs(icon) {
              start.linkTo(parent.start)
              top.linkTo(parent.top)
            },
          colorFilter = contentColor?.let { ColorFilter.tint(it) }
        )
      }

      Column(
        modifier = Modifier
          .fillMaxWidth()
          .constrainAs(text) {
            top.linkTo(parent.top)
            // fillToConstraints sizes the column to the gap between its start and end anchors, so
            // long text wraps there instead of running under the icons.
            width = Dimension.fillToConstraints
            if (isExpanded) {
              start.linkTo(icon.end, 8.dp)
              // With an icon, linking both top and bottom to the parent centers the column
              // vertically; without one, the column is pinned to the top only.
              bottom.linkTo(parent.bottom)
            } else {
              start.linkTo(parent.start)
            }
            // The 8.dp end margin is kept in both branches, so the text stays 8.dp from the right
            // edge even when there is no trailing icon.
            if (onIconClick != null) {
              end.linkTo(trailing.start, 8.dp)
            } else {
              end.linkTo(parent.end, 8.dp)
            }
          }
      ) {
        title?.let {
          Text(
            text = it,
            modifier = Modifier.padding(bottom = 6.dp),
            style = Typography.mediumTypography.body1.copy(
              fontSize = 16.sp,
            )
          )
        }

        // The subtitle is always shown; description becomes the clickable part with onClick as its
        // handler, and either may be null.
        ClickableMultiStyleText(
          fontSize = 14.sp,
          text = subTitle,
          clickableText = description,
          url = "",
          onClick = onClick
        )
      }

      if (onIconClick!=null) {
        // This icon has no click handler of its own, so taps on it fall through to the card's
        // clickable; linking top and bottom centers it vertically.
        Icon(
          painter = painterResource(R.drawable.ic_error),
          contentDescription = null,
          modifier = Modifier.constrainAs(trailing) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
          }
        )
      }
    }
  }
}
