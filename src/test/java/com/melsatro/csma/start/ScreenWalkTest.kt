/*
 * Walks the app from launch through consent, login, each drawer row and the home screen's buttons,
 * touching every control as a finger would. Every tap goes through tap(pick): it settles the
 * driver, records the screen with look, checks that the view shows, has a size and lies wholly on
 * its root, then sends a down, checks the press took, and sends the up. visit and back tap a
 * control, wait for what came up, record it, run the caller's block there, close what opened and
 * return to the starting screen. The shot counter numbers the recorded files in walk order.
 */
package com.melsatro.csma.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.melsatro.csma.R
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.login.OnboardingPromptJustificationActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The screens from the start on a phone of 360 by 740 dp, followed by touch: each control that the
 * walk taps must have a size, lie on the screen and take the touch. Each screen's views, with their
 * size and place, and its picture go to target/walk.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    /**
     * The get: target puts the rule on the getter, where JUnit looks for rules on a Kotlin
     * property.
     */
    @get:Rule val server = StandInServer()
    private val driver = AppDriver()
    private val out = File("target/walk").apply { mkdirs() }
    /**
     * Raised before each record, so the first picture and listing are 01.
     */
    private var shot = 0

    @Test
    fun eachScreenFromTheStartIsReachedByTouch() {
        driver.launch()
        tap(driver.reach(DataCollectionActivity::class.java), R.id.permit_button)
        val login = driver.reach(LoginActivity::class.java)
        tap(login, R.id.widget_loginView_btnChangeProgram)
        tapRow(0)
        type(login, R.id.widget_loginView_editMemberId, "alice")
        type(login, R.id.widget_loginView_editPassword, "Maple-Leaf-42")
        tap(login, R.id.btnLogin)
        // Login leads either to a list dialog or straight to MainActivity, so wait for whichever
        // comes, and tap the dialog's first row only if it came.
        driver.settle { driver.dialogList() != null || driver.current is MainActivity }
        driver.dialogList()?.let { tapRow(0) }
        val main = driver.reach(MainActivity::class.java)
        tap(main, R.id.btnAccept)
        tap(driver.reach(OnboardingPromptJustificationActivity::class.java), R.id.ibCancel)
        driver.reach(MainActivity::class.java)
        // Each drawer row is reached the same way: open the drawer, then tap the row.
        for (row in listOf(R.id.btn_nav_messages, R.id.btn_nav_fuelReceipts, R.id.btn_nav_custSupport, R.id.btn_nav_reportAccident,
                R.id.btn_nav_about_app, R.id.btn_nav_settings, R.id.btn_nav_reservations)) {
            val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
            // The drawer's toggle is taken as the toolbar's first ImageButton child, looked up
            // again on each pass.
            tap { (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton } }
            tap(main, row)
        }
        // visit gives the activity reached on coming back, so each later visit starts from that
        // one.
        var home: Activity = main
        for (way in listOf(R.id.search_location, R.id.filter_list, R.id.start_date, R.id.tv_res_button_second, R.id.tv_res_button_third)) {
            home = visit(home, way)
        }
        // Search leads on to the vehicle list, whose first row is visited before coming back.
        visit(home, R.id.search_button) { flow -> visitRow(flow, R.id.rvVehicleList, 0) }
    }

    /**
     * Taps view [id] of [from], looks at what comes up (a dialog or a screen), does [inside] there,
     * and goes back to [from]'s screen, which it gives.
     */
    private fun visit(from: Activity, id: Int, inside: (Activity) -> Unit = {}): Activity {
        tap(from, id)
        return back(from, inside)
    }

    private fun back(from: Activity, inside: (Activity) -> Unit): Activity {
        while (driver.step()) driver.settle(Duration.ofMillis(300))
        // Fails the walk if the driver holds no current activity.
        val front = driver.current!!
        look(front)
        inside(front)
        // The dialog is closed so that the next rootOf(from) finds the activity's window and not
        // the dialog.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        // Identity is compared, so only a screen other than from is finished; from stays open.
        if (front !== from) front.finish()
        return driver.reach(from.javaClass)
    }

    /** Taps row [index] of list [id] of [from], as [visit] does a view. */
    private fun visitRow(from: Activity, id: Int, index: Int) {
        val list = rootOf(from).findViewById<ViewGroup>(id)
        // Waits until the row exists: row 0 needs at least one child.
        driver.settle { list.childCount > index }
        tap { list.getChildAt(index) }
        back(from) {}
    }

    /** The root that shows [activity] now: the dialog in front, or the activity's own window. */
    private fun rootOf(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** A finger down and up on the middle of view [id], after its screen's picture; the view must show, and take the touch. */
    private fun tap(activity: Activity, id: Int) = tap {
        driver.settle { find(rootOf(activity), id) != null }
        // If no shown view turns up, the hidden one is taken, so tap's assertion names it instead
        // of failing on null.
        find(rootOf(activity), id) ?: rootOf(activity).findViewById(id)!!
    }

    /** The view [id] that shows under [view]: a list may also hold one that it let go. */
    private fun find(view: View, id: Int): View? =
        view.takeIf { it.id == id && it.isShown } ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    /** The same for the view that [pick] gives once the screen has settled. */
    private fun tap(pick: () -> View) {
        driver.settle(Duration.ofSeconds(1))
        val view = pick()
        val root = view.rootView
        look(root)
        // The visible part in screen coordinates; a clipped view gives a smaller rect, so a 100 px
        // button with 20 px past the edge measures 80 and fails the check below.
        val place = Rect().also { view.getGlobalVisibleRect(it) }
        val name = name(view)
        assertTrue("$name does not show", view.isShown)
        assertTrue("$name is ${view.width} by ${view.height} px", view.width > 0 && view.height > 0)
        assertTrue("$name at $place is off the screen of ${root.width} by ${root.height}",
            place.left >= 0 && place.top >= 0 && place.right <= root.width && place.bottom <= root.height && place.width() == view.width && place.height() == view.height)
        val x = place.exactCenterX()
        val y = place.exactCenterY()
        val now = SystemClock.uptimeMillis()
        // Down and up share one down time, so the view takes them as one gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        driver.settle(Duration.ofMillis(200))
        // Checked between down and up, as a view's pressed state clears once the up arrives.
        assertTrue("$name at $place does not take the touch", pressed(view))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y, 0))
        driver.settle(Duration.ofMillis(300))
    }

    /**
     * Focus counts as well, for fields that take focus on touch, and a parent counts when any
     * child holds the press.
     */
    private fun pressed(view: View): Boolean = view.isPressed || view.isFocused || (view as? ViewGroup)?.let { g -> (0 until g.childCount).any { pressed(g.getChildAt(it)) } } == true

    /** Taps row [index] of the dialog's list in front. */
    private fun tapRow(index: Int) {
        driver.settle { driver.dialogList() != null }
        val list = driver.dialogList()!!
        // Children are counted from the first visible row: with the list scrolled to row 3, row 5
        // is child 2.
        tap { list.getChildAt(index - list.firstVisiblePosition) }
    }

    /** Taps field [id] and types [text] into it. */
    private fun type(activity: Activity, id: Int, text: String) {
        tap(activity, id)
        // The text is set directly once the tap has shown that the field takes touch.
        activity.findViewById<EditText>(id).setText(text)
    }

    /** The screen's picture and its views' sizes and places, into target/walk. */
    private fun look(activity: Activity) = look(rootOf(activity))

    private fun look(root: View) {
        val name = "%02d".format(++shot)
        // createBitmap rejects a zero width or height, so a root not yet laid out still gets a 1
        // by 1 picture.
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Robolectric draws no frames of its own: views that animate on drawing (the drawer's slide
        // and its shade) come to rest over two frames, as on a phone, before the picture.
        repeat(2) {
            // Each pass draws over the same bitmap, so the picture keeps the second frame.
            root.draw(Canvas(picture))
            driver.settle(Duration.ofMillis(100))
        }
        File(out, "$name.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$name.txt").writeText(buildString { views(root, 0, this) })
    }

    private fun views(view: View, depth: Int, into: StringBuilder) {
        // A gone view and everything under it are left out; views that are merely invisible are
        // listed and marked.
        if (view.visibility == View.GONE) return
        val place = IntArray(2).also { view.getLocationOnScreen(it) }
        into.append("  ".repeat(depth)).append(name(view)).append(' ')
            .append(view.width).append('x').append(view.height).append(" at ").append(place[0]).append(',').append(place[1])
        if (view.visibility != View.VISIBLE) into.append(" invisible")
        (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { into.append(" \"").append(it.toString().take(40)).append('"') }
        into.append('\n')
        (view as? ViewGroup)?.let { g -> for (i in 0 until g.childCount) views(g.getChildAt(i), depth + 1, into) }
    }

    /**
     * Only positive ids are named; runCatching turns an id that is no resource into no suffix.
     */
    private fun name(view: View): String = view.javaClass.simpleName +
        (if (view.id > 0) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else "")
}
