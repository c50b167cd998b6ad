/*
 * Declares the calls the star-rating presenter makes on its view: one fill toggle per star, then
 * setRating with the new value.
 */
package com.melsatro.csma.reservation.rating.starrating

interface RatingViewContract {
    interface View{
        fun setOneStarFilled(isFilled : Boolean)
        fun setTwoStarFilled(isFilled : Boolean)
        fun setThreeStarFilled(isFilled : Boolean)
        fun setFourStarFilled(isFilled : Boolean)
        fun setFiveStarFilled(isFilled : Boolean)
        fun setRating(rating : Int)
    }

}
