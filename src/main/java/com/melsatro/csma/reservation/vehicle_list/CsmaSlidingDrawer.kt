/*
 * Implements a bottom drawer that wraps exactly one child and slides it vertically between an
 * expanded offset of zero and a collapsed offset that leaves collapsedHeight pixels showing.
 * onLayout derives both offsets. The touch methods decide when to take a gesture from the child,
 * drag the child's top with the finger, and on release pass the top and tracked velocity to
 * computeFling. A Handler then calls stepAnimation every 16 ms, which integrates constant
 * acceleration until the position passes either end, then sets the state and posts a listener
 * callback. expand and collapse jump straight to an end with no animation or callbacks.
 */
package com.melsatro.csma.reservation.vehicle_list

import android.content.Context
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.melsatro.csma.R
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.hypot
import androidx.core.view.ViewCompat

class CsmaSlidingDrawer : FrameLayout {

    private var collapsed = false
    /**
     * Y of the last touch in this view's coordinates; 0 means no drag is tracked, so a touch
     * starting exactly at y 0 is never dragged.
     */
    private var touchY = 0f
    /**
     * Set by onLayout in the parent's coordinates; bottom is where the collapsed strip begins and
     * is used by shouldSnapOpen.
     */
    private var top = 0f
    private var bottom = 0f
    /**
     * From the collapsed_height attribute; the 300 default is in pixels, not dp.
     */
    private var collapsedHeight = 0f
    private var velocityTracker: VelocityTracker? = null
    private var maxXVelocity = 0
    private var maxSpeed = 0
    private var deceleration = 0
    private var maxVelocity = 0
    private var snapDistance = 0
    private var edgeThreshold = 0
    private var touchSlop = 0
    private var expandedOffset = 0
    private var collapsedOffset = 0
    /**
     * Built during construction, so it uses the Looper of the thread that creates the view.
     */
    private val handler = SlidingHandler(this)
    private var acceleration = 0f
    private var velocity = 0f
    private var position = 0f
    private var lastUpdateTime = 0L
    private var nextFrameTime = 0L
    private var animating = false
    private var listener: OnDrawerStateChangeListener? = null

