/*
 * Loads images from local URIs into ImageViews on AsyncTask background threads, decoding each
 * bitmap scaled to the view's size and, when enabled, keeping decoded bitmaps in an LRU memory
 * cache keyed by the URI string. loadImage tracks one task per view in pendingTasks and cancels
 * the earlier one, so only the latest request for a view reaches it. onPostExecute then sets the
 * bitmap and drops that view's entry.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.AsyncTask
import android.util.LruCache
import android.view.WindowManager
import android.widget.ImageView
import com.melsatro.csma.utils.ImageUtils

class LocalURIImageLoader(
    private val context: Context,
    useMemoryCache: Boolean
) {
    /**
     * The cache is sized in bytes through byteCount, measured against maxCacheSize. It is null
     * when caching is off, so every load decodes again.
     */
    private val memoryCache: LruCache<String, Bitmap>? = if (useMemoryCache) {
        object : LruCache<String, Bitmap>(maxCacheSize) {
            override fun sizeOf(key: String?, value: Bitmap): Int {
                return value.byteCount
            }
        }
    } else null

    private val pendingTasks = mutableMapOf<ImageView, ImageLoaderTask>()

    fun loadImage(view: ImageView, uri: Uri) {
        pendingTasks[view]?.cancel(true)
        val task = ImageLoaderTask(view, uri)
        pendingTasks[view] = task
        task.execute()
    }

    private inner class ImageLoaderTask(
        val imageView: ImageView,
        val uri: Uri
    ) : AsyncTask<Unit, Unit, Bitmap>() {
        /**
         * Read when the task is built, before it runs; a view that has not been laid out yet
         * reports 0 here.
         */
        private var width: Int = imageView.width
        private var height: Int = imageView.height

        override fun doInBackground(vararg params: Unit): Bitmap? {
            // A cache hit skips both the screen-size fallback and the decode.
            var bitmap = memoryCache?.get(uri.toString())
            if (bitmap == null) {
                // Fall back to the screen size when the view has not been laid out yet
                if (width == 0 || height == 0) {
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                    val display = wm?.defaultDisplay
                    val size = Point()
                    display?.getSize(size)
                    width = size.x
                    height = size.y
                }
                bitmap = ImageUtils.decodeScaledBitmap(context, uri, width, height)

                if (bitmap != null) {
                    memoryCache?.put(uri.toString(), bitmap)
                }
            }
            return bitmap
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            // A task superseded by a newer loadImage call for the same view has been cancelled,
            // and this check keeps it from overwriting the newer image.
            if (!isCancelled && bitmap != null) {
                synchronized(pendingTasks) {
                    imageView.setImageBitmap(bitmap)
                    pendingTasks.remove(imageView)
                }
            }
            super.onPostExecute(bitmap)
        }
    }

    companion object {
        /**
         * One eighth of the maximum heap in bytes, so a 256 MB heap gives a 32 MB cache.
         */
        private val maxCacheSize: Int = (Runtime.getRuntime().maxMemory() / 8).toInt()
    }
}
