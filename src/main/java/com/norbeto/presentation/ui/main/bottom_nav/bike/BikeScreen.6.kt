package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norbeto.R
import com.norbeto.data.models.subscription.SelectableSubscription
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography

/**
 * Lists subscriptions as compact rows; the row's callback receives a String to identify the chosen
 * bike.
 */
@Composable
fun BikeSubscriptionsBottomSheet(
    selectSubscriptionItemList: List<SelectableSubscription>,
    updateLabelStatus: (SelectableSubscription) -> ImageLabelState?,
    onBikeSelected: (String) -> Unit
) {
    LazyColumn(modifier = Modifier.padding(top = 24.dp)) {
        itemsIndexed(
            items = selectSubscriptionItemList,
            key = { index, item -> item.id + index.hashCode() }
        ) { _, item ->
            val labelState = updateLabelStatus(item)
            SubscriptionItemMinimizedMode(
                selectableSubscription = item,
                imageLabelState = labelState,
                onItemSelected = onBikeSelected
            )
        }
    }
}

@Composable
fun BadgeBox(
    modifier: Modifier = Modifier,
    subscription: SelectableSubscription,
    state: ImageLabelState? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Placeholder and error use the same drawable, so a slow, missing or failing image URL
        // still shows a generic bike.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(subscription.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(69.dp)
                .height(49.dp),
            placeholder = painterResource(R.drawable.ic_bike_normal),
            error = painterResource(id = R.drawable.ic_bike_normal),
        )

        // Status label overlaid at the bottom of the bike image
        state?.let {
            ImageLabel(
                text = stringResource(state.title),
                modifier = Modifier
                    .size(65.dp, 15.dp)
                    .align(Alignment.BottomCenter),
                color = state.color,
                textStyle = appTypography.body2.copy(
                    color = Palette.white,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = 12.sp,
                )
            )
        }
    }
}