    constructor(context: Context?) : super(context!!) {
        initAttributes(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initAttributes(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        initAttributes(attrs, defStyle)
    }

    /**
     * Converts dp constants to pixels, rounding half up; at density 2, maxSpeed is
     * (1500*2+0.5).toInt() = 3000 and maxXVelocity is 300.
     */
    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {

        val args =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.CsmaSlidingDrawer
            )

        collapsedHeight =
            args.getDimension(R.styleable.CsmaSlidingDrawer_collapsed_height, 300f)
        collapsed = args.getBoolean(R.styleable.CsmaSlidingDrawer_begin_collapsed, false)

        // All attribute reads must happen above this line, because the array goes back to the pool
        // here.
        args.recycle()

        val density = resources.displayMetrics.density

        maxXVelocity = (150f * density + 0.5f).toInt()
        maxSpeed = (1500f * density + 0.5f).toInt()
        deceleration = (1000f * density + 0.5f).toInt()
        snapDistance = (100f * density + 0.5f).toInt()
        maxVelocity = (1000f * density + 0.5f).toInt()
        edgeThreshold = (1f * density + 0.5f).toInt()

        val conf = ViewConfiguration.get(context)
        touchSlop = conf.scaledTouchSlop
    }

    fun setOnDrawerStateChangeListener(listener: OnDrawerStateChangeListener?) {
        this.listener = listener
    }

    /**
     * Jumps straight to the end position and calls no listener.
     */
    fun expand() {
        if (collapsed) {
            collapsed = false
            moveContentTo(expandedOffset)
        }
    }

    /**
     * Starts a forced fling from the current top. When expanded, the negative speed is zeroed and
     * the child accelerates down to collapsedOffset. When already collapsed, the same call takes
     * the upward branch of computeFling, so the drawer opens.
     */
    fun animateClose() {
        startFling(content.top, -snapDistance.toFloat(), true)
    }

    fun collapse() {
        if (!collapsed) {
            collapsed = true
            moveContentTo(collapsedOffset)
        }
    }

    fun isCollapsed(): Boolean {
        return collapsed
    }

    val content: View
        get() = getChildAt(0)

    private fun canContentScrollUp(): Boolean {
        return ViewCompat.canScrollVertically(content, -1)
    }

    /**
     * Offsets outside the two ends are dropped rather than clamped. Setting only top keeps the
     * child's bottom where it was, so the child's height changes with the offset.
     */
    private fun moveContentTo(offset: Int) {
        if (offset <= collapsedOffset && offset >= expandedOffset) {
            content.top = offset
            content.invalidate()
        }
    }

    /**
     * Inflation fails unless there is exactly one child, because content reads child 0.
     */
    override fun onFinishInflate() {
        val count = childCount
        if (count != 1) {
            throw IllegalArgumentException("CustomSlidingDrawer must wrap a single view.")
        }
    }

    /**
     * Decides whether to take the gesture from the child. Only down and move events get past the
     * first branch; any other action clears touchY and returns the collapsed flag. Distance is
     * measured from the down point, because touchY is not updated here.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            touchY = event.y
            velocityTracker?.recycle()
            velocityTracker = VelocityTracker.obtain()
            velocityTracker?.addMovement(event)
        } else if (action != MotionEvent.ACTION_MOVE) {
            touchY = 0f
            return collapsed
        }

        // a down event goes through the same drag checks as a move
        if (touchY == 0f) {
            return collapsed
        }
        val diff = Math.abs(touchY - event.y)
        // Small movements stay with the child, except when collapsed and on the visible strip. A
        // down event has diff 0, so a down on the collapsed strip falls through and is taken at
        // once.
        if (diff < touchSlop && (!collapsed || event.y < collapsedOffset)) {
            return false
        }
        // While expanded, a downward drag stays with the child if the child can still scroll
        // toward its top.
        if (touchY < event.y && !collapsed && canContentScrollUp()) {
            return false
        }
        if (touchY > event.y && !collapsed) {
            return false
        }
        // Reaching here while expanded means a downward drag past the slop with the child at its
        // top. While collapsed, any drag past the slop is taken, wherever it started.
        if (!collapsed) {
            prepareContent()
        }
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The !! relies on an earlier down in onInterceptTouchEvent having created the tracker.
        velocityTracker!!.addMovement(event)

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (touchY != 0f) {
                    // Moves the child by the finger's delta since the last event, then resets
                    // touchY so the deltas do not add up.
                    moveContentTo((content.top + (event.y - touchY)).toInt())
                    touchY = event.y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The units argument is maxVelocity, so speeds come out in pixels per maxVelocity
                // milliseconds, for example per 2000 ms at density 2.
                velocityTracker!!.computeCurrentVelocity(maxVelocity)
                var yVelocity = velocityTracker!!.yVelocity
                var xVelocity = velocityTracker!!.xVelocity
                val negative = yVelocity < 0
                if (xVelocity < 0) {
                    xVelocity = -xVelocity
                }
                if (xVelocity > maxXVelocity) {
                    xVelocity = maxXVelocity.toFloat()
                }

                // The speed is the hypotenuse of y and an x capped at maxXVelocity, with the sign
                // of y restored. At density 2, y -300 and x -400 give x 300, hypot 424.3, velocity
                // -424.3.
                yVelocity = hypot(xVelocity.toDouble(), yVelocity.toDouble()).toFloat()
                if (negative) {
                    yVelocity = -yVelocity
                }

                startFling(content.top, yVelocity, false)
            }
            MotionEvent.ACTION_DOWN -> {
                // A down on the collapsed strip is claimed so the rest of the gesture comes here;
                // any other down ends drag tracking.
                if (collapsed && event.y >= collapsedOffset) {
                    return true
                }
                touchY = 0f
            }
            else -> {
                touchY = 0f
            }
        }

        return false
    }

    /**
     * With t 0, b 1000 and collapsedHeight 300, collapsedOffset is 700, so a collapsed child spans
     * 700 to 1700 at full height.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t

        top = t.toFloat()
        bottom = b - collapsedHeight

        expandedOffset = 0
        collapsedOffset = (bottom - top).toInt()

        if (collapsed) {
            content.layout(0, collapsedOffset, width, collapsedOffset + height)
        } else {
            content.layout(0, expandedOffset, width, height)
        }

        invalidate()
    }

    /**
     * Readies the child before a drag that starts from the expanded state, and does nothing during
     * an animation. If a layout is pending, the child is measured exactly and its top is placed at
     * childHeight.
     */
    private fun prepareContent() {
        if (animating) {
            return
        }

        val content = content
        if (true == content.isLayoutRequested) {

            val childHeight = if (collapsed) {
                collapsedHeight.toInt()
            } else {
                height
            }

            content.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
            )

            content.layout(
                0, childHeight, content.measuredWidth, childHeight + content.measuredHeight
            )
        }

        content.viewTreeObserver.dispatchOnPreDraw()
        if (!content.isHardwareAccelerated) {
            content.buildDrawingCache()
        }
    }

    /**
     * Sets the fling physics, stamps the start time and schedules the first frame 16 ms later. Any
     * frame already queued is removed first, so a new fling replaces a running one instead of
     * starting a second chain of frames.
     */
    private fun startFling(top: Int, vel: Float, collapsed: Boolean) {
        computeFling(top, vel, collapsed)

        lastUpdateTime = SystemClock.uptimeMillis()
        nextFrameTime = lastUpdateTime + 16
        if (listener != null) {
            post { listener!!.onScrollStarted() }
        }
        animating = true

        handler.removeMessages(MSG_ANIMATE)
        handler.sendMessageAtTime(
            handler.obtainMessage(
                MSG_ANIMATE
            ), nextFrameTime
        )
    }

