/*
 * Decides what the app's ActionBar shows from a set of contributions. A CarShareNavigationFragment
 * owns one dedicated slot that, while set, overrides everything else; other contributors are
 * appended to a list, and the oldest remaining entry wins. Every add, remove and clear recomputes
 * the bar through refreshActionBar, which falls back to an empty bar with no icon when nothing is
 * contributed.
 */
package com.melsatro.csma.home

import android.text.TextUtils
import androidx.appcompat.app.ActionBar
import com.melsatro.csma.R
import java.util.LinkedList

class ActionBarCoordinatorImpl(private val actionBar: ActionBar) :
    ActionBarCoordinator {
    /**
     * Reused slot, set in place and emptied but never replaced; a null contributor means no
     * navigation contribution.
     */
    private val navigationContribution: com.melsatro.csma.home.ActionBarCoordinatorImpl.Contribution
    private val contributions: MutableList<Contribution>

    /**
     * Matching is by identity, so all list entries from this contributor go, including duplicates
     * from repeated adds.
     */
    override fun remove(contributor: Any) {
        if (contributor is CarShareNavigationFragment) {
            navigationContribution.clear()
        } else {
            val iterator = contributions.iterator()
            while (iterator.hasNext()) {
                val contribution = iterator.next()
                if (contribution.contributor === contributor) {
                    iterator.remove()
                }
            }
        }
        refreshActionBar()
    }

    /**
     * Refreshes, so the bar stops showing the dropped contributions at once.
     */
    override fun clear() {
        // Only the list is emptied; a navigation contribution survives and keeps showing.
        contributions.clear()
        refreshActionBar()
    }

    override fun addContribution(contributor: Any, title: String, subtitle: String?) {
        addContributionInternal(contributor, title, subtitle, 0)
    }

    override fun addLogoContribution(contributor: Any, subtitle: String?) {
        // Has an empty title, so the title area shows only if the subtitle has text.
        addContributionInternal(contributor, "", subtitle, R.drawable.action_bar_logo)
    }

    private fun resetActionBar() {
        applyActionBar(null, null, 0)
    }

    private fun addContributionInternal(contributor: Any, title: String?, subtitle: String?, iconRes: Int) {
        if (contributor is CarShareNavigationFragment) {
            // A repeated add from the navigation fragment overwrites the slot instead of stacking
            // entries.
            navigationContribution[contributor, title, subtitle] = iconRes
        } else {
            val contribution = Contribution(contributor, title, subtitle, iconRes)
            contributions.add(contribution)
        }
        refreshActionBar()
    }

    private fun refreshActionBar() {
        if (navigationContribution.contributor != null) {
            // The icon is forced to 0 here, so a navigation logo contribution shows no icon.
            applyActionBar(navigationContribution.title, navigationContribution.subtitle, 0)
        } else if (contributions.isNotEmpty()) {
            // The oldest entry still present wins; a later contributor shows only after earlier
            // ones are removed.
            val contribution = contributions[0]
            applyActionBar(contribution.title, contribution.subtitle, contribution.iconRes)
        } else {
            resetActionBar()
        }
    }

    private fun applyActionBar(title: String?, subtitle: String?, iconRes: Int) {
        // For example, a logo contribution with a null subtitle hides the title area but still
        // sets the icon.
        val showActionBar = !TextUtils.isEmpty(title) || !TextUtils.isEmpty(subtitle)
        actionBar.setDisplayShowTitleEnabled(showActionBar)
        actionBar.setTitle(title)
        actionBar.setSubtitle(subtitle)
        if (iconRes == 0) {
            actionBar.setIcon(null)
        } else {
            actionBar.setIcon(iconRes)
        }
        // Standard navigation mode is reapplied on every refresh.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD)
    }

    inner class Contribution {
        var contributor: Any? = null
        var title: String? = null
        var subtitle: String? = null
        var iconRes = 0

        constructor()
        constructor(
            contributor: Any?,
            title: String?,
            subtitle: String?,
            iconRes: Int
        ) {
            set(contributor, title, subtitle, iconRes)
        }

        operator fun set(
            contributor: Any?,
            title: String?,
            subtitle: String?,
            iconRes: Int
        ) {
            this.contributor = contributor
            this.title = title
            this.subtitle = subtitle
            this.iconRes = iconRes
        }

        fun clear() {
            subtitle = null
            title = null
            contributor = null
            iconRes = 0
        }
    }

    /**
     * Runs after the constructor parameter is stored and before any method can use the two fields.
     */
    init {
        navigationContribution = Contribution()
        contributions = LinkedList()
    }
}
