/*
 * Stand-in for Google Play services (maps, location, places): the map renderer and the Play services
 * app are not on these machines. Only the members the app calls.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final CharSequence fullText;

    AutocompletePrediction(String placeId, CharSequence fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The style is ignored, so matched text is never marked, unlike Play services.
     */
    public CharSequence getFullText(CharacterStyle matchStyle) {
        return fullText;
    }
}
