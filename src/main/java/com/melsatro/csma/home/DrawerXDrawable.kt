package com.melsatro.csma.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.melsatro.csma.R
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/** An [android.graphics.drawable.Drawable] that morphs the three bar hamburger icon for toolbars into two
 * crossing bars. The transformation is animated proportional to the slide offset of the drawer.
 *
 * In order for the animation to occur, the progress of the animation must be set using the method
 * setProgress, which takes a number 0 to 1 inclusive. This progress can then be set using the
 * DrawerListener callback.
 */
abstract class DrawerXDrawable(context: Context?) : Drawable() {
    companion object {
        /** The angle in radians the arrow head is inclined at.  */
        private val arrowAngle = Math.toRadians(45.0).toFloat()

        /** Converts a display independent unit to its equivalent in physical pixels.
         *
         * @param context - context from which to get display metrics.
         * @param dp - dp value to convert to px.
         * @return px equivalent to dp depending on device density.
         */
        private fun dpToPx(context: Context?, dp: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                context?.resources?.displayMetrics
            )
        }
        /**
         * Internal utility to linearly interpolate a floating point value.
         */
        private fun lerp(a: Float, b: Float, t: Float) = a + (b - a) * t
    }

    private val strokeWidth = dpToPx(context, 2f)

    private val size = dpToPx(context, 24f).toInt()

    private val arrowPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.BUTT
        strokeWidth = this@DrawerXDrawable.strokeWidth
    }

    private val stemPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.BUTT
        strokeWidth = this@DrawerXDrawable.strokeWidth
    }

    private val barLength = dpToPx(context, 17.4f)
    private val arrowSize = dpToPx(context, 18f)
    private val gapSize = dpToPx(context, 3f)
    private val spinEnabled = true
    protected val arrowPath = Path()

    private val stemPath = Path()
    private var progress = 0f
    var flipped = true

    abstract val isLayoutRtl: Boolean

    init {
        val ta = context?.theme?.obtainStyledAttributes(R.styleable.DrawerArrowToggleStyleable)
        ta?.let {
            arrowPaint.color =
                it.getColor(R.styleable.DrawerArrowToggleStyleable_color, context!!.getColor(R.color.white))
            stemPaint.color =
                it.getColor(R.styleable.DrawerArrowToggleStyleable_color, context!!.getColor(R.color.white))
        }
        // ta is recycled only after both colors are read; it may be null when context is null, in
        // which case the paints keep their default color.
        ta?.recycle()
    }
    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val rtl = isLayoutRtl
        // Bar length morphs from arrowSize at progress 0 to barLength at 1, e.g. 18dp to 17.4dp.
        val arrowLength = lerp(arrowSize, barLength, progress)
        // Stem shrinks from arrowSize to zero, so at progress 1 no stem path is built.
        val stemLength = lerp(arrowSize, 0f, progress)
        val stemLengthCut = stemLength / 2f
        val rotationPosition = lerp(0f, arrowAngle, progress)
        // Spin runs from -180 to 0 degrees (or 0 to 180 in RTL), so the icon completes a half turn
        // over the full slide.
        val rotationRotation = lerp(
            if (rtl) 0f else -180f,
            if (rtl) 180f else 0f,
            progress
        )
        val middleBarCut = progress
        val topBottomArrowRotation = rotationPosition
        val canvasRotate = rotationRotation
        val gapSizeLocal = gapSize
        // Top bar starts one gap plus 1.5 stroke widths above center and ends the same distance
        // below; stemCut moves the opposite way so the two bars cross.
        val topBottomBarOffset = lerp(gapSizeLocal + strokeWidth + strokeWidth / 2f,
            -(gapSizeLocal + strokeWidth + strokeWidth / 2f),
            middleBarCut
        )
        val stemCut = lerp(-(gapSizeLocal + strokeWidth + strokeWidth / 2f),
            gapSizeLocal + strokeWidth + strokeWidth / 2f, middleBarCut)
        // The stem fades twice as fast as progress, reaching 0 at progress 0.5; beyond that the
        // lerp goes negative and is clamped on the next line.
        var stemAlpha = lerp(255f, 0f, middleBarCut * 2f).toInt()
        if (stemAlpha < 0) stemAlpha = 0
        // Clean previous path
        arrowPath.rewind()
        stemPath.rewind()
        val arrowEdge = -(arrowSize / 2f)
        val cutFactor = stemCut

        // Draw stem if still visible
        if (stemLengthCut > 0f) {
            stemPath.moveTo(0f, 0f)
            stemPath.rLineTo(-stemLengthCut, 0f)
            stemPath.moveTo(0f, 0f)
            stemPath.rLineTo(stemLengthCut, 0f)
        }

        // Draw top and bottom arrow bars
        val arrowWidth = (arrowLength * cos(topBottomArrowRotation.toDouble())).roundToInt().toFloat()
        val arrowHeight = (arrowLength * sin(topBottomArrowRotation.toDouble())).roundToInt().toFloat()

        arrowPath.moveTo(arrowEdge, topBottomBarOffset)
        arrowPath.rLineTo(arrowWidth, arrowHeight)
        arrowPath.moveTo(arrowEdge, cutFactor)
        arrowPath.rLineTo(arrowWidth, -arrowHeight)

        // Leaving the pen at the origin and closing adds no visible segment with a STROKE paint.
        arrowPath.moveTo(0f, 0f)
        arrowPath.close()
        canvas.save()
        if (spinEnabled) {
            // Flipping the rotation sign makes the closing animation spin back the way it came
            // rather than continuing round; RTL inverts the sense.
            val flip = if (rtl xor flipped) -1f else 1f
            canvas.rotate(
                canvasRotate * flip, bounds.centerX().toFloat(),
                bounds.centerY().toFloat()
            )
        } else if (rtl) {
            canvas.rotate(180f, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        }
        // Paths are built around (0,0), so the canvas is centered on the bounds after the rotation
        // set-up.
        canvas
            .translate(bounds.centerX().toFloat(), bounds.centerY().toFloat())
        // Only the stem paint takes the fade alpha; setAlpha below touches arrowPaint only.
        stemPaint.alpha = stemAlpha
        canvas.drawPath(stemPath, stemPaint)
        canvas.drawPath(arrowPath, arrowPaint)
        canvas.restore()
    }


    /**
     * Sets the animation progress.
     * @param progress the progress of the transformation, 0 for the hamburger and 1 for the crossed bars.
     */
    fun setProgress(progress : Float) {
        // Values are not clamped here; callers are expected to pass 0 to 1.
        this.progress = progress
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        arrowPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        arrowPaint.setColorFilter(cf)
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun getIntrinsicHeight() = size

    override fun getIntrinsicWidth() = size

    override fun isAutoMirrored() = true
}
