/*
 * Keeps the selected star rating and turns a click on star n into fills for stars 1 to n, clears
 * for the rest, and setRating(n) on the view. The rating starts at 0, so the first click on any
 * star is always applied.
 */
package com.melsatro.csma.reservation.rating.starrating

class RatingViewPresenterImpl(private val view : RatingViewContract.View)  {

    //current rating
    private var rating = 0

    /**
     * Clicking the star that is already selected returns early: nothing is redrawn, the listener
     * is not called again, and the rating cannot be cleared back to 0.
     */
    fun onOneStarClicked(){
        if( rating == 1 ) return
        view.setOneStarFilled(true)
        view.setTwoStarFilled(false)
        view.setThreeStarFilled(false)
        view.setFourStarFilled(false)
        view.setFiveStarFilled(false)
        view.setRating(1)
        rating = 1
    }
    fun onTwoStarClicked(){
        if( rating == 2 ) return
        view.setOneStarFilled(true)
        view.setTwoStarFilled(true)
        view.setThreeStarFilled(false)
        view.setFourStarFilled(false)
        view.setFiveStarFilled(false)
        // The view is told before the field changes. For example, from rating 4, a click on star
        // two fills stars 1 and 2, clears 3 to 5, reports 2, then stores 2.
        view.setRating(2)
        rating = 2
    }
    fun onThreeStarClicked(){
        if( rating == 3 ) return
        view.setOneStarFilled(true)
        view.setTwoStarFilled(true)
        view.setThreeStarFilled(true)
        view.setFourStarFilled(false)
        view.setFiveStarFilled(false)
        view.setRating(3)
        rating = 3
    }
    fun onFourStarClicked(){
        if( rating == 4 ) return
        view.setOneStarFilled(true)
        view.setTwoStarFilled(true)
        view.setThreeStarFilled(true)
        view.setFourStarFilled(true)
        view.setFiveStarFilled(false)
        view.setRating(4)
        rating = 4
    }
    fun onFiveStarClicked(){
        if( rating == 5 ) return
        view.setOneStarFilled(true)
        view.setTwoStarFilled(true)
        view.setThreeStarFilled(true)
        view.setFourStarFilled(true)
        view.setFiveStarFilled(true)
        view.setRating(5)
        rating = 5
    }

    companion object

}
