/*
 * Decides what the action bar shows when several parts of the screen want to set it. A
 * CarShareNavigationFragment owns one reusable slot, while any other contributor is appended to a
 * queue. Each add, remove or clear calls refreshActionBar, which picks the slot if it is filled,
 * else the queue head, else blanks the bar; applyToActionBar then writes title, subtitle and icon
 * and sets standard navigation mode.
 */
package com.melsatro.csma.home;

import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;

import com.melsatro.csma.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainActionBarCoordinator implements ActionBarCoordinator {
    public final ActionBar actionBar;
    /**
     * A single slot that is overwritten rather than queued; it counts as empty while its
     * contributor is null.
     */
    public final Contribution navigationContribution;
    /**
     * Kept in insertion order and only the first entry is shown; the same contributor can add
     * several entries, and remove drops them all.
     */
    public final List<Contribution> customDialogHandler;

    public MainActionBarCoordinator(ActionBar actionBar) {
        Intrinsics.checkNotNullParameter(actionBar, "actionBar");
        this.actionBar = actionBar;
        this.navigationContribution = new Contribution();
        customDialogHandler = new LinkedList<>();
    }

    @Override
    public void addContribution(Object object, String title, String subtitle) {
        Intrinsics.checkNotNullParameter(object, "contributor");
        Intrinsics.checkNotNullParameter(title, "title");

        // Icon 0 means no icon.
        updateContribution(object, title, subtitle, 0);
    }

    @Override
    public void addLogoContribution(Object object, String title) {
        Intrinsics.checkNotNullParameter(object, "contributor");

        // The given string becomes the subtitle next to the logo, with an empty title. For the
        // navigation fragment the logo is lost, since refreshActionBar uses icon 0 for that slot.
        updateContribution(object, "", title, R.drawable.action_bar_logo);
    }

    @Override
    public void remove(Object object) {
        Intrinsics.checkNotNullParameter(object, "contributor");
        // Any CarShareNavigationFragment empties the slot, even if another instance filled it.
        if (object instanceof CarShareNavigationFragment) {
            navigationContribution.reset();
        } else {
            Iterator<Contribution> customDialogHandlerIterator = customDialogHandler.iterator();
            while (customDialogHandlerIterator.hasNext()) {
                // Matches by identity, not equals.
                if (customDialogHandlerIterator.next().getContributor() == object) {
                    customDialogHandlerIterator.remove();
                }
            }
        }
        refreshActionBar();
    }

    @Override
    public void clear() {
        // Only the queued contributions are dropped: the navigation slot stays set and the action
        // bar is then refreshed.
        customDialogHandler.clear();
        refreshActionBar();
    }

    public final void clearActionBar() {
        // Both texts null hide the title area, and icon 0 removes the icon.
        applyToActionBar(null, null, 0);
    }

    public final void updateContribution(Object object, String title, String subtitle, int icon) {
        if (object instanceof CarShareNavigationFragment) {
            navigationContribution.set(object, title, subtitle, icon);
        } else {
            Contribution contribution = new Contribution(object, title, subtitle, icon);
            customDialogHandler.add(contribution);
        }
        refreshActionBar();
    }

    // The navigation fragment's contribution takes precedence over the first queued one.
    public final void refreshActionBar() {
        String title;
        String subTitle;
        int logoId;
        if (navigationContribution.getContributor() != null) {
            title = navigationContribution.getTitle();
            subTitle = navigationContribution.getSubtitle();
            logoId = 0;
        } else if (!customDialogHandler.isEmpty()) {
            Contribution contribution = customDialogHandler.get(0);
            title = contribution.getTitle();
            subTitle = contribution.getSubtitle();
            // Example: with queue [A "Trips", B "Map"] and an empty slot, "Trips" is shown;
            // removing A makes "Map" appear.
            logoId = contribution.getIcon();
        } else {
            clearActionBar();
            return;
        }
        applyToActionBar(title, subTitle, logoId);
    }

    public final void applyToActionBar(String title, String subtitle, int icon) {
        // Example: title "" with subtitle "Logo" keeps the title area visible; title and subtitle
        // both null or empty hide it.
        boolean includeTitle = !TextUtils.isEmpty(title) || !TextUtils.isEmpty(subtitle);
        actionBar.setDisplayShowTitleEnabled(includeTitle);

        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);

        // Icon 0 stands for no resource, so the icon is removed instead of being looked up.
        if (icon == 0) {
            actionBar.setIcon(null);
        } else {
            actionBar.setIcon(icon);
        }
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    }

    /**
     * Mutable so the navigation slot can be reused through set and reset instead of being
     * replaced.
     */
    public final class Contribution {
        public Object contributor;
        public String title;
        public String subtitle;
        public int icon;

        public Contribution(Object contributor, String title, String subtitle, int icon) {
            this.set(contributor, title, subtitle, icon);
        }

        public Contribution() { }

        public final void set(Object contributor, String title, String subtitle, int icon) {
            this.contributor = contributor;
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
        }

        public final Object getContributor() {
            return contributor;
        }

        public final String getTitle() {
            return title;
        }

        public final String getSubtitle() {
            return subtitle;
        }

        public final int getIcon() {
            return icon;
        }

        /**
         * Nulling the contributor is what makes refreshActionBar treat the slot as empty.
         */
        public final void reset() {
            this.subtitle = null;
            this.title = null;
            this.contributor = null;
            this.icon = 0;
        }
    }
}
