/*
 * Draws the theme's list divider between RecyclerView items. The constructor reads
 * android:listDivider from the context theme once. getItemOffsets reserves the divider's intrinsic
 * height under each item, and onDraw paints the divider there, inset by the parent's horizontal
 * padding.
 */
package com.melsatro.csma.messages

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?

    init {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
    }

    companion object {
        @JvmStatic
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.run {
            val left = paddingLeft
            val right = parent.width - paddingRight
            val childCount = childCount
            // The loop stops at childCount - 1, so with 3 attached children, dividers are drawn
            // under children 0 and 1 only. The last gap stays reserved but empty.
            for (i in 0 until childCount - 1) {
                val child = getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                val bottom = top + (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
            }
        }
    }
}
