/*
 * Shows three gear images, inflated from a layout, that start turning as soon as the view is built
 * and never stop. Every constructor calls initViews, which starts one animator per gear. The third
 * gear turns the opposite way, so it appears to mesh with the other two.
 */
package com.melsatro.csma.maintenance_dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.melsatro.csma.R

class GearView : RelativeLayout {


    companion object {
        /**
         * Wraps View.rotation so that ObjectAnimator sets the angle through this property instead
         * of looking up a setter by name.
         */
        private val ROTATION_PROPERTY: Property<View,Float> = object : Property<View,Float>(Float::class.java,"rotation") {
            override fun set(view: View, rotation: Float) {
                view.rotation = rotation
            }

            override fun get(view: View) = view.rotation


        }
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_gear_view, this, true)
        val gear1: ImageView = findViewById(R.id.gear1)
        val gear2: ImageView = findViewById(R.id.gear2)
        val gear3: ImageView = findViewById(R.id.gear3)
        startRotation(gear1, 5000, false)
        startRotation(gear2, 5000, false)
        startRotation(gear3, 5000, true)
    }

    /**
     * Linear timing with RESTART repeat gives a constant speed: one turn every 5000 ms is 72
     * degrees per second. Because 360 and 0 degrees look the same, the jump back at each restart
     * is not visible.
     */
    fun startRotation(view: ImageView, duration: Long, reverse: Boolean) {
        val objectAnimator: ObjectAnimator
        if (reverse) {
            objectAnimator = ObjectAnimator.ofFloat(view, ROTATION_PROPERTY, 360f, 0f)
        } else {
            objectAnimator = ObjectAnimator.ofFloat(view, ROTATION_PROPERTY, 0f, 360f)
        }
        objectAnimator.duration = duration
        objectAnimator.repeatMode = ValueAnimator.RESTART
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()
    }


}
