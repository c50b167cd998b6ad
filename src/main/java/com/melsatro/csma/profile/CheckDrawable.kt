/*
 * Draws a 24 dp checkbox-style graphic centred in the drawable's bounds, made of a filled rounded
 * box and two line strokes, for three integer states. setCheckState records the old state and
 * starts a 200 ms ObjectAnimator that drives progress from 0 to 1 through the ANIMATION_PROGRESS
 * property. Each setProgress invalidates the drawable, and draw picks the box geometry and stroke
 * animation from the (previousState, state) pair, blending them with lerp. State 0 shows a small,
 * heavily rounded box with no strokes; state 1 shows the full box with a tick-shaped pair of
 * strokes in checkedColor; state 2 shows the full box with a cross in uncheckedColor. All geometry
 * is computed once in init, in pixels, around an origin at the box centre, and the paints and
 * paths are reused and mutated on every frame.
 */
package com.melsatro.csma.profile

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Property
import android.util.TypedValue
import kotlin.math.sin

/**
 * A [Drawable] which animates a rounded box and a two-stroke mark between three states.
 */
class CheckDrawable(context: Context) : Drawable() {

    /**
     * fillPaint paints the box path and strokePaint paints the two line strokes; each draw method
     * overwrites strokePaint's color or alpha before drawing.
     */
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    /**
     * Starts at 1 so the drawable shows a finished pose before any animation runs; the animator
     * then sweeps it from 0 to 1.
     */
    private var progress = 1f
    /**
     * Only 0, 1 and 2 have drawing branches; state 0 is the small rounded box with no strokes.
     */
    private var state: Int = 0 // Initialize state with a default value
    /**
     * Set only by setCheckState, so after any change it differs from state; the only equal pair
     * that can occur is the initial 0/0.
     */
    private var previousState: Int = 0 // Initialize previousState
    /**
     * Both paths are rewound and rebuilt on every draw, so no geometry carries over between
     * frames.
     */
    private val linePath = Path()
    private val boxPath = Path()
    /**
     * When null, animate leaves the ObjectAnimator's default interpolator in place.
     */
    private var interpolator: TimeInterpolator? = null

    /**
     * checkedColor and uncheckedColor are read on every frame, so changing them takes effect on
     * the next draw.
     */
    private var fillColor = Color.WHITE
    private var uncheckedColor = Color.RED
    private var checkedColor = Color.GREEN
    /**
     * Reported as both intrinsic width and height.
     */
    private val size: Int
    private val checkSize: Float
    private val strokeWidth: Float
    /**
     * At 1 px per dp: size is 24 and strokeWidth is 2, so the box runs from -10 to 10 on both
     * axes, centred on the origin.
     */
    private val boxLeft: Float
    private val boxTop: Float
    private val boxRight: Float
    private val boxBottom: Float
    /**
     * The small state-0 box: with the numbers above, (-10 + 2) / 2.5 gives -3.2 and (10 - 2) / 2.5
     * gives 3.2, a 6.4 px square.
     */
    private val startLeft: Float
    private val startTop: Float
    private val startRight: Float
    private val startBottom: Float
    /**
     * Stroke endpoints relative to the box centre. topCenterPoint and bottomCenterPoint hold the
     * same coordinates (0, -checkSize1), so in state 1 both strokes end at one shared point.
     */
    private val centerRightPoint: PointF
    private val topCenterPoint: PointF
    private val bottomCenterPoint: PointF
    private val bottomLeftPoint: PointF
    private val topLeftPoint: PointF
    private val bottomRightPoint: PointF
    private val leftPoint: PointF
    private val topRightPoint: PointF

    /**
     * Reused on every frame to hold the interpolated box edges passed to addRoundRect.
     */
    private val boxRect = RectF()

