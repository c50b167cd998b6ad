package com.melsatro.csma.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.legal.LegalDocumentsActivity
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.LanguageManager
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import com.melsatro.csma.utils.progress_view.ProgressSpinner
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import unnamed.AppLogger
import java.util.TimeZone
import javax.inject.Inject

 class AboutThisAppFragment : VisualFragment() {
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer
    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil
    @Inject
    lateinit var urlStoreUtil: UrlStoreUtil
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var navigationMediator: NavigationMediator
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var accountDataStore: AccountDataStore


    /**
     * Replaced on each showSpinner call, so dismissSpinner only dismisses the most recent spinner.
     */
    var progressSpinner: ProgressSpinner? = null

    /**
     * Resolved anew on each access from whatever activity is attached; it is null, with a warning,
     * when the host does not implement ActionBarCoordinatorHandler.
     */
    private  val actionBarCoordinator: ActionBarCoordinator?
        private get() {
            var coordinator: ActionBarCoordinator? = null
            if (activity is ActionBarCoordinatorHandler) {
                coordinator = (activity as ActionBarCoordinatorHandler).actionBarCoordinator
            } else {
                AppLogger.w(
                    "Did you forget to implement ActionBarCoordinatorHandler in you activity?"
                )
            }
            return coordinator
        }

    /**
     * The maintenance entry shown to signed-out users; onCreateView wires its click and label.
     */
    private var maintenanceView: TextView? = null

    private fun showSpinner() {
        // requireActivity throws if the fragment is detached, so the spinner may only be shown
        // while attached.
        val activity: FragmentActivity = requireActivity()
        progressSpinner = ProgressViewFactory.createProgressSpinner(activity)
        progressSpinner?.show()
    }

    private fun dismissSpinner() {
        if (progressSpinner != null) progressSpinner!!.dismiss()
    }

     /**
      * The locale is set before the fetch, so the request runs under the new locale. For example,
      * a country listing locales [A, B] uses A; a missing program, region or country, or an empty
      * list, falls back to the default locale.
      */
     fun updateLanguage() {
        val program = programManager.program
        val supportedLocales = program?.region?.country?.locales ?: emptyList()
        val locale = supportedLocales.firstOrNull()
        if (locale != null) {
            languageManager.setLocale(locale)
        } else languageManager.setLocale(languageManager.getDefaultLocale())

        //now that local has changed, get the overdueReturns
        loadOverdueMessages()
    }

    private fun loadOverdueMessages() {
        // Uses the stored account country, not the program country used for the locale; without it
        // nothing is fetched and no spinner appears.
        val countryCode = accountDataStore.country?.id
        if (countryCode == null) {
            AppLogger.d(
                "Country code is null"
            )
            return
        }

        showSpinner()
        carShareApi.getAemMessaging(countryCode, object : EcsNetworkCallback<OverdueReturnMessagesWrapper>() {
            override fun success(wrapper: OverdueReturnMessagesWrapper?) {
                dismissSpinner()
                // Null data neither saves nor navigates, unlike failure, which still launches
                // main.
                if (wrapper == null) {
                    AppLogger.d(
                        "AEM content returned null data"
                    )
                    return
                }
                // Saved before navigating, so the main screen can read the messages.
                accountManager.saveAemMessages(wrapper)

                // launch main from 'root'
                navigationMediator.launchMain(null, true)
            }

            // Network errors are only logged at debug level and do not block navigation.
            override fun failure(error: EcsNetworkError) {
                AppLogger.d(
                    error.errorMessage
                )
                dismissSpinner()

                // launch main from 'root'
                navigationMediator.launchMain(null, true)
            }
        })
    }

    private fun setCopyrightText(copyRight: TextView?) {
        // The year uses the device's default time zone and fills the first placeholder; the
        // country-specific app name fills the second.
        val currentYear = dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.yearPattern, DateTimeUtils.createCalendar(TimeZone.getDefault()))
        val appName = countryContentStoreUtil.getContentText(CountryContentType.AppName)
        copyRight?.text = getString(R.string.t_plain_copyright_r1_enterprise_r2, currentYear, appName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreateView, which reads accountManager, dateTimeLocalizer and
        // countryContentStoreUtil.
        val component = CarShareApplication.carShareApplication.appComponent
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_about_this_app, container, false)
        setCopyrightText(view.findViewById(R.id.tv_copy_right))
        val tvThirdPartyLicences = view.findViewById<TextView>(R.id.tvThirdPartyLicences)
        val tvTermsOfUse = view.findViewById<TextView>(R.id.tvTermsOfUse)
        val tvPrivacyPolicy = view.findViewById<TextView>(R.id.tvPrivacyPolicy)

        // Stored in the field so the signed-out branch below can attach the click listener and
        // label.
        maintenanceView = view.findViewById(R.id.tvMaintenance)
        tvThirdPartyLicences.setOnClickListener { openThirdPartyLicenses(it) }
        tvTermsOfUse.setOnClickListener { openTermsOfUse(it) }
        tvPrivacyPolicy.setOnClickListener { openPrivacyPolicy(it) }

        // Signed-in users get the whole maintenance layout hidden; the local val here shadows the
        // field and refers to that containing layout.
        if (accountManager.isLoggedIn) {
            val maintenanceView = view.findViewById<View>(R.id.tvMaintenanceLayout)
            if (maintenanceView != null) {
                maintenanceView.visibility = View.GONE
            }
        } else {
            maintenanceView?.setOnClickListener { onMaintenanceClicked(it) }
            // activity is null when detached, in which case the inflated label is kept.
            val buttonText = activity?.getString(R.string.t_plain_maintenance)
            if (buttonText != null) {
                maintenanceView?.text = buttonText
            }
        }
        return view
    }

    fun openThirdPartyLicenses(view: View) {
        val openThirdPartyLicensesTitle = getString(R.string.t_plain_third_party_licenses)
        // The title is set before the licenses screen starts so that it shows there.
        OssLicensesMenuActivity.setActivityTitle(openThirdPartyLicensesTitle)
        startActivity(Intent(view.context, OssLicensesMenuActivity::class.java))
    }

    fun openTermsOfUse(view: View) {
        val context = view.context
        context.startActivity(LegalDocumentsActivity.createTermsIntent(context))
    }

    fun openPrivacyPolicy(view: View) {
        val context = view.context
        val program = programManager.program
        // Without a program country the macro is empty; when resolveUrl returns null, no link is
        // opened.
        val country = program?.region?.country?.id ?: ""
        val macros = mapOf("country" to country)
        val privacyPolicyUrl = urlStoreUtil.resolveUrl("privacyPolicyUrl", macros)
        if (privacyPolicyUrl != null) context.startActivity(AppUtils.createViewIntent(privacyPolicyUrl))
    }

    fun onMaintenanceClicked(view: View?) {
        // Analytics are logged before updateLanguage starts the fetch.
        ehAnalytics.logSection(accountDataStore.country?.id)
        updateLanguage()
    }

    override fun onStart() {
        super.onStart()
        // This fragment is the contributor, so the remove(this) in onStop takes the same title off
        // again.
        val coordinator = actionBarCoordinator
        if (coordinator != null) {
            val title = getString(R.string.t_plain_about_this_app)
            coordinator.addContribution(this, title, null)
        }
    }

    override fun onStop() {
        super.onStop()
        val coordinator = actionBarCoordinator
        // Pairs with onStart so the bar shows no stale title after this screen stops.
        coordinator?.remove(this)
    }
}
