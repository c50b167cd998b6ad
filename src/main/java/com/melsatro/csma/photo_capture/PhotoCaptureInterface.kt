/*
 * Contract a host uses to drive photo capture: choose the lens, take photos, and receive lens
 * availability and snapshot bytes through callbacks.
 */
package com.melsatro.csma.photo_capture

interface PhotoCaptureInterface {
    fun takePhoto()

    fun isFrontFacing(): Boolean

    fun setFrontFacing(frontFacing: Boolean)

    fun setCameraAvailabilityCallback(callback: (frontAvailable: Boolean, backAvailable: Boolean) -> Unit)

    fun hideSnapshot()

    fun setSnapshotCallback(callback: (snapshot: ByteArray) -> Unit)
}
