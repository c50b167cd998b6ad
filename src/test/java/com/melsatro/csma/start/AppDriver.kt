/*
 * Runs a Robolectric app the way a member would. Screens form a stack of ActivityControllers. The
 * driver moves the app forward by turning each recorded activity start into a built, set-up
 * activity on top, and each finished activity into a destroyed one whose result goes to the screen
 * below. reach and reachAny loop over step and settle until a wanted screen is in front, and logIn
 * and submitLogIn build the usual launch, consent, program and login route on top of those. Time
 * passes only in settle, which advances the main looper in 50 ms slices.
 */
package com.melsatro.csma.start

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.melsatro.csma.R
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.login.OnboardingPromptJustificationActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the app under Robolectric as a member would: starts the launcher, starts each screen that
 * the current one starts (from an activity or from the application), hands results back to the
 * screen that asked for them, and tells what each screen shows.
 */
class AppDriver(private val tell: (String) -> Unit = {}) {

    // requestCode and request are null for a plain start; when they are set, the start was for a
    // result, and closeTop hands the result back.
    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int?, val request: Intent?)

    // The last element is the screen in front.
    private val screens = ArrayDeque<Screen>()
    private val application get() = RuntimeEnvironment.getApplication()

    // Null before launch and after every screen has closed.
    val current: Activity? get() = screens.lastOrNull()?.controller?.get()

    /**
     * Starts the launcher activity of the app, as the home screen does, on a phone with no
     * biometric hardware unless [biometrics] says otherwise.
     */
    fun launch(biometrics: Boolean = false): Activity {
        /**
         * Set before the launch intent is started, so the app gets the chosen answer from its
         * first check.
         */
        Shadow.extract<ShadowBiometricManager>(application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(biometrics)
        /**
         * Throws if the package declares no launcher activity.
         */
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        return start(intent, null, null)
    }

    /**
     * The route of a member from the launcher: the consent accepted on a first run, the program
     * chosen and the member logged in on the login screen, the language asked for when the
     * server's program gives none, and the main screen. [country] is the place of the member's
     * country in the program choice; on a phone with [biometrics] the member passes the fingerprint
     * prompt, which keeps his login.
     */
    fun logIn(member: String, password: String, country: Int = 0, biometrics: Boolean = false): MainActivity =
        logIn(member, password, MainActivity::class.java, country, biometrics)

    /** The same route, to [home]: the screen the app opens for the member's type (the plate search for maintenance). */
    fun <T : Activity> logIn(member: String, password: String, home: Class<T>, country: Int = 0, biometrics: Boolean = false): T {
        submitLogIn(member, password, country, biometrics)
        // After login either a choice dialog comes up or the home screen does directly;
        // chooseFirst does nothing when no dialog is showing.
        settle { dialogList() != null || home.isInstance(current) }
        chooseFirst()
        // settle gives up after five seconds, so on a biometric phone that shows no prompt, the
        // route goes on without authenticating.
        if (biometrics && settle { ShadowBiometricPrompt.getCurrentPrompt() != null }) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The extra second after reaching home lets the first loads of the home screen land before
        // the caller looks at it.
        return reach(home).also { settle(Duration.ofSeconds(1)) }
    }

    /** The route up to the login screen's log in tap: the consent, the program choice and the member's credentials. */
    fun submitLogIn(member: String, password: String, country: Int = 0, biometrics: Boolean = false) {
        launch(biometrics)
        val first = reachAny(DataCollectionActivity::class.java, LoginActivity::class.java)
        // The consent screen only comes on a first run, so either screen may be the first one
        // reached.
        if (first is DataCollectionActivity) first.findViewById<View>(R.id.permit_button).performClick()
        val login = reach(LoginActivity::class.java)
        login.findViewById<View>(R.id.widget_loginView_btnChangeProgram).performClick()
        settle { dialogList() != null }
        // country is an index into the program dialog's list; the next settle lets the chosen
        // program load before the form is filled.
        choose(country)
        settle()
        tell(describe(login))
        login.findViewById<EditText>(R.id.widget_loginView_editMemberId).setText(member)
        login.findViewById<EditText>(R.id.widget_loginView_editPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
    }

    /** Turns a number picker to [to] as a member's scroll does: the value moves and its listener hears it. */
    fun scroll(picker: NumberPicker, to: Int) {
        val from = picker.value
        picker.value = to
        shadowOf(picker).onValueChangeListener.onValueChange(picker, from, to)
    }

    /** The list of the dialog in front, if it shows one. */
    fun dialogList() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView

    /** Taps the first choice of the dialog in front, telling the choices. */
    fun chooseFirst() = choose(0)

    /** Taps choice [index] of the dialog in front, telling the choices. */
    fun choose(index: Int) {
        // Does nothing when no list dialog is showing. An index past the adapter's count throws
        // from getItem before the click.
        dialogList()?.let { list ->
            tell("asks: " + (0 until list.adapter.count).joinToString(" | ") { list.adapter.getItem(it).toString() } + " -> " + list.adapter.getItem(index))
            list.performItemClick(list, index, index.toLong())
        }
    }

    /** Lets the main looper and the app's own threads run until [done] holds or time runs out. */
    fun settle(timeout: Duration = Duration.ofSeconds(5), done: () -> Boolean = { false }): Boolean {
        // Each pass advances the looper by 50 ms and then sleeps 20 ms of real time so the app's
        // own threads can post back. Over a 5 s timeout that is at most about 250 passes, or 12.5
        // s of looper time.
        val end = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // With the default done, which never holds, the loop runs the whole timeout, so
            // settle() with no arguments always spends five seconds and returns false.
            if (done()) return true
            Thread.sleep(20)
        }
        // After the deadline, one last idle runs everything already due, and done is checked once
        // more.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /**
     * Follows the app until [T] is the screen in front: each screen started is built and shown,
     * finished screens give their result to the one that asked for it.
     */
    fun <T : Activity> reach(type: Class<T>, timeout: Duration = Duration.ofSeconds(20)): T =
        type.cast(reachAny(type, timeout = timeout))

    /**
     * Follows the app until one of [types] is the screen in front. The one-time onboarding offer
     * (Bluetooth and notifications) that comes after the first home is closed on the way, as a
     * member who skips it would, unless it is one of [types].
     */
    fun reachAny(vararg types: Class<out Activity>, timeout: Duration = Duration.ofSeconds(20)): Activity {
        val end = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < end) {
            val front = current
            // A screen that is finishing does not count even if its type matches, so a screen on
            // its way out is never returned.
            if (front != null && !front.isFinishing && types.any { it.isInstance(front) }) return front
            if (front is OnboardingPromptJustificationActivity && !front.isFinishing) {
                front.findViewById<View>(R.id.ibCancel).performClick()
                closeTop()
                // Skips step so the screen under the closed prompt is checked again at once.
                continue
            }
            // When nothing is pending, 200 ms of settling gives the app time to start or finish
            // something.
            if (!step()) settle(Duration.ofMillis(200))
        }
        // Lists the wanted types and the one in front, which is null when every screen has closed.
        throw AssertionError("${types.joinToString { it.simpleName }} not reached; in front: ${current?.javaClass?.simpleName}")
    }

    /** One move: a screen that was started comes up, or a finished one goes with its result. */
    fun step(): Boolean {
        // An empty stack has nothing to move.
        val top = screens.lastOrNull() ?: return false
        val activity = top.controller.get()
        // Every start is recorded for the application; one for a result also for its activity.
        val started = shadowOf(application).nextStartedActivity
        if (started != null) {
            // A start for a result is paired with its own record, not with one started before it.
            val forResult = shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent.filterEquals(started) }
                ?.also { shadowOf(activity).nextStartedActivityForResult }
            // A plain start passes null for both, so its result is never handed back.
            start(started, forResult?.requestCode, forResult?.intent)
            return true
        }
        // Only the top screen is checked. A finishing screen under a newly started one stays in
        // the stack until it is on top again, and then this call closes it.
        if (activity.isFinishing) {
            closeTop()
            return true
        }
        return false
    }

    /** The screen in front goes, handing its result to the one below, which comes back. */
    private fun closeTop() {
        val top = screens.removeLast()
        val activity = top.controller.get()
        // The result code and intent that the activity set before finishing are read from this
        // shadow after the lifecycle calls.
        val shadow = shadowOf(activity)
        top.controller.pause().stop().destroy()
        val below = screens.lastOrNull()?.controller?.get()
        if (below != null && top.requestCode != null) {
            // receiveResult takes the request intent that was started for a result, along with the
            // finished screen's code and data.
            shadowOf(below).receiveResult(top.request, shadow.resultCode, shadow.resultIntent)
        }
        // One that finished meanwhile does not come back.
        below?.takeIf { !it.isFinishing }?.let { screens.last().controller.resume() }
    }

    private fun start(intent: Intent, requestCode: Int?, request: Intent?): Activity {
        // An explicit component names the class directly; otherwise the package manager resolves
        // the intent, and an intent that nothing handles fails the test.
        val name = intent.component?.className
            ?: application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: throw AssertionError("nothing handles $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        // The screen below is paused as a real start would pause it, unless it is already
        // finishing.
        screens.lastOrNull()?.controller?.let { if (!it.get().isFinishing) it.pause() }
        val controller = Robolectric.buildActivity(type, intent)
        screens.addLast(Screen(controller, requestCode, request))
        // setup runs the activity through create, start, post-create, resume and becoming visible.
        controller.setup()
        // With no done predicate this always spends the full 300 ms, which lets the new screen's
        // first work run before it is described.
        settle(Duration.ofMillis(300))
        tell(describe(controller.get()))
        return controller.get()
    }

    /** The screen's activity, its fragments and the texts it shows. */
    fun describe(activity: Activity): String {
        // Produces lines such as "screen: MainActivity", then "  fragments: A, B" and "  shows: X
        // | Y", and drops the latter two when they are empty.
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.let { names(it) }.orEmpty()
        val texts = mutableListOf<String>()
        activity.window?.decorView?.let { collectTexts(it, texts) }
        return buildString {
            append("screen: ").append(activity.javaClass.simpleName)
            if (fragments.isNotEmpty()) append("\n  fragments: ").append(fragments.joinToString(", "))
            if (texts.isNotEmpty()) append("\n  shows: ").append(texts.joinToString(" | "))
        }
    }

    private fun names(manager: FragmentManager): List<String> =
        manager.fragments.flatMap { f: Fragment -> listOf(f.javaClass.simpleName) + names(f.childFragmentManager) }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // An invisible or gone view hides its whole subtree. Blank texts are skipped, and newlines
        // become spaces so each text stays a single " | " entry.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString().replace('\n', ' ')
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
