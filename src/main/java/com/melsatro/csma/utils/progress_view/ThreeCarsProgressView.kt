/*
 * Shows a horizontal row of three car icons whose tints light up one after another and fade back,
 * looping forever. The only constructor path runs initView from init. initView adds three image
 * views, each with its own mutable tinted drawable, and builds colour animators on the shared
 * tintProperty. These animators are grouped so that each car fades while the next lights up, then
 * played in sequence and restarted each time the sequence ends.
 */
package com.melsatro.csma.utils.progress_view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Property
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.melsatro.csma.R

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class ThreeCarsProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private fun initView(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        val iconResId = R.drawable.ic_directions_car_white_48dp
        val fromColor = ContextCompat.getColor(context, R.color.darkness)
        val toColor = ContextCompat.getColor(context, R.color.snap_pea)

        // Creating 3 car icons
        val car1 = AppCompatImageView(context).apply {
            // mutate() gives each car its own drawable state, so tinting one car does not recolour
            // the others loaded from the same resource.
            val iconDrawable = DrawableCompat.wrap(context.resources.getDrawable(iconResId).mutate())
            setImageDrawable(iconDrawable)
            DrawableCompat.setTint(drawable, fromColor)
        }
        addView(car1)
        val car2 = AppCompatImageView(context).apply {
            val iconDrawable = DrawableCompat.wrap(context.resources.getDrawable(iconResId).mutate())
            setImageDrawable(iconDrawable)
            DrawableCompat.setTint(drawable, fromColor)
        }
        addView(car2)
        val car3 = AppCompatImageView(context).apply {
            val iconDrawable = DrawableCompat.wrap(context.resources.getDrawable(iconResId).mutate())
            setImageDrawable(iconDrawable)
            DrawableCompat.setTint(drawable, fromColor)
        }
        addView(car3)
        val evaluator = ArgbEvaluator()
        // First car lights up
        val car1Animator = ObjectAnimator.ofInt(car1.drawable, tintProperty, fromColor, toColor).apply {
            setEvaluator(evaluator)
            duration = 250
        }
        // First car fades back while the second one lights up
        val car2DelayAnimator = ObjectAnimator.ofInt(car1.drawable, tintProperty, toColor, fromColor).apply {
            setEvaluator(evaluator)
        }
        val car2StartAnimator = ObjectAnimator.ofInt(car2.drawable, tintProperty, fromColor, toColor).apply {
            setEvaluator(evaluator)
        }
        // Second car fades back while the third one lights up
        val car2EndAnimator = ObjectAnimator.ofInt(car2.drawable, tintProperty, toColor, fromColor).apply {
            setEvaluator(evaluator)
        }
        val car3StartAnimator = ObjectAnimator.ofInt(car3.drawable, tintProperty, fromColor, toColor).apply {
            setEvaluator(evaluator)
        }
        // Third car fades back
        val car3EndAnimator = ObjectAnimator.ofInt(car3.drawable, tintProperty, toColor, fromColor).apply {
            setEvaluator(evaluator)
            duration = 250
        }
        val car2Animation = AnimatorSet().apply {
            playTogether(car2DelayAnimator, car2StartAnimator)
            duration = 250
        }
        val car3AnimationSet = AnimatorSet().apply {
            playTogether(car2EndAnimator, car3StartAnimator)
            duration = 250
        }
        // Sequential playing of animations, restarted whenever it ends
        val allAnimations = AnimatorSet().apply {
            playSequentially(car1Animator, car2Animation, car3AnimationSet, car3EndAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Loops while the view is attached. A cycle that ends while it is detached
                    // waits in the view's queue, which runs only once it is attached again.
                    if (isAttachedToWindow) animation.start() else post { animation.start() }
                }
            })
        }
        // Posting defers the first start until the view's message queue runs, after construction
        // has finished.
        post {
            allAnimations.start()
        }
    }

    companion object {
        /**
         * get always returns null, which works only because every animator above supplies explicit
         * start and end values. set requires a non-null drawable and value, and throws otherwise.
         */
        val tintProperty: Property<Drawable, Int> = object : Property<Drawable, Int>(Int::class.java, "tint") {
            override fun get(drawable: Drawable?): Int? {
                return null
            }

            override fun set(drawable: Drawable?, value: Int?) {
                DrawableCompat.setTint(drawable!!, value!!)
            }
        }
    }

    /**
     * Builds the children and animations once, during construction.
     */
    init {
        initView(context, attrs)
    }
}
