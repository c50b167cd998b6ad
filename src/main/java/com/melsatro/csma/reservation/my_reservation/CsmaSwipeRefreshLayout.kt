/*
 * A swipe-to-refresh container that does not take over gestures that drift sideways. It remembers
 * where a touch went down. On each move it compares the horizontal distance from that point with
 * the platform touch slop. Past that limit it leaves the event to its children; otherwise the
 * normal refresh interception decides.
 */
package com.melsatro.csma.reservation.my_reservation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CsmaSwipeRefreshLayout : SwipeRefreshLayout {

    var touchDownX: Float = 0f
    var touchSlop: Int = 0

    constructor(context: Context) : super(context) {
        // The slop comes from the device's view configuration, so it is already scaled for screen
        // density.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = MotionEvent.obtain(event).x
            }
            MotionEvent.ACTION_MOVE -> {
                // Don't intercept once the horizontal movement exceeds the touch slop
                if (Math.abs(event.x - touchDownX) > touchSlop) {
                    // Example: with a slop of 16 px, a move 20 px to the side of the down point
                    // returns false, so a horizontally scrolling child keeps the gesture.
                    return false
                }
            }
        }
        // Down events and moves within the slop still reach the base class, so a vertical pull can
        // start a refresh.
        return super.onInterceptTouchEvent(event)
    }
}
