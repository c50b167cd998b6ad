/*
 * Shows a static screen inflated from a single layout, with no arguments, state or listeners.
 */
package com.melsatro.csma.reservation.return_early

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment

class ReturnEarlyInstructionsFragment : VisualFragment() {



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false because the fragment system adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_return_early_instructions, container, false)
    }


    companion object{

        /**
         * Creates the fragment without an arguments bundle.
         */
        fun newInstance() : ReturnEarlyInstructionsFragment{
            return ReturnEarlyInstructionsFragment()
        }
    }
}
