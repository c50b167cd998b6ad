/*
 * Screen operations for ending a reservation. EndReservationFragment implements them and passes
 * itself to the presenter it creates.
 */
package com.melsatro.csma.reservation.endreservation;

public interface EndReservationContract$EndReservationView {
    void showDamageEmail(String damageEmail);

    void showDamagePhone(String damagePhone, String isoCountryCode);

    void showVehicleLocking();

    void closeScreen();

    void showProgress();

    void hideProgress();

    void showError(String message);
}
