// Stand-in for the Places SDK's AutocompletePrediction (not served here): a place that matched the
// query, with the matched parts of its texts, which a given style marks.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.List;

/**
 * Has no getFullText, unlike the Places SDK's prediction.
 */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final List<int[]> primaryMatches;
    private final List<int[]> secondaryMatches;
    private final List<Place.Type> placeTypes;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText,
            List<int[]> primaryMatches, List<int[]> secondaryMatches, List<Place.Type> placeTypes) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryMatches = primaryMatches;
        this.secondaryMatches = secondaryMatches;
        this.placeTypes = placeTypes;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Place.Type> getPlaceTypes() {
        return placeTypes;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, primaryMatches, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, secondaryMatches, matchStyle);
    }

    private static SpannableString styled(String text, List<int[]> matches, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        if (matchStyle != null) {
            for (int[] m : matches) {
                spannable.setSpan(CharacterStyle.wrap(matchStyle), m[0], m[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
