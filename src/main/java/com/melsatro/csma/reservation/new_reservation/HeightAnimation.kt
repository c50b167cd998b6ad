/*
 * Animates a View's layout height linearly from targetHeight at time 0 to fromHeight at time 1,
 * writing each frame's value into its layout params and requesting layout.
 */
package com.melsatro.csma.reservation.new_reservation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class HeightAnimation constructor(
    val view: View?,
    fromHeight: Int,
    /**
     * 动画开始时 目标View的高
     */
    val targetHeight: Int
) : Animation() {
    /**
     * 高度差
     */
    val heightDelta: Int

    /**
     * @param view 需要实现动画效果的View
     * @param fromHeight 动画结束时View的高
     * @param targetHeight 动画开始时View的高
     */
    init {
        heightDelta = targetHeight - fromHeight
    }

    override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation
    ) {
        // E.g. targetHeight 100, fromHeight 300: delta -200, so time 0.5 gives 100 + 100 = 200.
        val height =
            (targetHeight - heightDelta * interpolatedTime).toInt()
        view?.layoutParams?.height = height
        view?.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