    /**
     * The collapsed parameter forces a direction and shadows the field, while this.collapsed is
     * the current state. Positive values point down, toward collapsedOffset. Speed against the
     * chosen direction is zeroed.
     */
    private fun computeFling(top: Int, vel: Float, collapsed: Boolean) {
        var velocity = vel
        position = top.toFloat()

        this.velocity = velocity
        if (!this.collapsed) {
            // From expanded, the drawer closes if forced, if flung down faster than maxSpeed, or
            // if released more than edgeThreshold below top without a fast upward fling. A release
            // at 150 with speed 500 closes, accelerating at +deceleration.
            if (collapsed || velocity > maxSpeed || shouldSnapClosed(top, velocity)) {
                acceleration = deceleration.toFloat()
                if (velocity < 0) {
                    this.velocity = 0f
                }
            } else {
                acceleration = -deceleration.toFloat()
                if (velocity > 0) {
                    this.velocity = 0f
                }
            }
        } else {
            // From collapsed, the drawer opens if forced, if flung up faster than maxSpeed, or if
            // released above the strip without a fast downward fling. An upward speed under four
            // touch slops is raised to maxSpeed.
            if (collapsed || velocity < -maxSpeed || shouldSnapOpen(top, velocity)) {
                acceleration = -deceleration.toFloat()
                if (velocity > 0) {
                    this.velocity = 0f
                } else if (abs(velocity) < touchSlop * 4) {
                    this.velocity = -maxSpeed.toFloat()
                }
            } else {
                acceleration = deceleration.toFloat()
                if (velocity < 0) {
                    this.velocity = 0f
                }
            }
        }
    }

    /**
     * Compares the child's top, in this view's coordinates, with top from onLayout, which is in
     * the parent's coordinates.
     */
    private fun shouldSnapClosed(top: Int, velocity: Float): Boolean {
        return top > this.top + edgeThreshold && velocity > -maxSpeed
    }

    private fun shouldSnapOpen(top: Int, velocity: Float): Boolean {
        return top < bottom - edgeThreshold && velocity < maxSpeed
    }

    /**
     * Ends the animation once the position reaches collapsedOffset or drops below expandedOffset,
     * then sets the state and snaps to that end. Otherwise it moves the child and schedules the
     * next frame 16 ms after the previous scheduled one; a late frame is sent for a time already
     * past, so it runs at once.
     */
    private fun stepAnimation() {
        if (!animating) {
            return
        }

        updatePhysics()
        if (position >= collapsedOffset) {
            animating = false
            if (listener != null) {
                post { listener!!.onDrawerClosed() }
            }
            collapsed = true
            moveContentTo(collapsedOffset)
        } else if (position < expandedOffset) {
            animating = false
            if (listener != null) {
                post { listener!!.onDrawerOpened() }
            }
            collapsed = false
            moveContentTo(expandedOffset)
        } else {
            moveContentTo(position.toInt())
            nextFrameTime += 16L
            handler.sendMessageAtTime(
                handler.obtainMessage(
                    MSG_ANIMATE
                ), nextFrameTime
            )
        }
    }

    /**
     * With velocity 0, acceleration 2000 and dt 0.016 s, dv is 32, the position grows by 0.256 and
     * the velocity becomes 32.
     */
    private fun updatePhysics() {
        val now = SystemClock.uptimeMillis()
        val dt = (now - lastUpdateTime) / 1000.0f
        val dv = acceleration * dt
        position += velocity * dt + 0.5f * dv * dt
        velocity += dv
        lastUpdateTime = now
    }

    /**
     * Calls are posted from startFling and stepAnimation; expand and collapse never use them.
     */
    interface OnDrawerStateChangeListener {
        fun onDrawerClosed()
        fun onDrawerOpened()
        fun onScrollStarted()
    }

    /**
     * Holds the drawer weakly so queued frames do not keep it alive; once the drawer is collected,
     * messages are ignored.
     */
    private class SlidingHandler(drawer: CsmaSlidingDrawer) : Handler() {

        private val drawerRef = WeakReference(drawer)

        override fun handleMessage(msg: Message) {
            val drawer =
                drawerRef.get()
                    ?: return

            when (msg.what) {
                MSG_ANIMATE -> {
                    drawer.stepAnimation()
                }
            }
        }
    }

    companion object {

        /**
         * Used both to queue frames and to remove pending ones.
         */
        private const val MSG_ANIMATE = 1000
    }
}
