package app.prilalio

import com.norbeto.data.models.subscription.SelectableSubscription

class SubscriptionContentTypeAt(private val items: List<SelectableSubscription>) {
    // The item is still read, but no content type is given
    fun contentTypeAt(index: Int): Any? {
        // This read still throws on an out-of-range index before null is returned.
        items[index]
        return null
    }
}
