// Stand-in for the Places SDK's LocationBias (not served here): an area whose places rank first.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
