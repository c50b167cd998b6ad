/*
 * A host activity for the end-reservation screen. createIntent puts a ReservationModel into the
 * intent extras under RESERVATION_KEY. createFragment reads it back and passes it to
 * EndReservationFragment.newInstance. The activity also inflates an options menu whose close item
 * finishes it.
 */
package com.melsatro.csma.reservation.endreservation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.melsatro.csma.GenericFragmentActivity;
import com.melsatro.csma.R;
import com.melsatro.csma.services.data.msi.models.ReservationModel;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EndReservationActivity extends GenericFragmentActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * The key is the class name with "_RES" appended, giving
     * "com.melsatro.csma.reservation.endreservation.EndReservationActivity_RES". createIntent and
     * createFragment must use this same key.
     */
    public static final String RESERVATION_KEY = EndReservationActivity.class.getName() + "_RES";

    public static final String getReservationKey() {
        return RESERVATION_KEY;
    }

    /**
     * The activity needs a reservation in its extras. Without extras, or without that key,
     * requireNonNull throws a NullPointerException, so the screen cannot open with no reservation.
     */
    @Override
    public Fragment createFragment() {
        ReservationModel reservation = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            reservation = extras.getParcelable(RESERVATION_KEY);
        }
        Objects.requireNonNull(reservation);

        return EndReservationFragment.Companion.newInstance(reservation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The close handling below depends on this menu resource containing an item with id
        // action_close.
        menuInflater.inflate(R.menu.menu_renewal_confirmation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the close item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Start the activity with this intent so the extra is stored under the key that
         * createFragment expects.
         */
        public final Intent createIntent(ReservationModel reservation, Context context) {
            Bundle extras = new Bundle();
            extras.putParcelable(EndReservationActivity.getReservationKey(), reservation);
            Intent intent = new Intent(context, EndReservationActivity.class);
            intent.putExtras(extras);
            return intent;
        }
    }
}
