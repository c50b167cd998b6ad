package com.melsatro.csma.fuelreceipt

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import androidx.core.view.ViewCompat

/**
 * Moves an anchored view up out of the way of overlapping snackbars and back down when they are
 * removed.
 */
class SnackbarResponsiveBehavior : CoordinatorLayout.Behavior<View> {

    constructor() : super()
    /**
     * Needed so the behavior can be declared from layout XML; the attributes are ignored.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super()

    /**
     * Gets the translation for the fab based on the snackbar's position
     * @param parent the parent view
     * @param fab the fab
     * @return the translation to be used for the fab
     */
    private fun getSnackbarTranslation(parent: CoordinatorLayout, fab: View): Float {

        // the smallest offset among the overlapping snackbars, or 0 if there are none
        return parent.getDependencies(fab).filter { view: View ->
            view is Snackbar.SnackbarLayout && parent.doViewsOverlap(fab, view)
        }.minOfOrNull { snackbarLayout: View ->
            ViewCompat.getTranslationY(snackbarLayout) - snackbarLayout.height
        } ?: 0f
    }

    /**
     * The snackbar argument is unused; every overlapping dependency is re-measured each time.
     */
    private fun updateTranslation(parent: CoordinatorLayout, fab: View, snackbar: View) {
        fab.translationY = getSnackbarTranslation(parent, fab)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    /**
     * Returning true tells the parent the child's position changed.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency is Snackbar.SnackbarLayout) {
            updateTranslation(parent, child, dependency)
            return true
        }
        return false
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        if (dependency is Snackbar.SnackbarLayout) {
            // Resets fully even if other snackbars remain, since the last one removed leaves
            // nothing overlapping.
            child.translationY = 0f
        }
    }


}
