/*
 * Runs receipt-image preparation off the main thread and reports the outcome to a registered
 * listener. startImageProcessing builds an ImageProcessor, an AsyncTask whose background step
 * first copies a content-scheme image into the destination file and repoints the receipt's
 * imageUri at it, then optionally resizes, rotates and re-encodes that image in place. The Boolean
 * result reaches onPostExecute on the main thread, which calls notifySuccess or notifyFailure. The
 * listener is shared state: setListener installs it, onDetach clears it, and a result that arrives
 * while it is null is dropped.
 */
package com.melsatro.csma.fuelreceipt

import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import androidx.fragment.app.Fragment
import com.melsatro.csma.services.receipts.model.FuelReceiptModel
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.ImageUtils
import unnamed.AppLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageProcessorTaskFragment : Fragment() {

    interface ProcessCompleteListener {
        fun onSuccess(receipt: FuelReceiptModel)
        fun onFailure()
    }

    /**
     * Nullable so a detached fragment never calls into its old host; both notify helpers check it
     * before calling.
     */
    private var listener: ProcessCompleteListener? = null

    private fun notifyFailure() {
        if (listener != null) {
            listener!!.onFailure()
        }
    }

    private fun notifySuccess(receipt: FuelReceiptModel) {
        if (listener != null) {
            listener!!.onSuccess(receipt)
        }
    }

    /**
     * Each call starts a new task, and each task notifies the same listener on its own.
     * destination gets bytes only when imageUri has a content scheme.
     */
    fun startImageProcessing(
        receipt: FuelReceiptModel,
        destination: File?,
        shouldCompress: Boolean
    ) {
        val processor = ImageProcessor(receipt, destination)

        // outputs will be forwarded to the onPostExecute method which notifies the listener when done processing.
        processor.execute(shouldCompress)
    }

    fun setListener(listener: ProcessCompleteListener?) {
        this.listener = listener
    }

    override fun onDetach() {
        super.onDetach()
        // A task that finishes after detach therefore completes silently instead of reaching the
        // old host.
        listener = null
    }

    inner class ImageProcessor(
        private val receipt: FuelReceiptModel,
        private val file: File?
    ) : AsyncTask<Boolean?, Void?, Boolean>() {
        override fun doInBackground(vararg shouldCompress: Boolean?): Boolean {
            // Only the first vararg is read; a null entry counts as no resize, because the result
            // is compared against true.
            val resize = shouldCompress[0]
            try {
                // Safe calls make a missing URI or scheme count as not content, so a "content"
                // scheme copies and a "file" scheme does not.
                val isContentUri = receipt.imageUri?.scheme?.startsWith("content") == true

                // if this is a content-uri, copy it to the destination file.
                if (isContentUri) {
                    copyContentToFile()
                }
            } catch (ex: NullPointerException) {
                AppLogger.e(ex)
                return false
            } catch (ex: IOException) {
                AppLogger.e(ex)
                return false
            }
            return if (resize == true) resizeAndCompress() else true
        }

        private fun resizeAndCompress(): Boolean {
            // The activity is the context for decoding, so a detached fragment yields failure
            // instead of an exception.
            val activity = activity ?: return false
            val imageUri = receipt.imageUri ?: return false
            // Decodes the image bounded by MAX_EDGE (1024) on each side; a null bitmap fails the
            // task.
            val resizedBitmap = ImageUtils.getResizedBitmap(activity, imageUri, MAX_EDGE,
                MAX_EDGE) ?: return false
            try {
                // After copyContentToFile this path is the destination file, so rotateBitmap reads
                // the same file that is overwritten just below.
                val rotatedBitmap = ImageUtils.rotateBitmap(
                    receipt.imageUri?.path, resizedBitmap
                )

                // save results as JPG. TODO: is jpg ideal here?
                val out = FileOutputStream(
                    receipt.imageUri?.path
                )
                // Overwrites the source file at quality 80, replacing the original bytes with the
                // resized copy.
                rotatedBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    COMPRESSION_QUALITY, out
                )
                out.close()
            } catch (ex: IOException) {
                AppLogger.e(ex)
                return false
            }
            return true
        }

        /**
         * Opens the destination before the source, copies only when the resolver returns a stream,
         * and then always points imageUri at the destination file, even if no bytes were copied.
         */
        private fun copyContentToFile() {
            val activity = activity
            val contentResolver = activity?.contentResolver
            val outputStream = FileOutputStream(file)
            val inputStream = if (receipt.imageUri == null || contentResolver == null) null else contentResolver.openInputStream(
                receipt.imageUri!!
            )
            if (inputStream != null) AppUtils.copyStream(inputStream, outputStream)
            receipt.imageUri = Uri.fromFile(
                file
            )
        }

        /**
         * Runs on the main thread, so listener callbacks may touch UI.
         */
        override fun onPostExecute(success: Boolean) {
            super.onPostExecute(success)
            if (success) {
                notifySuccess(receipt)
            } else {
                notifyFailure()
            }
        }
    }

    companion object {
        // scale photo to 1024 x 1024
        const val MAX_EDGE = 1024

        // save photo as 80% quality
        const val COMPRESSION_QUALITY = 80
    }
}
