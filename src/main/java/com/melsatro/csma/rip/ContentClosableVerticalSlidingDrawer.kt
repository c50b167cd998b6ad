package com.melsatro.csma.rip

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.SlidingDrawer
import androidx.core.view.ViewCompat
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.analytics.CarShareApm
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject

/**
 * A [SlidingDrawer] implementation that can be swiped open and closed.
 * If the content is not at the top, it will allow inner content to scroll up.
 */
class ContentClosableVerticalSlidingDrawer : SlidingDrawer {

    @Inject
    lateinit var carShareApm: CarShareApm

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        CarShareApplication.carShareApplication.appComponent.inject(this)
        // Checked once per instance after injection, because a validation failure is reported
        // through carShareApm.
        validReflection = validateReflection()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        CarShareApplication.carShareApplication.appComponent.inject(this)
        validReflection = validateReflection()
    }

    var lastDownX = 0f
    var lastDownY = 0f

    var validReflection = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val parent = super.onInterceptTouchEvent(event)
        // Without the private SlidingDrawer members the view falls back to plain SlidingDrawer
        // behaviour.
        if (!validReflection) return parent

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownX = event.x
                lastDownY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // A downward drag counts only after a recorded ACTION_DOWN (0 means none), when
                // the drawer did not claim it and the content is already at its top.
                if (lastDownY != 0f && lastDownY < event.y && !parent && !canContentScrollUp()) {
                    startReflectiveTracking(event)
                    // Returning true takes the gesture from the content so the drawer handles the
                    // rest of the drag.
                    return true
                }
            }
            else -> {
                // Any other action ends the gesture, so the last down point is cleared.
                lastDownY = 0f
                lastDownX = 0f
            }
        }

        return parent
    }

    /**
     * Starts tracking the drawer's handle through reflection. On a reflection
     * failure the error is reported and reflective tracking is disabled.
     */
    fun startReflectiveTracking(ev: MotionEvent?) {
        // The steps mirror what SlidingDrawer does when its handle is pressed: mark tracking,
        // press the handle, prepare content, store the touch offset, then prepare tracking.
        try {
            setTracking(true)
            handle.isPressed = true

            invokePrepareContent()

            val top = handle.top
            // Offset from the handle top to the last down point, e.g. a down at y=420 with the
            // handle top at 400 stores 20.
            setTouchDelta(lastDownY.toInt() - top)
            invokePrepareTracking(top)

            // The move that started tracking is fed in so the fling velocity includes it.
            velocityTracker.addMovement(ev)
        } catch (e: NoSuchFieldException) {
            carShareApm.recordException(Exception("Error using Reflection.", e))
            validReflection = false
        } catch (e: IllegalAccessException) {
            carShareApm.recordException(Exception("Error using Reflection.", e))
            validReflection = false
        } catch (e: NoSuchMethodException) {
            carShareApm.recordException(Exception("Error using Reflection.", e))
            validReflection = false
        } catch (e: InvocationTargetException) {
            carShareApm.recordException(Exception("Error using Reflection.", e))
            validReflection = false
        }
    }

    /**
     * Throws some stuff if not implemented for the different Android versions.
     *
     * @return Whether or not we can use [startReflectiveTracking]
     */
    fun validateReflection(): Boolean {
        // Each private member used later is looked up here, so a missing one turns the feature off
        // up front instead of failing mid-gesture.
        try {
            SlidingDrawer::class.java.getDeclaredMethod(
                    "prepareTracking",
                    Int::class.javaPrimitiveType
            )

            SlidingDrawer::class.java.getDeclaredMethod("prepareContent")

            // Looked up only to throw if mVelocityTracker is missing or not a VelocityTracker.
            if (!VelocityTracker::class.java.isAssignableFrom(
                    SlidingDrawer::class.java.getDeclaredField("mVelocityTracker").type
            )) throw NoSuchFieldException("mVelocityTracker")

            booleanField(name = "mTracking")

            intField(name = "mTouchDelta")
        } catch (e: Exception) {
            carShareApm.recordException(Exception("Error validating Reflection.", e))
            return false
        }

        return true
    }

    /**
     * Checks if the content of this drawer can scroll up.
     *
     * @return `true` if content can scroll up, `false` if it can't.
     */
    fun canContentScrollUp(): Boolean = ViewCompat.canScrollVertically(content, -1)

    /**
     * Using reflection, set mTracking to a Boolean value
     *
     * @param tracking `true` for tracking; `false` for not tracking
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun setTracking(tracking: Boolean) {
        setBooleanField(name = "mTracking", booleanValue = tracking)
    }

    /**
     * Using reflection, set mTouchDelta to an int value
     *
     * @param touchDelta Value to set mTouchDelta to
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun setTouchDelta(touchDelta: Int) {
        setIntField(name = "mTouchDelta", value = touchDelta)
    }

    /**
     * Get a field by name
     *
     * @param fieldName name of the field
     * @return field by name
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun privateField(fieldName: String?): Any {
        // Throws NullPointerException on a null name; the nullable type only mirrors the callers.
        val field = SlidingDrawer::class.java.getDeclaredField(fieldName!!)
        field.isAccessible = true
        return field.get(this)
    }

    /**
     * Get a int Field
     *
     * @param name Field name
     * @return Integer value on field
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun intField(name: String?): Int {
        val field = SlidingDrawer::class.java.getDeclaredField(name!!)
        field.isAccessible = true
        return field.getInt(this)
    }

    /**
     * Sets a int value to a field.
     *
     * @param name Field name
     * @param value Integer value for field
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun setIntField(name: String?, value: Int) {
        val field = SlidingDrawer::class.java.getDeclaredField(name!!)
        field.isAccessible = true
        field.setInt(this, value)
    }

    /**
     * Get a boolean Field
     *
     * @param name Field name
     * @return Boolean value on field
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun booleanField(name: String?): Boolean {
        val field = SlidingDrawer::class.java.getDeclaredField(name!!)
        field.isAccessible = true
        return field.getBoolean(this)
    }

    /**
     * Sets a boolean value to a field.
     *
     * @param name Field name
     * @param booleanValue Boolean value for field
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun setBooleanField(name: String?, booleanValue: Boolean) {
        val field = SlidingDrawer::class.java.getDeclaredField(name!!)
        field.isAccessible = true
        field.setBoolean(this, booleanValue)
    }

    /**
     * Get the VelocityTracker for this SlidingDrawer
     *
     * @return This SlidingDrawer's VelocityTracker
     */
    @get:Throws(NoSuchFieldException::class, IllegalAccessException::class)
    val velocityTracker: VelocityTracker
        get() = privateField(fieldName = "mVelocityTracker") as VelocityTracker

    /**
     * Invokes SlidingDrawer's prepare content method. Not implemented
     * for all Android versions.
     */
    @Throws(
        NoSuchMethodException::class,
        InvocationTargetException::class,
        IllegalAccessException::class
    )
    /**
     * Runs before setTouchDelta and invokePrepareTracking in startReflectiveTracking.
     */
    fun invokePrepareContent() {
        val method = SlidingDrawer::class.java.getDeclaredMethod("prepareContent")
        method.isAccessible = true
        method.invoke(this)
    }

    /**
     * Invokes SlidingDrawer's prepareTracking method. Not implemented
     * for all Android versions.
     *
     * @param position Frame position
     */
    @Throws(
        NoSuchMethodException::class,
        IllegalAccessException::class,
        InvocationTargetException::class
    )
    fun invokePrepareTracking(position: Int) {
        val prepareTracking = SlidingDrawer::class.java.getDeclaredMethod(
                "prepareTracking",
                Int::class.javaPrimitiveType
        )
        prepareTracking.isAccessible = true
        // The handle top is passed as the starting position.
        prepareTracking.invoke(this, position)
    }
}
