/*
 * Builds the scrollable content of an appointment summary bottom sheet. It walks a list of
 * AppointmentItem values in order and hands each variant to a private composable. Those helpers
 * emit Text and BulletList nodes straight into the shared parent Column, so their top paddings set
 * the vertical spacing between blocks. Some helpers take string resource ids and others take
 * strings that are already resolved. A confirm button always follows the items, and the only state
 * kept is the scroll position from rememberScrollState.
 */
package app.appointment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.presentation.modalsheetcontent.getAmsterdamStoreName
import app.ui.buttons.BottomButton
import app.ui.theme.body
import app.ui.theme.compact
import app.ui.theme.headline
import app.ui.theme.size10
import app.ui.theme.size12
import app.ui.theme.size2
import app.ui.theme.size32
import app.ui.theme.size42
import app.ui.theme.size5
import app.ui.theme.size52
import app.ui.theme.size82
import com.norbeto.R
import com.norbeto.data.models.formatRemark
import ui.components.BulletList

/**
 * Items are drawn in list order. enableConfirmButton only switches the button between enabled and
 * disabled, and onConfirmAppointment is passed through unchanged as its click handler.
 */
@Composable
fun AppointmentSummaryBottomSheetContent(
    items: List<AppointmentItem>,
    enableConfirmButton: Boolean,
    onConfirmAppointment: () -> Unit
) {
    // Padding is applied after verticalScroll, so it sits inside the scrolling content and scrolls
    // with it. The larger bottom inset keeps space below the button at the end of the scroll.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = size12,
                top = size12,
                end = size12,
                bottom = size32
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list draws nothing here, so the sheet then holds only the confirm button.
        items.forEach { item ->
            when (item) {
                is AppointmentItem.Header -> {
                    Header(text = item.text)
                }

                is AppointmentItem.SubHeader -> {
                    SubHeader(text = item.text)
                }

                is AppointmentItem.StoreAppointmentInfo -> {
                    // Both storeName and city/street are forwarded because the helper builds its
                    // bold title from city and street and shows storeName only in the address
                    // text.
                    InStoreAddressAndDate(
                        storeName = item.storeName,
                        address = item.address,
                        dateAndTime = item.dateAndTime,
                        city = item.city,
                        street = item.street
                    )
                }

                is AppointmentItem.LocationAppointmentInfo -> {
                    OnLocationAddressAndDate(
                        address = item.address,
                        dateAndTime = item.dateAndTime
                    )
                }

                is AppointmentItem.ThingsToBringToAppointment -> {
                    EbikeThingsToBringToAppointment(
                        title = item.text,
                        contentText = item.contentText
                    )
                }

                is AppointmentItem.Remark -> {
                    Remarks(remarks = item.remarks)
                }

                is AppointmentItem.BringToAppointment -> {
                    // The entries of item.items are resource ids. They are resolved here during
                    // composition because stringResource can only be called from a composable,
                    // which turns them into the plain strings BulletList expects.
                    BringToAppointment(text = item.text, items = item.items.map { stringResource(it) })
                }

                is AppointmentItem.MakeSureToBringBackItems -> {
                    // Resolved the same way as BringToAppointment, and it renders with an
                    // identical layout.
                    MakeSureToBringItems(text = item.text, items = item.items.map { stringResource(it) })
                }
            }
        }

        // Placed after the loop, so it always sits below every item no matter which variants are
        // present.
        BottomButton(
            modifier = Modifier.padding(top = size12),
            isEnabled = enableConfirmButton,
            onClick = onConfirmAppointment,
            text = stringResource(R.string.confirm)
        )
    }
}

/**
 * The text parameter is a string resource id, not literal text, and it is resolved with
 * stringResource.
 */
@Composable
private fun Header(
    text: Int
) {
    Text(
        modifier = Modifier.padding(top = size2),
        text = stringResource(text),
        style = compact.headline
    )
}

@Composable
private fun SubHeader(
    text: Int
) {
    Text(
        modifier = Modifier.padding(top = size5),
        text = stringResource(text),
        style = compact.body
    )
}

