package com.melsatro.csma.profile

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.melsatro.csma.R
import com.melsatro.csma.profile.allavailbelocation.AllAvailableLocationActivity
import com.melsatro.csma.profile.jailed_user.JailedUserActivity
import com.melsatro.csma.start.AppDriver
import com.melsatro.csma.start.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** A jailed member whose licence waits for review in a branch sees the branch and all branches. */
@RunWith(RobolectricTestRunner::class)
class JailedInBranchReviewTest {
    @get:Rule val server = StandInServer()
    private val driver = AppDriver()

    companion object {
        @JvmStatic
        @BeforeClass
        fun onAndroid() = LicenceRenewalTest.onAndroid()
    }

    @Test
    fun inBranchReviewShowsTheBranchAndListsAllBranches() {
        PasswordChangeTest.logIn(driver, "finn", "River-Stone-8")
        val jail = driver.reach(JailedUserActivity::class.java)
        assertTrue(driver.settle(Duration.ofSeconds(15)) { jail.findViewById<View>(R.id.tv_branch_address)?.isShown == true })
        assertTrue(jail.findViewById<TextView>(R.id.tv_branch_address).text.contains("12 Mill Street"))
        jail.findViewById<View>(R.id.btnViewAllLocation).performClick()
        val all = driver.reach(AllAvailableLocationActivity::class.java)
        val list = all.findViewById<ListView>(R.id.lv_all_available_branch)
        assertTrue(driver.settle(Duration.ofSeconds(15)) { list.adapter != null })
        assertEquals(1, list.adapter.count)
    }
}
