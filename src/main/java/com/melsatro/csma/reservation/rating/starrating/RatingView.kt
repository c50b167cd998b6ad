/*
 * Shows a row of five tappable star images and reports the chosen rating to an outside listener.
 * Each star click is routed by view id to the presenter, which decides which stars to fill and
 * calls back into this view's setXStarFilled methods and then setRating. Filling a star tints that
 * star's own mutated drawable with activeColor, and clearing it removes the tint. This view keeps
 * no rating of its own: the presenter holds it, and setRating only forwards the value to the
 * listener.
 */
package com.melsatro.csma.reservation.rating.starrating

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.melsatro.csma.R
import androidx.core.graphics.drawable.DrawableCompat

class RatingView : LinearLayout, RatingViewContract.View, View.OnClickListener {
    private lateinit var oneStarView: ImageView
    private lateinit var twoStarView: ImageView
    private lateinit var threeStarView: ImageView
    private lateinit var fourStarView: ImageView
    private lateinit var fiveStarView: ImageView

    /**
     * Mutated copies of each star's drawable, so tinting one star does not change other users of
     * the same drawable resource.
     */
    private lateinit var oneStarDrawable: Drawable
    private lateinit var twoStarDrawable: Drawable
    private lateinit var threeStarDrawable: Drawable
    private lateinit var fourStarDrawable: Drawable
    private lateinit var fiveStarDrawable: Drawable

    /**
     * Tint for filled stars, read from resources in initViews; it is 0 until then.
     */
    private var activeColor: Int = 0

    /**
     * Created in initViews with this view as its callback target, and holds the only record of the
     * selected rating.
     */
    private lateinit var presenter: RatingViewPresenterImpl

    /**
     * Every constructor calls initViews, so the layout, presenter and click wiring exist whichever
     * constructor the inflater or code uses.
     */
    constructor(context :Context?) : super(context) {
        initViews()
    }

    constructor(context :Context?, attr: AttributeSet?) : super(context, attr) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Null by default, in which case clicks still update the stars but the rating is reported
     * nowhere.
     */
    private var listener: OnRatingChangeListener? = null

    fun setOnRatingSelectionListener(listener: OnRatingChangeListener?){
        this.listener = listener
    }

    /**
     * Called by the presenter after it has updated the stars; the value is passed through to the
     * listener and not kept here.
     */
    override fun setRating(rating: Int) {
        listener?.onRatingChanged(rating)
    }

    /**
     * Filled tints the drawable with activeColor, and unfilled clears the tint list so the star
     * goes back to the drawable's own colors; the other four setters follow the same pattern.
     */
    override fun setOneStarFilled(isFilled: Boolean) {
        if(isFilled) {
            DrawableCompat.setTint(oneStarDrawable, activeColor)
        }else{
            DrawableCompat.setTintList(oneStarDrawable, null)
        }
    }

    override fun setTwoStarFilled(isFilled: Boolean) {
        if(isFilled) {
            DrawableCompat.setTint(twoStarDrawable, activeColor)
        }else{
            DrawableCompat.setTintList(twoStarDrawable, null)
        }
    }

    override fun setThreeStarFilled(isFilled: Boolean) {
        if(isFilled) {
            DrawableCompat.setTint(threeStarDrawable, activeColor)
        }else{
            DrawableCompat.setTintList(threeStarDrawable, null)
        }
    }

    override fun setFourStarFilled(isFilled: Boolean) {
        if(isFilled) {
            DrawableCompat.setTint(fourStarDrawable, activeColor)
        }else{
            DrawableCompat.setTintList(fourStarDrawable, null)
        }
    }

    override fun setFiveStarFilled(isFilled: Boolean) {
        if(isFilled) {
            DrawableCompat.setTint(fiveStarDrawable, activeColor)
        }else{
            DrawableCompat.setTintList(fiveStarDrawable, null)
        }
    }

    private fun initViews() {
        orientation = HORIZONTAL
        // Passing this as the root attaches the layout's stars directly into this horizontal
        // LinearLayout.
        val root = View.inflate(context, R.layout.widget_rating_view, this)

        //Create presenter
        presenter = RatingViewPresenterImpl(this)

        //get star views and its current drawable state
        oneStarView = root.findViewById(R.id.one_star)
        // mutate gives this star its own drawable state before any tint is applied to it.
        oneStarDrawable = oneStarView.drawable.mutate()

        twoStarView = root.findViewById(R.id.two_star)
        twoStarDrawable = twoStarView.drawable.mutate()

        threeStarView = root.findViewById(R.id.three_star)
        threeStarDrawable = threeStarView.drawable.mutate()

        fourStarView = root.findViewById(R.id.four_star)
        fourStarDrawable = fourStarView.drawable.mutate()

        fiveStarView = root.findViewById(R.id.five_star)
        fiveStarDrawable = fiveStarView.drawable.mutate()
    
        //setup listeners
        oneStarView.setOnClickListener(this)
        twoStarView.setOnClickListener(this)
        threeStarView.setOnClickListener(this)
        fourStarView.setOnClickListener(this)
        fiveStarView.setOnClickListener(this)

        //get color used for active star
        activeColor = resources.getColor(R.color.ehi_orange)

    }

    override fun onClick(v: View) {
        // Only the five star views use this listener, and any other id falls through without
        // effect.
        when(v.id){
            R.id.one_star -> presenter.onOneStarClicked()
            R.id.two_star -> presenter.onTwoStarClicked()
            R.id.three_star -> presenter.onThreeStarClicked()
            R.id.four_star -> presenter.onFourStarClicked()
            R.id.five_star -> presenter.onFiveStarClicked()
        }
    }

    /**
     * Implemented by the owner of this view to receive each new rating, from 1 to 5.
     */
    interface OnRatingChangeListener{
        fun onRatingChanged(rating: Int)
    }
}
