/*
 * Shows the FAQ screen: a titled toolbar with back navigation around a FAQ fragment.
 */
package com.melsatro.csma.faq

import androidx.fragment.app.Fragment

import com.melsatro.csma.GenericFragmentActivity
import com.melsatro.csma.R

class FaqActivity : GenericFragmentActivity() {
    override fun initToolbar() {
        setupToolbarWithTitle(true, getString(R.string.t_plain_faq))
    }

    override fun createFragment(): Fragment {
        return FaqFragment()
    }
}
