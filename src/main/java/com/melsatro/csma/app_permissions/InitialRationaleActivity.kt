/*
 * Hosts the location rationale screen by returning a new InitialLocationRationaleFragment from
 * createFragment.
 */
package com.melsatro.csma.app_permissions

import androidx.fragment.app.Fragment
import com.melsatro.csma.GenericFragmentActivity

class InitialRationaleActivity : GenericFragmentActivity() {

  override fun createFragment(): Fragment {
    return InitialLocationRationaleFragment()
  }

  companion object {
  }
}
