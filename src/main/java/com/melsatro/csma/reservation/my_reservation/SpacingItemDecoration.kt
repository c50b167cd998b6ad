/*
 * Sets per-item offsets so the list keeps even gutters. Each card's top carries the gap above it,
 * and only the last card adds a bottom inset, so no gap is counted twice.
 */
package com.melsatro.csma.reservation.my_reservation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of a vertical list: [horizontalSpacing] on both sides of each card,
 * [verticalSpacing] between two cards, and [edgeSpacing] above the first and below the last.
 */
class SpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
        // With three items, positions 0, 1 and 2 get tops edge, vertical, vertical and bottoms 0,
        // 0, edge; a single item gets edge on both sides.
        outRect.top = if (position == 0) edgeSpacing else verticalSpacing
        outRect.bottom = if (position == itemCount - 1) edgeSpacing else 0
    }
}
