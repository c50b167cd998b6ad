/*
 * Spherical geometry and marker helpers for a Google Map, using an Earth radius of 6378100 m.
 * haversineDistance gives great-circle distance, bearing gives the initial heading in radians, and
 * destinationPoint gives the point reached from an origin along a heading. projectAwayFrom
 * combines these to mirror a point through an origin. moveCameraToFitStacks chains them:
 * findSearchPoint picks a point east of the center from the clusters, its mirror lies west, and
 * the camera animates to bounds covering both and the center.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

object MapUtils {
    private const val EARTH_RADIUS_METERS = 6378100
    private val RADIANS_0 = Math.toRadians(0.0)
    private val RADIANS_90 = Math.toRadians(90.0)
    private val RADIANS_180 = Math.toRadians(180.0)
    private val RADIANS_270 = Math.toRadians(270.0)
    private val RADIANS_45 = Math.toRadians(45.0)
    private const val MIN_DISTANCE_FROM_CENTER = 10000.0
    private const val MAX_CLUSTERS_DISTANCE_TO_CHECK = 5

    val diagonalAngle: Double
        get() = RADIANS_45

    /**
     * Draws the drawable stretched over a square bitmap of the given dimension and, when text is
     * non-empty, centres the text on it. In that case the text size and color resource IDs must be
     * real, because the -1 defaults are only skipped when text is empty.
     */
    fun createMarkerBitmap(
            context: Context,
            @DrawableRes markerDrawableResId: Int,
            @DimenRes sizeResId: Int,
            text: String? = null,
            @DimenRes textSizeResId: Int = -1,
            @ColorRes textColorResId: Int = -1,
    ): Bitmap {
        val size = context.resources.getDimensionPixelSize(sizeResId)
        val preMarkerBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val config = preMarkerBitmap.config
        val markerBitmap = if (!TextUtils.isEmpty(text) && config != null)
            preMarkerBitmap.copy(config, true)
        else
            preMarkerBitmap

        val canvas = Canvas(markerBitmap)
        val markerDrawable = context.resources.getDrawable(markerDrawableResId)
        markerDrawable.setBounds(0, 0, markerBitmap.width, markerBitmap.height)
        markerDrawable.draw(canvas)
        if (!TextUtils.isEmpty(text)) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = context.resources.getColor(textColorResId)
            paint.textSize = context.resources.getDimensionPixelSize(textSizeResId).toFloat()
            val bounds = Rect()
            text?.let {
                paint.getTextBounds(it, 0, it.length, bounds)
                // x centres the text width. y is the baseline, so adding the text height centres
                // the glyph box vertically: a 100 px marker with 40x20 bounds gives x 30 and y 60.
                canvas.drawText(
                        text,
                        ((markerBitmap.width - bounds.width()) / 2).toFloat(),
                        ((markerBitmap.height + bounds.height()) / 2).toFloat(),
                        paint
                )
            }
        }
        return markerBitmap
    }

    /**
     * Takes degrees and returns meters; one degree of latitude comes out at about 111318 m.
     */
    fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // math functions are in radians
        val lat1Radians = Math.toRadians(lat1)
        val lon1Radians = Math.toRadians(lon1)
        val lat2Radians = Math.toRadians(lat2)
        val lon2Radians = Math.toRadians(lon2)
        // Apply the Haversine formula to find the distance
        val latHalfDelta = (lat1Radians - lat2Radians) / 2
        val lonHalfDelta = (lon1Radians - lon2Radians) / 2
        val latHalfDeltaSinSquared = Math.sin(latHalfDelta) * Math.sin(latHalfDelta)
        val temp = latHalfDeltaSinSquared +
                Math.cos(lat1Radians) * Math.cos(lat2Radians) * Math.sin(lonHalfDelta) * Math.sin(lonHalfDelta)

        return EARTH_RADIUS_METERS * (2 * Math.atan2(Math.sqrt(temp), Math.sqrt(1 - temp)))
    }

    /**
     * Initial heading from one point to the other in radians. Because it comes from atan2 it lies
     * in [-π, π], with 0 meaning north and π/2 meaning east.
     */
    fun bearing(from: LatLng, to: LatLng): Double {
        val startLatRad = Math.toRadians(from.latitude)
        val startLonRad = Math.toRadians(from.longitude)
        val endLatRad = Math.toRadians(to.latitude)
        val endLonRad = Math.toRadians(to.longitude)

        val dLon: Double = endLonRad - startLonRad
        val y: Double = sin(dLon) * cos(endLatRad)
        val x: Double = cos(startLatRad) * sin(endLatRad) - sin(startLatRad) * cos(endLatRad) * cos(dLon)
        return atan2(y, x)
    }

    fun distance(from: LatLng, to: LatLng): Double {
        return haversineDistance(
            from.latitude,
            from.longitude,
            to.latitude,
            to.longitude
        )
    }

    /**
     * bearing(location, origin) points from location toward origin, so travelling that heading
     * from origin for the same distance continues past it. For example, a point 1 km east of
     * origin maps to roughly 1 km west of it.
     */
    fun projectAwayFrom(location: LatLng, origin: LatLng): LatLng {
        val angle = bearing(location, origin)
        return destinationPoint(origin, distance(location, origin), angle)
    }

    /**
     * Distance is in meters and bearing in radians. The longitude is not normalized here; LatLng
     * wraps it into range.
     */
    fun destinationPoint(origin: LatLng, distance: Double, radianBearing: Double): LatLng {
        val centerLatitudeRadians = Math.toRadians(origin.latitude)
        val centerLongitudeRadians = Math.toRadians(origin.longitude)
        val sinOfTheCenterLatitude = sin(centerLatitudeRadians)
        val distanceDividedByEarthRadius = distance / EARTH_RADIUS_METERS

        val resultLatitude: Double = asin(
            sinOfTheCenterLatitude * cos(distanceDividedByEarthRadius) +
                            cos(centerLatitudeRadians) *
                            sin(distanceDividedByEarthRadius) *
                            cos(radianBearing)
        )
        val resultLongitude: Double = centerLongitudeRadians + atan2(
            sin(radianBearing) * sin(distanceDividedByEarthRadius) * cos(centerLatitudeRadians),
            cos(distanceDividedByEarthRadius) - sinOfTheCenterLatitude * sin(resultLatitude)
        )

        return LatLng(
            Math.toDegrees(resultLatitude),
            Math.toDegrees(resultLongitude)
        )
    }

    /**
     * Scans at most the first five clusters, from the last of them back to the first, taking
     * element 0 of each as its nearest stack, so every checked cluster must be non-empty. The
     * first nearest distance within 10000 wins and is raised to at least 1000, giving a point that
     * far east of the center. For example, nearest distances 300, 4000 and 12000 pick 4000. With
     * no qualifying cluster the point is 10000 east.
     */
    private fun findSearchPoint(centerLocation: LatLng, clusters: List<List<VehicleStackAvailabilityModel>>?): LatLng {
        clusters?.takeIf { it.isNotEmpty() }?.let {
            for (clusterIndex in min(MAX_CLUSTERS_DISTANCE_TO_CHECK, it.size) downTo 1) {
                val nearestStackInCluster = it[clusterIndex - 1][0]
                if (nearestStackInCluster.distance <= MIN_DISTANCE_FROM_CENTER) {
                    return destinationPoint(
                        origin = centerLocation,
                        distance = maxOf(nearestStackInCluster.distance, MIN_DISTANCE_FROM_CENTER / 10),
                        radianBearing = RADIANS_90
                    )
                }
            }
        }

        return destinationPoint(centerLocation, MIN_DISTANCE_FROM_CENTER, RADIANS_90)
    }

    fun toLatLng(location: Location): LatLng = LatLng(
        location.latitude,
        location.longitude
    )

    fun moveCameraToFitStacks(
        googleMap: GoogleMap,
        centerLocation: LatLng,
        clusters: List<List<VehicleStackAvailabilityModel>>?
    ) {
        val searchPoint = findSearchPoint(centerLocation, clusters)

        val searchPoint2 = projectAwayFrom(searchPoint, centerLocation)

        val boundsBuilder = LatLngBounds.Builder()
            .include(searchPoint)
            .include(centerLocation)
            .include(searchPoint2)

        // The padding is in pixels, and newLatLngBounds with padding needs the map to have been
        // laid out already.
        val paddingPx = 50
        val bounds = boundsBuilder.build()
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, paddingPx)
        googleMap.animateCamera(cameraUpdate)
    }
}
