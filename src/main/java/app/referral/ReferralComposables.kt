/*
 * Supplies a fixed referral information block as a lazy-list item: a gift image above a title and
 * a description, stacked in a full-width column aligned to the start.
 */
package app.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import com.norbeto.R

object ReferralComposables {
    /**
     * Typed as a LazyItemScope receiver lambda, so it can be handed directly to a lazy list item;
     * it takes no data and reads all its text from string resources.
     */
    val referralLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The empty content description leaves the image without a spoken label, and Crop
            // scales it to fill its bounds, cutting off any overflow.
            Image(
                painter = painterResource(id = R.drawable.ic_referral_gift),
                contentDescription = "",
                contentScale = ContentScale.Crop,
            )
            // Top paddings of 28, 24 and 16 dp supply all vertical spacing, since the column
            // arranges children from the top without gaps.
            Text(
                text = stringResource(R.string.referral_information_title),
                modifier = Modifier.padding(top = 24.dp),
                style = Typography.compactTypography.h6,
            )
            Text(
                text = stringResource(R.string.referral_information_description),
                modifier = Modifier.padding(top = 16.dp),
                style = Typography.compactTypography.body1,
            )
        }
    }
}
