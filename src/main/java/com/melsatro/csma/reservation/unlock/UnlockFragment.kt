/*
 * Shows the reservation unlock screen: once the injected AutoLinker is set on attach, the view
 * turns the damage-check paragraph into tappable links, and the confirm button closes the hosting
 * activity.
 */
package com.melsatro.csma.reservation.unlock

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.utils.autolinking.AutoLinker
import javax.inject.Inject

class UnlockFragment : VisualFragment() {

	@Inject
	lateinit var autoLinker: AutoLinker

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Injection has to run here, before onCreateView, because autoLinker is lateinit and
		// reading it while unset throws.
		CarShareApplication.carShareApplication.appComponent.inject(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val root = inflater.inflate(R.layout.fragment_reservation_unlock, container, false) as ViewGroup

		with(root.findViewById<View>(R.id.start_reservation_confirm)) {
			setOnClickListener({ view ->
				activity!!.finish()
			})
		}
		with(root.findViewById<TextView>(R.id.iboxxDamageParagraph)) {
			text = autoLinker.applyLinks(getString(R.string.p_plain_take_5min_to_check_for_damage))
			// Without LinkMovementMethod the linked spans would show, but taps on them would not
			// be handled.
			movementMethod = LinkMovementMethod.getInstance()
		}

		return root
	}

	companion object {
		fun newInstance(): UnlockFragment {
			return UnlockFragment()
		}
	}
}