/**
 * Shows a bold location label, then the address, then the date and time, with the two value lines
 * spaced size52 apart.
 */
@Composable
private fun OnLocationAddressAndDate(
    address: String,
    dateAndTime: String
) {
    Text(
        modifier = Modifier.padding(top = size12),
        text = stringResource(id = R.string.location),
        style = compact.body.copy(fontWeight = FontWeight.Bold)
    )
    Text(
        modifier = Modifier.padding(top = size52),
        text = address,
        style = compact.body
    )
    Text(
        modifier = Modifier.padding(top = size52),
        text = dateAndTime,
        style = compact.body
    )
}

/**
 * remarks may be null, and formatRemark is called on it directly as an extension on the nullable
 * map, with the current Context for resource lookups.
 */
@Composable
private fun Remarks(
    remarks: HashMap<String, List<String>>?
) {
    val formattedRemark = remarks.formatRemark(context = LocalContext.current)

    // A null formatted result skips the whole block, bold label included, so no empty remark
    // heading appears.
    if (formattedRemark != null) {
        Text(
            modifier = Modifier.padding(top = size12),
            text = stringResource(id = R.string.remark),
            style = compact.body.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            modifier = Modifier.padding(top = size52),
            text = formattedRemark,
            style = compact.body
        )
    }
}

@Composable
private fun InStoreAddressAndDate(
    storeName: String?,
    address: String,
    dateAndTime: String,
    city: String?,
    street: String?
) {
    // The bold title comes from getAmsterdamStoreName(city, street) rather than from storeName, so
    // a null city or street is handled inside that function.
    Text(
        modifier = Modifier.padding(top = size12),
        text = getAmsterdamStoreName(city, street),
        style = compact.body.copy(fontWeight = FontWeight.Bold)
    )
    // With storeName "A" and address "B" this shows "A" and "B" on two lines. When storeName is
    // null or empty, it shows only "B".
    Text(
        modifier = Modifier.padding(top = size52),
        text = if (!storeName.isNullOrEmpty()) "$storeName\n$address" else address,
        style = compact.body
    )
    Text(
        modifier = Modifier.padding(top = size52),
        text = dateAndTime,
        style = compact.body
    )
}

/**
 * Both parameters are resource ids: the first becomes the bold title and the second becomes the
 * body text below it.
 */
@Composable
private fun EbikeThingsToBringToAppointment(
    title: Int,
    contentText: Int
) {
    Text(
        modifier = Modifier.padding(top = size12),
        text = stringResource(title),
        style = compact.body.copy(fontWeight = FontWeight.Bold)
    )
    Text(
        modifier = Modifier.padding(top = size52),
        text = stringResource(contentText),
        style = compact.body
    )
}

@Composable
private fun BringToAppointment(text: Int, items: List<String>) {
    Text(
        modifier = Modifier.padding(top = size5),
        text = stringResource(text),
        style = compact.body.copy(fontWeight = FontWeight.Bold)
    )

    // The list is indented by size52 from the start. The bullet icon is a size42 square, offset by
    // size42 from the start and size82 from the top so it lines up with the first text line.
    BulletList(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = size52,
                top = size82,
                end = size10
            ),
        items = items,
        iconModifier = Modifier
            .padding(start = size42, top = size82)
            .width(size42)
            .height(size42)

    )
}

/**
 * Lays out the same as BringToAppointment, so a spacing change meant for both lists has to be made
 * in each function.
 */
@Composable
private fun MakeSureToBringItems(
    text: Int,
    items: List<String>
) {
    Text(
        modifier = Modifier.padding(top = size5),
        text = stringResource(text),
        style = compact.body.copy(fontWeight = FontWeight.Bold)
    )

    BulletList(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = size52,
                top = size82,
                end = size10
            ),
        items = items,
        iconModifier = Modifier
            .padding(start = size42, top = size82)
            .width(size42)
            .height(size42)
    )
}