    init {
        fillPaint.isAntiAlias = true
        fillPaint.color = fillColor
        strokePaint.isAntiAlias = true
        // applyDimension scales dp by the display density; toInt truncates, so 24 dp at 2.625 px
        // per dp becomes 63 px.
        size = dpToPixels(context, 24f).toInt()
        checkSize = dpToPixels(context, 12f)
        strokeWidth = dpToPixels(context, 2f)

        // Fill paint
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        // FILL_AND_STROKE spreads the outline strokeWidth / 2 past the rect, so the box edge at
        // -10 reaches -11 and stays inside the half-size of 12.
        fillPaint.strokeJoin = Paint.Join.MITER
        fillPaint.strokeCap = Paint.Cap.BUTT
        fillPaint.strokeWidth = strokeWidth

        // Stroke paint
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.MITER
        strokePaint.strokeCap = Paint.Cap.BUTT
        strokePaint.strokeWidth = strokeWidth

        // size is an Int, so size / 2 is integer division before strokeWidth is added; an odd size
        // such as 63 yields 31, not 31.5.
        boxLeft = 0 - size / 2 + strokeWidth
        boxTop = 0 - size / 2 + strokeWidth
        boxRight = size / 2 - strokeWidth
        boxBottom = size / 2 - strokeWidth
        startLeft = (boxLeft + strokeWidth) / 2.5f
        startTop = (boxTop + strokeWidth) / 2.5f
        startRight = (boxRight - strokeWidth) / 2.5f
        startBottom = (boxBottom - strokeWidth) / 2.5f

        // The diagonal inset for the tick: sin 45° × 6 ≈ 4.24 px when checkSize is 12 px.
        val checkSize1 = sin(Math.toRadians(45.0)).toFloat() * (checkSize / 2)
        centerRightPoint = PointF(checkSize1, 0f)
        topCenterPoint = PointF(0f, -checkSize1)
        bottomCenterPoint = PointF(0f, -checkSize1)
        bottomLeftPoint = PointF(-(checkSize / 2), checkSize / 2)
        topLeftPoint = PointF(-(checkSize / 2), -(checkSize / 2))
        bottomRightPoint = PointF(checkSize / 2, checkSize / 2)
        leftPoint = PointF(-(checkSize / 2), checkSize / 2)
        topRightPoint = PointF(checkSize / 2, 0 - checkSize / 2)
    }

    companion object {
        /**
         * Lets ObjectAnimator read and write progress through the private getter and setter; each
         * write invalidates the drawable.
         */
        private val ANIMATION_PROGRESS: Property<CheckDrawable, Float> = object : Property<CheckDrawable, Float>(Float::class.java, "animationProgress") {
            override fun get(obj: CheckDrawable): Float = obj.getProgress()
            override fun set(obj: CheckDrawable, value: Float) = obj.setProgress(value)
        }
        private val argbEvaluator = ArgbEvaluator()

        private fun dpToPixels(context: Context, dp: Float): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        }

