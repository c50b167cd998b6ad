/*
 * Bitmap helpers: a brightness test for colours, memory-aware decoding from a content Uri, and
 * rotation. getResizedBitmap decodes with decodeScaledBitmap's power-of-two sample size, then
 * scales exactly; rotateBitmap and rotateImage both use the private rotate.
 */
package com.melsatro.csma.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.ByteArrayOutputStream

object ImageUtils {

    /**
     * Light colours need dark system-bar icons; the split is at half of the perceived brightness.
     */
    fun isLightColor(color: Int): Boolean {
        // A weighted sum of the channels: white gives 255 and is light, while pure red gives 0.299
        // × 255 ≈ 76 and is dark.
        val brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        return brightness >= 128
    }

    /**
     * Decodes the image at uri at the smallest power-of-two reduction that still covers width by
     * height; null when the image cannot be read.
     */
    fun decodeScaledBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds only the size is read into bounds; the stream is opened again
        // below because this read consumes it.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // A stream that cannot be opened or decoded leaves the size non-positive.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        var sampleSize = 1
        if (width > 0 && height > 0) {
            // For 4000 × 3000 into 1000 × 750, the halves 2000 × 1500 and 1000 × 750 still cover
            // the target but 500 × 375 does not, so the size is 4. A non-positive target decodes
            // at full size.
            while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2
            }
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /**
     * Decodes the image at uri and scales it down, keeping its proportions, so that neither edge is
     * longer than maxWidth by maxHeight; smaller images are returned at their own size.
     */
    fun getResizedBitmap(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int): Bitmap? {
        val bitmap = decodeScaledBitmap(context, uri, maxWidth, maxHeight) ?: return null
        // The 1 caps the scale so images are never enlarged: 1000 × 750 into 800 × 800 gives
        // min(0.8, 1.07, 1) = 0.8 and an 800 × 600 result.
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height, 1f)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true
        )
    }

    /**
     * Turns the bitmap upright by the orientation that the file at path records in its EXIF data;
     * with no path or no orientation the bitmap is returned as it is.
     */
    fun rotateBitmap(path: String?, bitmap: Bitmap): Bitmap {
        if (path == null) return bitmap
        val orientation = ExifInterface(path).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        // Mirrored orientations fall to 0 and are left unrotated.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        return rotate(bitmap, degrees)
    }

    /**
     * Rotates the JPEG image in bytes by rotationDegrees and returns it again as JPEG bytes.
     */
    fun rotateImage(rotationDegrees: Int, bytes: ByteArray): ByteArray {
        // Only multiples of 360 skip the work; -90 % 360 is -90, so negative angles are still
        // rotated.
        if (rotationDegrees % 360 == 0) return bytes
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return bytes
        val out = ByteArrayOutputStream()
        rotate(bitmap, rotationDegrees).compress(Bitmap.CompressFormat.JPEG, 100, out)
        return out.toByteArray()
    }

    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
