/*
 * Contract for remembering one promotion taken from a link until it is cleared.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import android.net.Uri;

import com.melsatro.csma.aaa_needs_organized.model.data.Promotion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PromotionTracker {
    void clearPromotion();
    boolean containsPromotion(@Nullable Uri uri);
    Promotion getPromotion();
    void setPromotion(@NotNull Uri uri);
}
