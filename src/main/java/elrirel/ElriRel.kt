/*
 * Attaches dispose listeners and a boolean flag to views through view tags. getListeners gives
 * each view one DisposeListenerHolder under a fixed tag, creating it on first access, so adding,
 * removing and dispatching all share that holder.
 */
package elrirel

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children

private val listenersTagKey = TagIds.listenerHolderTag
private val booleanTagKey = TagIds.booleanTag

fun View.addDisposeListener(listener: DisposeListener) {
    val holder = getListeners(this)
    holder.addListener(listener)
}

fun View.dispatchDispose() {
    // allViews yields this view and then every descendant, so the whole subtree is notified; views
    // without listeners get an empty holder attached.
    for (view in allViews) {
        val holder = getListeners(view)
        holder.notifyListeners()
    }
}

fun ViewGroup.dispatchDisposeChildren() {
    // Only direct children are notified, not this group or deeper descendants.
    for (view in children) {
        val holder = getListeners(view)
        holder.notifyListeners()
    }
}

private fun getListeners(view: View): DisposeListenerHolder {
    var holder = view.getTag(listenersTagKey) as? DisposeListenerHolder
    if (holder == null) {
        holder = DisposeListenerHolder()
        view.setTag(listenersTagKey, holder)
    }
    return holder
}

fun View.getBooleanTag(): Boolean {
    // A missing or non-Boolean tag reads as false.
    return getTag(booleanTagKey) as? Boolean ?: false
}

fun View.hasFlaggedParent(): Boolean {
    // The walk starts at the parent, so this view's own flag is not checked; parents that are not
    // Views are skipped.
    for (view in ancestors) {
        if (view is View && view.getBooleanTag()) return true
    }
    return false
}

fun View.removeDisposeListener(listener: DisposeListener) {
    val holder = getListeners(this)
    holder.removeListener(listener)
}

fun View.setBooleanTag(value: Boolean) {
    setTag(booleanTagKey, value)
}
