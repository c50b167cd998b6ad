/*
 * Runs the settings screen: a member header showing the driver name and member id sits above a
 * nested EcsPreferenceFragment, and an options-menu item opens SettingsInfoActivity. Dependencies
 * are injected in onAttach, so presenter and qualtricsManager are ready before onCreate and
 * onCreateView use them. onCreateView attaches the fragment to SettingsPresenterImpl, which pushes
 * member details back through the SettingsView callbacks, and onDetach clears that link. The
 * action bar title is added in onStart and removed in onStop, and screen tracking fires on every
 * onResume.
 */
package com.melsatro.csma.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorHandler
import com.melsatro.csma.services.survey.QualtricsManager
import javax.inject.Inject

class SettingsFragment : VisualFragment(), SettingsContract.SettingsView, Taggable {


    /**
     * Checks whether a survey targets the settings screen.
     */
    private fun loadSurveyPrompt() {
        // Called from onCreate, after onAttach has injected qualtricsManager and the fragment has
        // a context; this runs once for each fragment creation.
        qualtricsManager.checkTargeting(context, screenName = "settings", callback = {
            onSurveyResult(shown = it)
        })
    }

    private fun onSurveyResult(shown: Boolean) {
        // The result needs no handling here.
    }

    @Inject
    lateinit var presenter: SettingsPresenterImpl
    @Inject
    lateinit var qualtricsManager: QualtricsManager
    /**
     * The view references stay null until onCreateView runs, which is why every presenter callback
     * writes to them through safe calls.
     */
    private var userNameView: TextView? = null
    private var memberIdView: TextView? = null
    private var memberContainer: View? = null
    /**
     * Set only when the hosting activity implements ActionBarCoordinatorHandler; otherwise it
     * stays null and onStart and onStop skip the title work.
     */
    private var actionBarCoordinator: ActionBarCoordinator? = null
    private var memberSeparator: View? = null

    override fun tag(): String = "Settings"

    override fun showLoading() {
        // The presenter calls this when no account is logged in, hiding both the member block and
        // the separator under it.
        memberContainer?.visibility = View.GONE
        memberSeparator?.visibility = View.GONE
    }

    /**
     * Receives the driver name, and only when it is non-null and non-empty.
     */
    override fun showMessage(name: String) {
        userNameView?.text = name
    }

    /**
     * Fills the member id into a formatted string resource; the presenter calls this only when an
     * active member id exists.
     */
    override fun showErrorMessage(memberId: String) {
        memberIdView?.text = getString(R.string.t_plain_member_id_colin_r1, memberId)
    }

    /**
     * The presenter calls this when the driver name is null or empty, so the blank name row is
     * hidden.
     */
    override fun showSuccess() {
        userNameView?.visibility = View.GONE
    }

    /**
     * Reached through the presenter's onInfoClicked, so the info menu item opens the information
     * screen.
     */
    override fun hideLoading() {
        startActivity(Intent(context, SettingsInfoActivity::class.java))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_settings, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        memberContainer = view.findViewById<View>(R.id.member_container)
        userNameView = view.findViewById<TextView>(R.id.user_name)
        memberIdView = view.findViewById<TextView>(R.id.member_id)
        memberSeparator = view.findViewById<View>(R.id.member_separator)
        // After recreation the child fragment manager restores the preference fragment itself, so
        // a new one is added only when none is present, which avoids stacking two copies.
        val settingsFragment = childFragmentManager.findFragmentById(R.id.preferences)
        if (settingsFragment !is EcsPreferenceFragment) {
            val fragment = EcsPreferenceFragment.newInstance()
            childFragmentManager.beginTransaction().add(R.id.preferences, fragment).commit()
        }
        // attachView can call the view callbacks at once, so the views must already be found
        // before this call.
        presenter.attachView(this)
        this.setHasOptionsMenu(true)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.settings_info -> {
                presenter.onInfoClicked()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before onCreate, because onCreate already uses
        // qualtricsManager.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadSurveyPrompt()
        val activity = getActivity()
        if (activity is ActionBarCoordinatorHandler) {
            actionBarCoordinator = activity.actionBarCoordinator
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.trackScreen(this)
    }

    override fun onStart() {
        super.onStart()
        actionBarCoordinator?.addContribution(this, getString(R.string.t_plain_settings), null)
    }

    override fun onStop() {
        super.onStop()
        actionBarCoordinator?.remove(this)
    }

    companion object {
        fun newInstance(): SettingsFragment {
            val fragment = SettingsFragment()
            return fragment
        }
    }
}
