/*
 * A logging facade whose companion object, CompositeTree, is itself a LogTree and forwards each
 * log call, unchanged, to every tree held in the plantedTrees array. Callers write
 * Logger.logDebug(...) and similar directly on the sealed class, because companion members are
 * reachable through the class name. Concrete trees subclass the nested LogTree, and each one
 * carries a per-thread tag that tag() sets before a call is chained.
 */
package app.log

/** Logging facade that forwards each call to every tree in the forest. **/
sealed class Logger {
    // A merged log of trees should simply log on all of the trees
    companion object CompositeTree : LogTree() {

        private val trees = arrayListOf<LogTree>()

        /**
         * Volatile, so a logging thread sees the latest array reference that was assigned; each
         * forEach below reads the reference once and walks that single array.
         */
        @Volatile
        private var plantedTrees = emptyArray<LogTree>()

        override fun logVerbose(message: String?, vararg args: Any?) {
            plantedTrees.forEach {
                it.logVerbose(message, *args)
            }
        }

        override fun logDebug(message: String?, vararg args: Any?) {
            plantedTrees.forEach {
                it.logDebug(message, *args)
            }
        }

        override fun logThrowable(throwable: Throwable?) {
            plantedTrees.forEach {
                it.logThrowable(throwable)
            }
        }

        /**
         * JvmStatic lets Java callers write Logger.logError(...) without going through the
         * companion instance.
         */
        @JvmStatic
        override fun logError(throwable: Throwable?, message: String?, vararg args: Any?) {
            plantedTrees.forEach {
                it.logError(throwable, message, *args)
            }
        }

        override fun logWarning(message: String?, vararg args: Any?) {
            plantedTrees.forEach {
                it.logWarning(message, *args)
            }
        }

        /**
         * An error with only a message, no throwable.
         */
        @JvmStatic
        fun logError(message: String?, vararg args: Any?) {
            // The cast to Throwable? selects the three-argument overload above, so this method
            // does not call itself.
            logError(null as Throwable?, message, *args)
        }

        /**
         * Sets the tag only for the calling thread, because the tag is a ThreadLocal, and returns
         * CompositeTree so a log call can follow, as in tag("Net").logDebug(msg).
         */
        fun tag(tag: String): LogTree {
            plantedTrees.forEach { it.tag.set(tag) }
            return this
        }
    }

    abstract class LogTree {

        /**
         * Holds one value per thread, so tagging on one thread does not change the tag another
         * thread logs with.
         */
        val tag = ThreadLocal<String>()
        abstract fun logVerbose(message: String?, vararg args: Any?)

        abstract fun logDebug(message: String?, vararg args: Any?)

        abstract fun logWarning(message: String?, vararg args: Any?)

        abstract fun logError(throwable: Throwable?, message: String?, vararg args: Any?)

        abstract fun logThrowable(throwable: Throwable?)
    }
}
