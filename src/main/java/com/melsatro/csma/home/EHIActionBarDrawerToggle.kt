/*
 * Links a DrawerLayout's start drawer to a toolbar navigation button and an animated indicator.
 * Taps on the button, or on the home menu item, open or close the drawer. Drawer listener
 * callbacks move the indicator through setPosition, from 0 when closed to 1 when open. A Delegate
 * decides where the indicator and its content description go: the toolbar delegate writes them to
 * the toolbar, and without a toolbar a no-op delegate is used. If no toggle is passed in, a
 * DrawerXDrawableToggle is built from the delegate's theme context. The constructor does not draw
 * anything, so syncState or refreshIndicator must run to show the current drawer state.
 */
package com.melsatro.csma.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.ViewCompat

@SuppressLint("RestrictedApi")
abstract class EHIActionBarDrawerToggle(
    activity: Activity?,
    toolbar: Toolbar?,
    private val drawerLayout: DrawerLayout?,
    @SuppressLint("RestrictedApi")
    drawerToggle: EHIDrawerToggle?,
    private val openDescRes: Int,
    private val closeDescRes: Int
) : DrawerLayout.DrawerListener {

    /**
     * Applies the indicator and its content description to the host bar.
     */
    interface Delegate {
        fun setActionBarUpIndicator(upDrawable: Drawable?, @StringRes contentDescRes: Int)

        fun getActionBarThemeContext(): Context?

        fun getUpIndicator(): Drawable?

        fun setActionBarDescription(@StringRes contentDescRes: Int)
    }

    interface EHIDrawerToggle  {

        @FloatRange(from = 0.0, to = 1.0)
        fun setPosition(position : Float)
    }

    private var delegate: Delegate?

    private var drawerIndicatorEnabled = true

    private var drawerToggle: EHIDrawerToggle?

    private var indicatorDrawable: Drawable?

    private var navigationClickListener: View.OnClickListener? = null

    private var indicatorOverridden = false

    init {
        if (toolbar != null) {
            delegate =
                ToolbarCompatDelegate(toolbar)
            // drawerIndicatorEnabled is read at tap time. While it is true, a tap toggles the
            // drawer; otherwise the tap goes to navigationClickListener when one is set.
            toolbar.setNavigationOnClickListener { view ->
                if (drawerIndicatorEnabled) {
                    toggle()
                } else { navigationClickListener?.let { navigationClickListener?.onClick(view) } }
            }
        } else {
            delegate = DummyDelegate(activity)
        }
        // This must run after delegate is assigned in both branches. The default toggle takes its
        // theme context from the delegate: the toolbar's context, or the activity when there is no
        // toolbar.
        this.drawerToggle = drawerToggle ?: DrawerXDrawableToggle(activity, delegate?.getActionBarThemeContext())
        indicatorDrawable = themeUpIndicator
    }
    /**
     * Takes drawerLayout before toolbar and passes a null toggle, so the default
     * DrawerXDrawableToggle is built.
     */
    @Suppress("unused")
    constructor(
        activity: Activity?,
        drawerLayout: DrawerLayout?,
        toolbar: Toolbar?,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ) : this(
        activity,
        toolbar,
        drawerLayout,
        null,
        openDrawerContentDescRes,
        closeDrawerContentDescRes
    )

    /**
     * No work is needed here; the position comes from onDrawerSlide, onDrawerOpened and
     * onDrawerClosed.
     */
    override fun onDrawerStateChanged(newState: Int) {

    }
    /**
     * Implementation of [Delegate] for Toolbar.
     */
    private class ToolbarCompatDelegate(private val mToolbar: Toolbar) :
        Delegate {
        override fun getActionBarThemeContext(): Context {
            return mToolbar.context
        }
        override fun getUpIndicator(): Drawable? {

            val typedArray = mToolbar.context.obtainStyledAttributes(
                intArrayOf(android.R.id.home)
            )
            val upDrawable = typedArray.getDrawable(0)
            // The drawable at index 0 is read before recycling, because the typed array must not
            // be used after recycle.
            typedArray.recycle()
            return upDrawable
        }

        override fun setActionBarUpIndicator(upDrawable: Drawable?, @StringRes contentDescRes: Int) {
            mToolbar.navigationIcon = upDrawable
            mToolbar.setNavigationContentDescription(contentDescRes)
        }

        override fun setActionBarDescription(@StringRes contentDescRes: Int) {
            mToolbar.setNavigationContentDescription(contentDescRes)
        }
    }

    /**
     * Used when there is no toolbar. It drops indicator and description updates, reports no up
     * indicator, and only supplies the activity as the theme context.
     */
    internal class DummyDelegate(private val activity: Activity?) : Delegate {

        override fun setActionBarUpIndicator(upDrawable: Drawable?, @StringRes contentDescRes: Int) {}

        override fun setActionBarDescription(@StringRes contentDescRes: Int) {}

        override fun getActionBarThemeContext(): Context? {
            return activity
        }
        override fun getUpIndicator(): Drawable? {
            return null
        }
    }

    internal class DrawerXDrawableToggle(
        private val activity: Activity?,
        context: Context?
    ) : DrawerXDrawable(context), EHIDrawerToggle {

        /**
         * Read on every draw from the activity window's decor view. With no activity, window or
         * decor view it falls back to left-to-right.
         */
        override val isLayoutRtl: Boolean
            get() = activity?.window?.decorView?.let { ViewCompat.getLayoutDirection(it) == View.LAYOUT_DIRECTION_RTL } ?: false

        /**
         * Only the end positions change flipped: 1 sets it true, 0 sets it false, and values in
         * between keep the last setting. So while closing from fully open, flipped stays true
         * until the position reaches 0, and the spin direction depends on where the slide began.
         */
        override fun setPosition(position: Float) {
            if (position == 1f) {
                flipped = true
            } else if (position == 0f) {
                flipped = false
            }
            setProgress(position)
        }
    }

    private val themeUpIndicator: Drawable?
        get() = delegate?.getUpIndicator()

    fun syncState() {
        if (!indicatorOverridden) {
            indicatorDrawable = themeUpIndicator
        }
        refreshIndicator()
    }

    fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home && drawerIndicatorEnabled) {
            toggle()
            return true
        }
        return false
    }

    protected fun onDrawerOpening() {}

    protected fun onDrawerClosing() {}

    private fun setActionBarUpIndicator(upDrawable: Drawable?, @StringRes contentDescRes: Int) {
        delegate?.setActionBarUpIndicator(upDrawable, contentDescRes)
    }

    private fun setActionBarDescription(@StringRes contentDescRes: Int) {
        delegate?.setActionBarDescription(contentDescRes)
    }

    /**
     * Snaps the toggle to 1 if the start drawer is open and to 0 otherwise, including when
     * drawerLayout is null. Then, if the indicator is enabled, it installs the toggle as the icon.
     * The close description is used while the drawer is open, the open description otherwise. A
     * toggle that is not a Drawable yields a null icon.
     */
    fun refreshIndicator() {
        drawerLayout.let {
            if (it != null && it.isDrawerOpen(GravityCompat.START)) {
                (drawerToggle as EHIDrawerToggle?)?.setPosition(1f)
            } else {
                (drawerToggle as EHIDrawerToggle?)?.setPosition(0f)
            }
        }
        if (drawerIndicatorEnabled) {
            setActionBarUpIndicator(
                drawerToggle as? Drawable,
                if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) closeDescRes else openDescRes
            )
        }
    }

    /**
     * isDrawerVisible is true for any partly shown drawer, so a tap in mid-slide closes it. With a
     * null drawerLayout only onDrawerOpening runs.
     */
    private fun toggle() {
        if (drawerLayout != null && drawerLayout.isDrawerVisible(GravityCompat.START)) {
            onDrawerClosing()
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            onDrawerOpening()
            drawerLayout?.openDrawer(GravityCompat.START)

        }
    }

    override fun onDrawerClosed(drawerView: View) {
        (drawerToggle as EHIDrawerToggle?)?.setPosition(0f)
        if (drawerIndicatorEnabled) {
            setActionBarDescription(openDescRes)
        }
    }

    /**
     * Once the drawer is open, the button's description names the action it now performs, which is
     * closing.
     */
    override fun onDrawerOpened(drawerView: View) {
        (drawerToggle as EHIDrawerToggle?)?.setPosition(1f)
        if (drawerIndicatorEnabled) {
            setActionBarDescription(closeDescRes)
        }
    }

    /**
     * slideOffset is clamped to 0..1, so 1.2 becomes 1 and -0.1 becomes 0.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        (drawerToggle as EHIDrawerToggle?)?.setPosition(1f.coerceAtMost(0f.coerceAtLeast(slideOffset)))
    }
}
