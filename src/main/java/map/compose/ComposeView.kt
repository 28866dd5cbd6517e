package map.compose

import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.AbstractComposeView
import com.google.android.gms.maps.MapView

/**
 * Attaches [view] to this map through [attachView], using [parentContext] as its parent
 * composition context, then runs [content] on the [view] if it is given, and finally closes
 * the handle returned by [attachView].
 *
 * @param view the [AbstractComposeView] to attach.
 * @param content optional block run with the same [view] as receiver while it is attached.
 * @param parentContext the composition context the [view] is composed under.
 */
fun MapView.composeInto(
    view: AbstractComposeView,
    content: (AbstractComposeView.() -> Unit)? = null,
    parentContext: CompositionContext,
) {
    // use closes the handle whether content returns or throws, so the view stays attached only
    // while content runs.
    attachView(view, parentContext).use {
        content?.invoke(view)
    }
}

/**
 * Adds the [view] to a host container inside this map, creating the container on first use,
 * and sets [parentContext] as the parent composition context of the [view].
 *
 * @param view the [AbstractComposeView] to attach.
 * @param parentContext the composition context the [view] is composed under.
 * @return a handle whose [ComposeViewDisposable.dispose] removes the [view] from the host
 * container again.
 */
fun MapView.attachView(
    view: AbstractComposeView,
    parentContext: CompositionContext,
): ComposeViewDisposable {
    val wrapperHost = this.findOrCreateHost()
    wrapperHost.addView(view)
    view.setParentCompositionContext(parentContext)
    return object: ComposeViewDisposable {
        override fun dispose() {
            // Only the view is removed; the host container stays in the map for later attachments.
            wrapperHost.removeView(view)
        }

    }
}

/**
 * The host is found by a fixed id, so all views attached to one map share a single container and
 * repeated calls never add a second host.
 */
private fun MapView.findOrCreateHost(): EmptyLayoutView {
    val id = SheetState.hostId
    return findViewById<EmptyLayoutView>(id)
        ?: run {
            val wrapperHost = EmptyLayoutView(context).apply {
                this.id = id
            }
            addView(wrapperHost)
            wrapperHost
        }
}
