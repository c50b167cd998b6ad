/*
 * Shows the location rationale screen, with terms-of-use text and a permit button that asks the
 * system for the location permissions under request code 1. Whatever the user answers,
 * onRequestPermissionsResult records that the rationale was shown and finishes the hosting
 * activity. An unexpected request code is logged as an error first.
 */
package com.melsatro.csma.app_permissions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.legal.TermsOfUseUtil
import com.melsatro.csma.utils.PermissionUtils
import unnamed.AppLogger
import javax.inject.Inject

class InitialLocationRationaleFragment: Fragment() {

  @Inject
  lateinit var termsOfUseUtil: TermsOfUseUtil

  override fun onAttach(context: Context) {
    super.onAttach(context)
    CarShareApplication.carShareApplication.appComponent.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val contentView = inflater.inflate(R.layout.fragment_location_perm_request, container, false)

    // Set up the terms of use text.
    contentView.findViewById<TextView>(R.id.rationaleTerms)?.let {
      // The terms setup and the button setup are both skipped when the inflated layout lacks those
      // views.
      termsOfUseUtil.setupTermsText(context, it)
    }

    contentView.findViewById<Button>(R.id.permit_button)?.apply {
      setOnClickListener { onPermitClicked(this@InitialLocationRationaleFragment, it) }
    }

    return contentView
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    when(requestCode) {
      // onPermitClicked sends only code 1, and no handling depends on the individual results.
      1 -> {

      }
      else -> {
        val msg = "The request code $requestCode does not match any that could have been sent from ${InitialLocationRationaleFragment::class.java.simpleName}"
        AppLogger.e(IllegalStateException(msg), msg)
      }
    }

    // Record that the rationale has been shown.
    activity?.let {
      // The rationale is marked as shown before finishing, and only while an activity is attached.
      PermissionUtils.setLocationRationaleShown(it)
    }

    // Finish regardless of the result.
    activity?.finish()
  }

  companion object
  {
    // Calls the fragment's own requestPermissions, so the answer comes back to this fragment's
    // onRequestPermissionsResult.
    private fun onPermitClicked(context: InitialLocationRationaleFragment, v: View) {
      context.requestPermissions(
        PermissionUtils.getLocationPermissions(),
        1
      )
    }
  }
}
