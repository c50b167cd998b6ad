/*
 * Base fragment that keeps a list of network callbacks and cancels them all when it detaches. The
 * list exists only from onCreate on, so addCallback called before that is ignored. A callback
 * already in the list is not added again, and removeCallback drops the given callback if it is
 * present.
 */
package com.melsatro.csma

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback

abstract class VisualFragment : Fragment() {

    /**
     * Null until onCreate runs. The null-safe calls below turn every operation into a no-op before
     * then.
     */
    private var callbacks: MutableList<EcsNetworkCallback<*>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbacks = mutableListOf()
    }

    /**
     * Cancelling on detach keeps pending responses from being handled after the fragment is
     * detached. The list is emptied but kept, so it stays usable afterwards.
     */
    override fun onDetach() {
        super.onDetach()
        callbacks?.let { items ->
            items.forEach { c -> c.cancel() }
            items.clear()
        }
    }

    fun addCallback(callback: EcsNetworkCallback<*>) {
        callbacks?.let {
            // The contains check keeps one entry per callback, so each is cancelled only once on
            // detach.
            if (!it.contains(callback)) {
                callbacks?.add(callback)
            }
        }
    }

    /**
     * Accepts null, which is just passed to remove.
     */
    fun removeCallback(callback: EcsNetworkCallback<*>?) {
        callbacks?.remove(callback)
    }
}