        /**
         * Not clamped: a progress outside 0..1 extrapolates. For example, lerp(-10, -3.2, 0.5)
         * gives -6.6.
         */
        private fun lerp(start: Float, end: Float, progress: Float): Float {
            return start + progress * (end - start)
        }
    }

    /**
     * Each call builds and starts a fresh animator from 0, so every state change replays its
     * transition from the beginning.
     */
    private fun animate() {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(this, ANIMATION_PROGRESS, 0f, 1f)
        animator.duration = 200L
        interpolator?.let {
            animator.interpolator = it
        }
        animator.start()
    }

    /**
     * The box path is drawn in centred coordinates and then moved to the bounds centre, so the
     * drawable works with any bounds placement.
     */
    private fun drawBox(canvas: Canvas) {
        val bounds = bounds
        boxPath.rewind()
        boxPath.moveTo(0f, 0f)

        val left: Float
        val top: Float
        val right: Float
        val bottom: Float
        var cornerRadius: Float


        // Moves between state 0 and states 1 or 2 morph both size and corner radius, while moves
        // between 1 and 2 keep the full box. Any other pair, such as a state outside 0..2, returns
        // without drawing the box.
        when {
            state == 0 && previousState == 2 -> {
                left = lerp(boxLeft, startLeft, progress)
                top = lerp(boxTop, startTop, progress)
                right = lerp(boxRight, startRight, progress)
                bottom = lerp(boxBottom, startBottom, progress)
                // Radius uses the clamped progress so an overshooting interpolator cannot push it
                // beyond 5..90. At 0.5 it is 47.5.
                cornerRadius = lerp(5f, 90f, getClampedProgress())
            }

            state == 0 && previousState == 1 -> {
                left = lerp(boxLeft, startLeft, progress)
                top = lerp(boxTop, startTop, progress)
                right = lerp(boxRight, startRight, progress)
                bottom = lerp(boxBottom, startBottom, progress)
                cornerRadius = lerp(5f, 90f, getClampedProgress())
            }

            state == 2 && previousState == 0 -> {
                left = lerp(startLeft, boxLeft, progress)
                top = lerp(startTop, boxTop, progress)
                right = lerp(startRight, boxRight, progress)
                bottom = lerp(startBottom, boxBottom, progress)
                cornerRadius = lerp(90f, 5f, getClampedProgress())
            }

            // Switching between states 1 and 2 snaps the box to its full size with radius 5; only
            // the strokes animate.
            state == 2 && previousState == 1 -> {
                left = boxLeft
                top = boxTop
                right = boxRight
                bottom = boxBottom
                cornerRadius = 5f
            }

            state == 1 && previousState == 0 -> {
                left = lerp(startLeft, boxLeft, progress)
                top = lerp(startTop, boxTop, progress)
                right = lerp(startRight, boxRight, progress)
                bottom = lerp(startBottom, boxBottom, progress)
                cornerRadius = lerp(90f, 5f, getClampedProgress())
            }

            state == 1 && previousState == 2 -> {
                left = boxLeft
                top = boxTop
                right = boxRight
                bottom = boxBottom
                cornerRadius = 5f
            }

            // Resting state before any change: a radius of 90 far exceeds the 3.2 px half-width,
            // so the small box is as round as addRoundRect allows.
            state == 0 && previousState == 0 -> {
                left = startLeft
                top = startTop
                right = startRight
                bottom = startBottom
                cornerRadius = 90f
            }

            else -> return
        }

        boxRect.set(left, top, right, bottom)
        boxPath.addRoundRect(boxRect, cornerRadius, cornerRadius, Path.Direction.CW)

        canvas.save()
        // Needed because the box coordinates are centred on (0, 0); without it, three quarters of
        // the box would fall outside the bounds' top-left corner.
        canvas.translate(bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.drawPath(boxPath, fillPaint)
        canvas.restore()
    }

    /**
     * The box is drawn first so the strokes land on top of its fill.
     */
    override fun draw(canvas: Canvas) {
        drawBox(canvas)
        drawCheck(canvas)
    }

    private fun drawCheck(canvas: Canvas) {
        val bounds = bounds

        // Uses the same state pairs as drawBox; for an unmatched pair nothing is drawn, and 0/0
        // draws no strokes.
        when {
            state == 0 && previousState == 2 -> {
                animationCheckedToRound(canvas, bounds)
            }

            state == 0 && previousState == 1 -> {
                animationUncheckedToRound(canvas, bounds)
            }

            state == 2 && previousState == 0 -> {
                animationRoundToChecked(canvas, bounds)
            }

            state == 2 && previousState == 1 -> {
                animationUncheckedToChecked(canvas, bounds)
            }

            state == 1 && previousState == 0 -> {
                animationRoundToUnchecked(canvas, bounds)
            }

            state == 1 && previousState == 2 -> {
                animationCheckedToUnchecked(canvas, bounds)
            }

            state == 0 && previousState == 0 -> {
                // Do nothing
            }
        }
    }

    /**
     * Morphs the tick endpoints into the cross endpoints while unwinding the rotation from -180°
     * to 0°, so the strokes end upright in the state-2 pose.
     */
    private fun animationUncheckedToChecked(canvas: Canvas, bounds: Rect) {
        val rotateDegrees: Float
        val x1: Float = lerp(centerRightPoint.x, leftPoint.x, progress)
        val y1 = lerp(centerRightPoint.y, leftPoint.y, progress)
        val x2 = lerp(topCenterPoint.x, topRightPoint.x, progress)
        val y2 = lerp(topCenterPoint.y, topRightPoint.y, progress)
        val x3 = lerp(bottomCenterPoint.x, topLeftPoint.x, progress)
        val y3 = lerp(bottomCenterPoint.y, topLeftPoint.y, progress)
        val x4 = lerp(bottomLeftPoint.x, bottomRightPoint.x, progress)
        val y4 = lerp(bottomLeftPoint.y, bottomRightPoint.y, progress)
        // At progress 0.5 the strokes are turned -90°.
        rotateDegrees = lerp(-180f, 0f, progress)
        // ArgbEvaluator blends from its first colour argument to its second, here from
        // checkedColor to uncheckedColor as progress grows.
        strokePaint.color =
            (argbEvaluator.evaluate(getClampedProgress(), checkedColor, uncheckedColor) as Int)
        linePath.rewind()
        linePath.moveTo(x1, y1)
        linePath.lineTo(x2, y2)
        linePath.moveTo(x3, y3)
        linePath.lineTo(x4, y4)
        canvas.save()
        // rotate about the centre followed by translate to the centre maps each path point p to
        // centre + R·p, so the strokes turn about their own origin.
        canvas.rotate(
            rotateDegrees, bounds.centerX().toFloat(),
            bounds.centerY().toFloat()
        )
        canvas.translate(bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.drawPath(linePath, strokePaint)
        canvas.restore()
    }

    /**
     * Grows both strokes outward from the origin into the tick pose, which needs the fixed -180°
     * turn, while fading them in.
     */
    private fun animationRoundToUnchecked(canvas: Canvas, bounds: Rect) {
        val rotateDegrees = -180f
        val x1 = lerp(0f, bottomCenterPoint.x, progress)
        val y1 = lerp(0f, bottomCenterPoint.y, progress)
        val x2 = lerp(0f, bottomLeftPoint.x, progress)
        val y2 = lerp(0f, bottomLeftPoint.y, progress)
        val x3 = lerp(0f, centerRightPoint.x, progress)
        val y3 = lerp(0f, centerRightPoint.y, progress)
        val x4 = lerp(0f, topCenterPoint.x, progress)
        val y4 = lerp(0f, topCenterPoint.y, progress)
        // The colour is set before the alpha because setting a colour also replaces the paint's
        // alpha.
        strokePaint.color = checkedColor
        // Clamped so the alpha stays within 0..255; at progress 0.5 it is 127 after toInt
        // truncates 127.5.
        strokePaint.alpha = lerp(0f, 255f, getClampedProgress()).toInt()
        linePath.rewind()
        linePath.moveTo(x1, y1)
        linePath.lineTo(x2, y2)
        linePath.moveTo(x3, y3)
        linePath.lineTo(x4, y4)
        canvas.save()
        canvas.rotate(rotateDegrees, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.translate(bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.drawPath(linePath, strokePaint)
        canvas.restore()
    }

    /**
     * Grows the cross out of the centre point with no rotation, fading in uncheckedColor.
     */
    private fun animationRoundToChecked(canvas: Canvas, bounds: Rect) {
        val rotateDegrees: Float
        val x1 = lerp(0f, leftPoint.x, progress)
        val y1 = lerp(0f, leftPoint.y, progress)
        val x2 = lerp(0f, topRightPoint.x, progress)
        val y2 = lerp(0f, topRightPoint.y, progress)
        val x3 = lerp(0f, topLeftPoint.x, progress)
        val y3 = lerp(0f, topLeftPoint.y, progress)
        val x4 = lerp(0f, bottomRightPoint.x, progress)
        val y4 = lerp(0f, bottomRightPoint.y, progress)
        rotateDegrees = 0f
        strokePaint.color = uncheckedColor
        strokePaint.alpha = lerp(0f, 255f, getClampedProgress()).toInt()
        linePath.rewind()
        linePath.moveTo(x1, y1)
        linePath.lineTo(x2, y2)
        linePath.moveTo(x3, y3)
        linePath.lineTo(x4, y4)
        canvas.save()
        canvas.rotate(rotateDegrees, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.translate(bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.drawPath(linePath, strokePaint)
        canvas.restore()
    }

    private fun animationCheckedToUnchecked(canvas: Canvas, bounds: Rect) {
        // Reverse of animationUncheckedToChecked: the cross endpoints move to the tick endpoints
        // while the rotation winds from 0° to -180°.
        val rotateDegrees = lerp(0f, -180f, progress)
        val x1 = lerp(leftPoint.x, bottomCenterPoint.x, progress)
        val y1 = lerp(leftPoint.y, bottomCenterPoint.y, progress)
        val x2 = lerp(topRightPoint.x, bottomLeftPoint.x, progress)
        val y2 = lerp(topRightPoint.y, bottomLeftPoint.y, progress)
        val x3 = lerp(topLeftPoint.x, centerRightPoint.x, progress)
        val y3 = lerp(topLeftPoint.y, centerRightPoint.y, progress)
        val x4 = lerp(bottomRightPoint.x, topCenterPoint.x, progress)
        val y4 = lerp(bottomRightPoint.y, topCenterPoint.y, progress)
        strokePaint.color =
            (argbEvaluator.evaluate(getClampedProgress(), uncheckedColor, checkedColor) as Int)
        linePath.rewind()
        linePath.moveTo(x1, y1)
        linePath.lineTo(x2, y2)
        linePath.moveTo(x3, y3)
        linePath.lineTo(x4, y4)
        canvas.save()
        canvas.rotate(rotateDegrees, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.translate(bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.drawPath(linePath, strokePaint)
        canvas.restore()
    }

    /**
     * Collapses the cross back to the centre point while fading its alpha from 255 to 0, matching
     * the box shrinking in drawBox.
     */
    private fun animationCheckedToRound(canvas: Canvas, bounds: Rect) {
        val rotateDegrees = 0f
        val x1 = lerp(leftPoint.x, 0f, progress)
        val y1 = lerp(leftPoint.y, 0f, progress)
        val x2 = lerp(topRightPoint.x, 0f, progress)
        val y2 = lerp(topRightPoint.y, 0f, progress)
        val x3 = lerp(topLeftPoint.x, 0f, progress)
        val y3 = lerp(topLeftPoint.y, 0f, progress)
        val x4 = lerp(bottomRightPoint.x, 0f, progress)
        val y4 = lerp(bottomRightPoint.y, 0f, progress)
        strokePaint.color = uncheckedColor
        strokePaint.alpha = lerp(255f, 0f, getClampedProgress()).toInt()
        linePath.rewind()
        linePath.moveTo(x1, y1)
        linePath.lineTo(x2, y2)
        linePath.moveTo(x3, y3)
        linePath.lineTo(x4, y4)
        canvas.save()
        canvas.rotate(rotateDegrees, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.translate(bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.drawPath(linePath, strokePaint)
        canvas.restore()
    }

    /**
     * Collapses the tick to the centre, keeping the -180° turn so the strokes do not jump as they
     * shrink and fade.
     */
    private fun animationUncheckedToRound(canvas: Canvas, bounds: Rect) {
        val rotateDegrees = -180f
        val x1 = lerp(centerRightPoint.x, 0f, progress)
        val y1 = lerp(centerRightPoint.y, 0f, progress)
        val x2 = lerp(topCenterPoint.x, 0f, progress)
        val y2 = lerp(topCenterPoint.y, 0f, progress)
        val x3 = lerp(bottomCenterPoint.x, 0f, progress)
        val y3 = lerp(bottomCenterPoint.y, 0f, progress)
        val x4 = lerp(bottomLeftPoint.x, 0f, progress)
        val y4 = lerp(bottomLeftPoint.y, 0f, progress)
        strokePaint.color = checkedColor
        strokePaint.alpha = lerp(255f, 0f, getClampedProgress()).toInt()
        linePath.rewind()
        linePath.moveTo(x1, y1)
        linePath.lineTo(x2, y2)
        linePath.moveTo(x3, y3)
        linePath.lineTo(x4, y4)
        canvas.save()
        canvas.rotate(rotateDegrees, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.translate(bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.drawPath(linePath, strokePaint)
        canvas.restore()
    }

    private fun getProgress(): Float {
        return progress
    }

    /**
     * Returns the target state set last, even while its transition is still animating.
     */
    @Suppress("UNUSED")
    fun getCheckState(): Int {
        return state
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    /**
     * TRANSLUCENT because antialiased edges and fading strokes leave partly transparent pixels.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Keeps colour blending, alpha and corner radius within range when an interpolator overshoots;
     * positions and rotation still use the raw progress.
     */
    private fun getClampedProgress(): Float {
        return when {
            progress < 0f -> 0f
            progress > 1f -> 1f
            else -> progress
        }
    }

    /**
     * Called by ANIMATION_PROGRESS on every animator frame; invalidateSelf asks the host to redraw
     * with the new value.
     */
    private fun setProgress(progress: Float) {
        this.progress = progress
        invalidateSelf()
    }

    @Suppress("UNUSED")
    fun setCheckState(state: Int) {
        // Setting the current state again is ignored, so no animation restarts and previousState
        // keeps its value.
        if (state != this.state) {
            previousState = this.state
            this.state = state
            animate()
        }
    }

    @Suppress("UNUSED")
    fun setFillColor(fillColor: Int) {
        this.fillColor = fillColor
        fillPaint.color = fillColor
    }

    /**
     * Neither this setter nor setUncheckedColor invalidates; the new colour shows on the next
     * redraw.
     */
    fun setCheckedColor(checkedColor: Int) {
        this.checkedColor = checkedColor
    }

    fun setUncheckedColor(uncheckedColor: Int) {
        this.uncheckedColor = uncheckedColor
    }

    /**
     * The stroke alpha set here lasts only until the next draw reassigns strokePaint's colour or
     * alpha.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    /**
     * Only the box fill receives the filter; strokePaint keeps drawing without one.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
    }

}
