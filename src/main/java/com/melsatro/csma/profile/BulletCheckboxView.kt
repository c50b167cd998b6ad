/*
 * An image view that shows a CheckDrawable, which it creates and colors itself, and passes every
 * check-state read and write straight to that drawable.
 */
package com.melsatro.csma.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.melsatro.csma.R

class BulletCheckboxView : ImageView {

    /**
     * Reassigning this changes where the state calls go, but not the drawable on screen, which is
     * set only in initDrawable.
     */
    var checkDrawable: CheckDrawable? = null

    constructor(context: Context) : super(context) {
        initDrawable(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initDrawable(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initDrawable(context)
    }

    private fun initDrawable(context: Context) {
        // Every constructor creates the drawable, so state calls work right after construction.
        checkDrawable = CheckDrawable(context = context)
        setImageDrawable(checkDrawable)
        // The unchecked, checked and fill colors are read from app resources once, at
        // construction.
        checkDrawable?.setUncheckedColor(context.resources.getColor(R.color.availability_bad_red))
        checkDrawable?.setCheckedColor(context.resources.getColor(R.color.snap_pea))
        checkDrawable?.setFillColor(context.resources.getColor(R.color.white))
    }

    fun markChecked(){
        checkDrawable?.setCheckState(1)
    }

    fun markCrossed(){
        checkDrawable?.setCheckState(2)
    }

    fun getState() : Int{
        // Returns 0 when there is no drawable.
        return checkDrawable?.getCheckState() ?: 0
    }

    /**
     * The value is passed through unchanged, with no range check here.
     */
    fun setState(state : Int){
         checkDrawable?.setCheckState(state)
    }

}
