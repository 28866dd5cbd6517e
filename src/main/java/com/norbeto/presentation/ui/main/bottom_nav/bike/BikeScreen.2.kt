package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.components.appBarHeight
import com.norbeto.presentation.components.topAppBar.TopAppBarWithLogo
import com.norbeto.presentation.theme.appTypography

// First-delivery subscription screen: a top app bar with logo, a greeting
// line, the first-delivery card content, and a confetti image.
@Composable
fun FirstDeliverySubscription(
  card: FirstDeliveryBikeCard?,
  userFirstName: String?,
  hasMultipleSubscriptions: Boolean = false,
  selectedBikeImage: String?,
  onBikeImageClicked: () -> Unit,
  onCallNorbetoClick: () -> Unit,
  onAppointmentClicked: (appointment: BookedSwapBlock) -> Unit
) {
  Box(
    modifier = Modifier
      .fillMaxSize()
  ) {
    // zIndex(1f) keeps this column above the confetti image, which would otherwise draw on top
    // because it is the Box's later child.
    Column(
      modifier = Modifier
        .zIndex(1f)
        .fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The bike picker is shown only when the user has more than one subscription.
      TopAppBarWithLogo(
        modifier = Modifier
          .fillMaxWidth()
          .height(appBarHeight)
          .padding(start = 20.dp, top = 16.dp, end = 20.dp),
        backgroundColor = Color.Transparent,
        resourceId = R.drawable.ic_norbeto_logo,
        hasMultipleSubscriptions = hasMultipleSubscriptions,
        selectedBikeImage = selectedBikeImage,
        onBikeImageClicked = onBikeImageClicked
      )
      Text(
        modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
        text = stringResource(
          id = R.string.greetings_label,
          userFirstName ?: ""
        ),
        style = appTypography.h4
      )
      // Only an explicitly unscheduled first delivery shows the no-appointment UI;
      // a missing card or unknown state falls through to the appointment content
      if (card?.firstDeliveryAppointmentScheduled == false) {
        // The card is non-null here, since the condition only holds when it exists.
        FirstDeliveryWithoutAppointmentContent(
          card = card,
          onCallNorbetoClick = { onCallNorbetoClick() }
        )
      } else {
        // The card may be null here and is passed on unchanged.
        FirstDeliveryWithAppointmentContent(
          card = card,
          onAppointmentClicked = onAppointmentClicked
        )
      }
    }
    // Confetti is pinned to the top-right corner behind the content and cropped rather than scaled
    // to fit.
    Image(
      painter = painterResource(id = R.drawable.ic_confetti_188),
      contentDescription = "",
      modifier = Modifier
        .align(Alignment.TopEnd),
      contentScale = ContentScale.Crop
    )
  }
}
