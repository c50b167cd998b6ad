/*
 * Fans each log call out to Android's log and the registered trees, formatting the message once so
 * both receive the same text.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's logging facade: every message goes to Android's log under one tag, and to each
 * [Tree] added with [addLogger] that takes its priority. A message with arguments is a format
 * string.
 */
object AppLogger {

    private const val TAG = "CSMA"

    /** A destination for log messages beside Android's log. */
    abstract class Tree {
        /**
         * Trees take every priority unless they override this.
         */
        open fun isLoggable(priority: Int): Boolean = true

        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    /**
     * Copy-on-write, so a tree added on one thread never disturbs a loop that is logging on
     * another.
     */
    private val trees = CopyOnWriteArrayList<Tree>()

    @JvmStatic
    fun addLogger(tree: Tree) {
        trees.add(tree)
    }

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = log(Log.DEBUG, null, message, args)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = log(Log.INFO, null, message, args)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = log(Log.WARN, null, message, args)

    @JvmStatic
    fun w(throwable: Throwable?, message: String?, vararg args: Any?) = log(Log.WARN, throwable, message, args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = log(Log.ERROR, null, message, args)

    @JvmStatic
    fun e(throwable: Throwable?) = log(Log.ERROR, throwable, throwable?.message, emptyArray())

    @JvmStatic
    fun e(throwable: Throwable?, message: String?, vararg args: Any?) = log(Log.ERROR, throwable, message, args)

    private fun log(priority: Int, throwable: Throwable?, message: String?, args: Array<out Any?>) {
        // Formatting runs only when there are arguments, so e("100%") prints as is, while e("%d
        // left", 3) gives "3 left"; a null message becomes "".
        val text = (if (args.isEmpty() || message == null) message else message.format(*args)) ?: ""
        // The stack trace goes only into Android's log text; trees receive the throwable on its
        // own.
        Log.println(priority, TAG, if (throwable == null) text else text + '\n' + Log.getStackTraceString(throwable))
        for (tree in trees) {
            if (tree.isLoggable(priority)) tree.log(priority, TAG, text, throwable)
        }
    }
}
