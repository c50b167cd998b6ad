/*
 * Shows the customer support screen by plugging a toolbar title and a single fragment into the
 * shared fragment activity.
 */
package com.melsatro.csma.customersupport

import androidx.fragment.app.Fragment

import com.melsatro.csma.GenericFragmentActivity
import com.melsatro.csma.R

class CustomerSupportContainerActivity : GenericFragmentActivity() {
    override fun initToolbar() {
        setupToolbarWithTitle(true, getString(R.string.t_plain_customer_support))
    }

    /**
     * A new fragment is created on each call.
     */
    override fun createFragment(): Fragment {
        return CustomerSupportFragment()
    }
}
