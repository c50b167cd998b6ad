/*
 * Declares storing and reading of the Features object, with null meaning nothing stored.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import com.melsatro.csma.services.data.msi.models.Features

interface FeatureDataStore {

    public fun setFeatures(features: Features?)

    public fun getFeatures(): Features?

}
