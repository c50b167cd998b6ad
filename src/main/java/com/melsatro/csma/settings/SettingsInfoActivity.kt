/*
 * Hosts SettingsInfoFragment in the generic single-fragment activity and titles its toolbar with
 * the settings-information string, with the toolbar flag set to true.
 */
package com.melsatro.csma.settings

import androidx.fragment.app.Fragment
import com.melsatro.csma.GenericFragmentActivity
import com.melsatro.csma.R

class SettingsInfoActivity : GenericFragmentActivity() {

    override fun initToolbar() {
        setupToolbarWithTitle(true, getString(R.string.t_plain_settings_information))

    }

    override fun createFragment(): Fragment {
       return SettingsInfoFragment()
    }
}
