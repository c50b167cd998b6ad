/*
 * Keeps at most one promotion, built from a URI's "promo", "cm_mmc" and "mcid" query parameters.
 * It forgets that promotion whenever the reservation event bus reports a created reservation. Only
 * a link with a "promo" parameter replaces the stored value; any other link leaves the earlier
 * promotion in place.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.melsatro.csma.aaa_needs_organized.model.data.Promotion;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEvent;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionTrackerImpl implements PromotionTracker {

    public static final Companion Companion = new Companion(null);

    private static final String PROMO_KEY = "promo";
    private static final String CM_MMC_KEY = "cm_mmc";
    private static final String MCID_KEY = "mcid";

    /**
     * Null until a promotion link is set, and again after a clear.
     */
    private Promotion promotion;

    @SuppressLint("CheckResult")
    public PromotionTrackerImpl(@NotNull ReservationEventBus reservationEventBus) {
        Intrinsics.checkNotNullParameter(reservationEventBus, "reservationEventBus");

        // The returned subscription handle is dropped, so nothing in this class ever unsubscribes.
        // Each instance clears its own promotion on every reservation event.
        reservationEventBus.observeReservationCreation().subscribe(new Consumer<ReservationEvent>() {
            @Override
            public void accept(@NotNull ReservationEvent event) {
                clearPromotion();
            }
        });
    }

    @Override
    public void clearPromotion() {
        promotion = null;
    }

    @Override
    public boolean containsPromotion(@Nullable Uri uri) {
        if (uri == null) {
            return false;
        }

        // getQueryParameter returns null for a missing key. For example "?promo=SPRING" and also
        // "?promo=" (an empty string) count as present, while "?x=1" returns false.
        String str = Uri.decode(uri.getQueryParameter(PROMO_KEY));
        return str != null;
    }

    @Override
    public Promotion getPromotion() {
        return promotion;
    }

    @Override
    public void setPromotion(@NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A link without "promo" neither sets nor clears the stored promotion.
        if (containsPromotion(uri)) {
            String decode = Uri.decode(uri.getQueryParameter(PROMO_KEY));
            Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
            // The "cm_mmc" and "mcid" parameters are not checked by containsPromotion, so a link
            // with "promo" but missing either one keeps null for it in the promotion.
            String decode2 = Uri.decode(uri.getQueryParameter(CM_MMC_KEY));
            String decode3 = Uri.decode(uri.getQueryParameter(MCID_KEY));
            // Replaces any earlier promotion.
            promotion = new Promotion(decode, decode2, decode3);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
