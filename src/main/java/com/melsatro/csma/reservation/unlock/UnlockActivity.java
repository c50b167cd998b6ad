/*
 * Hosts an unlock fragment inside GenericFragmentActivity, shows an options menu and closes itself
 * when the close item is chosen. Callers get the launching Intent from Companion.createIntent
 * rather than building it themselves.
 */
package com.melsatro.csma.reservation.unlock;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.melsatro.csma.GenericFragmentActivity;
import com.melsatro.csma.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnlockActivity extends GenericFragmentActivity {
    @Override
    public Fragment createFragment() {
        // GenericFragmentActivity calls this to get the fragment it shows; each call returns a new
        // instance.
        return UnlockFragment.Companion.newInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        // Uses the menu_renewal_confirmation resource; returning true makes the menu display.
        menuInflater.inflate(R.menu.menu_renewal_confirmation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only action_close is handled here; any other item goes to the superclass, whose result
        // is returned unchanged.
        if (item.getItemId() == R.id.action_close) {
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public static final UnlockActivity.Companion Companion = new UnlockActivity.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        public final Intent createIntent(Context context) {
            Intent intent = new Intent(context, UnlockActivity.class);
            // setFlags replaces any flags already on the Intent with this single value instead of
            // adding to them.
            intent.setFlags(67108864);
            return intent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
