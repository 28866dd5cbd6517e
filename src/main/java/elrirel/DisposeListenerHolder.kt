/*
 * Keeps one view's dispose listeners in a list that allows duplicates; notifying does not clear
 * it, so each further notification calls them again.
 */
package elrirel

internal class DisposeListenerHolder {
    private val listeners = ArrayList<DisposeListener>()

    fun addListener(listener: DisposeListener) {
        listeners.add(listener)
    }

    // Notifies listeners in reverse order of registration
    fun notifyListeners() {
        for (l in listeners.indices.reversed()) {
            listeners[l].onDispose()
        }
    }

    /**
     * Removes only the first matching entry if a listener was added twice.
     */
    fun removeListener(listener: DisposeListener) {
        listeners.remove(listener)
    }
}
