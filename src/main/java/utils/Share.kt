package utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.norbeto.data.broadcastreceivers.ChooserSelectionReceiver

/**
 * Opens the share chooser with [text]. The app the member picks is reported to
 * ChooserSelectionReceiver, which sets the "you rock" dialog to show.
 */
fun Context.share(text: String) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    val selection = PendingIntent.getBroadcast(
        this,
        0,
        Intent(this, ChooserSelectionReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
    )
    startActivity(Intent.createChooser(sendIntent, null, selection.intentSender))
}
