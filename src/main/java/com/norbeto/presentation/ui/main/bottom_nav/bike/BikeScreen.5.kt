package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norbeto.R
import com.norbeto.presentation.theme.appTypography

// Card with the bike's category, its image with an optional status label, and the bike's details below.
@Composable
fun SubscriptionBikeCard(card: PrilaLioCard, state: ImageLabelState?) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 16.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(start = 25.dp, top = 16.dp, bottom = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = card.assetCategory,
                style = appTypography.h5,
            )
            // The image fills this fixed 206dp width, giving an image area 206dp wide and 143dp
            // tall below 16dp of top padding.
            Box(
                modifier = Modifier.width(206.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Placeholder and error use the same bike drawable, so the slot shows that icon
                // while loading and when the URL fails to load.
                AsyncImage(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(143.dp),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(card.imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.ic_bike),
                    error = painterResource(R.drawable.ic_bike),
                    contentScale = ContentScale.Fit,
                )

                // Bottom-start alignment inside the box makes the label overlap the lower-left
                // corner of the image rather than sit below it.
                val labelModifier = Modifier.align(Alignment.BottomStart)
                val labelPadding = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                // Only CancelledSubscription and MissingPayment put a label over the image; a null
                // state or any other state leaves the image bare.
                when (state) {
                    ImageLabelState.CancelledSubscription -> {
                        ImageLabel(
                            stringResource(state.title),
                            labelModifier,
                            labelPadding,
                            state.color,
                        )
                    }
                    ImageLabelState.MissingPayment -> {
                        ImageLabel(
                            stringResource(state.title),
                            labelModifier,
                            labelPadding,
                            state.color,
                        )
                    }
                    else -> Unit
                }
            }
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
            ) {
                val menu = createRef()
                val labels = createRef()
                DotOptions(
                    modifier = Modifier.constrainAs(menu) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, margin = 16.dp)
                    },
                    selectedIndex = 1
                )
                // Labels are drawn only when noBikeBanner is null; an empty labels list draws
                // nothing beside the menu.
                if (card.noBikeBanner == null) {
                    card.labels.forEachIndexed { i, label ->
                        ImageLabel(
                            stringResource(label.title),
                            Modifier.constrainAs(labels) {
                                // The first label sits to the right of the menu at the top; every
                                // later label goes below the menu at the start margin instead.
                                if (i == 0) {
                                    start.linkTo(menu.end, margin = 24.dp)
                                    top.linkTo(parent.top)
                                } else {
                                    top.linkTo(menu.bottom, margin = 24.dp)
                                    start.linkTo(parent.start, margin = 16.dp)
                                }
                            },
                            Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
                            label.color,
                        )
                    }
                }
            }
        }
    }
}
