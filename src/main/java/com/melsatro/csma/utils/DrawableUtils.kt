/*
 * Helpers that resize a drawable by width and tint one compound drawable of a TextView.
 */
package com.melsatro.csma.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    /**
     * For an intrinsic 100x50 drawable and scale 24, the bounds become 24 wide and 100 * 24 / 50 =
     * 48 high.
     */
    fun scaleBounds(context: Context, target: Drawable, scale: Float) {
        // Width becomes the given size; height is scaled by the intrinsic width-to-height ratio
        target.setBounds(0, 0, scale.toInt(), (target.intrinsicWidth * scale / target.intrinsicHeight).toInt())
    }

    /**
     * compoundPosition indexes left, top, right, bottom (0 to 3), and that slot must hold a
     * drawable. mutate keeps the tint from spreading to other users of the same drawable state.
     */
    fun tintCompoundDrawable(textView: TextView, compoundPosition: Int, colorId: Int) {
        val compoundDrawables = textView.compoundDrawables
        val wrapDrawable = DrawableCompat.wrap(compoundDrawables[compoundPosition]).mutate()
        DrawableCompat.setTint(wrapDrawable, textView.context.resources.getColor(colorId))
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN)
        compoundDrawables[compoundPosition] = wrapDrawable
        // Reapplying with intrinsic bounds resets every compound drawable to its intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
    }
}
