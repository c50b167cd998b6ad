/*
 * Provides static Dagger setters that fill a GeocoderAutocompleteTaskFragment's
 * geocodeSearchProvider and programManager fields, independently of each other.
 */
package com.melsatro.csma.reservation.location_search;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class GeocoderAutocompleteTaskFragment_MembersInjector implements
    MembersInjector<GeocoderAutocompleteTaskFragment> {

  public static void injectGeocodeSearchProvider(GeocoderAutocompleteTaskFragment instance,
      GeocodeSearchProvider searchProvider) {
    // Assigns the provider as given; the target field must be non-private for this write from
    // another class to compile.
    instance.geocodeSearchProvider = searchProvider;
  }

  public static void injectProgramManager(GeocoderAutocompleteTaskFragment instance,
      ProgramManager programManager) {
    // Separate from the search-provider setter, so the two may be called in either order; a null
    // argument leaves programManager null.
    instance.programManager = programManager;
  }
}
