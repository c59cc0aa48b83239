/*
 * Checks the settings page reached from the audio tab's overflow menu: its licences row starts
 * OssLicensesMenuActivity, whose list must hold 13 entries with ExoPlayer's Apache licence third,
 * and its about row navigates to the about page showing the app name. A second test only builds
 * AppTrend and checks that its root view is a ConstraintLayout.
 */
package com.cyrenex.app.appActivity.setting

import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.DashboardActivity
import com.cyrenex.app.appActivity.home.Trending.AppTrend
import com.cyrenex.app.host.MediaHost
import com.cyrenex.app.host.UiHost
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsFromTheAudioTabOpenTheLicencesAndTheAboutPage() {
        MediaHost.registerMediaStore()
        MediaHost.grantStorage()
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        UiHost.openTab(activity, R.id.navigation_audio)
        activity.findViewById<android.view.View>(R.id.imageView17).performClick()
        UiHost.clickPopupItem(activity, "Settings")
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.navigation_setting, nav.currentDestination!!.id)

        // The licences row starts a separate activity instead of navigating, so it is read from
        // the started intents.
        activity.findViewById<ConstraintLayout>(R.id.clc12).performClick()
        val licences = shadowOf(activity).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, licences.component!!.className)
        val screen = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, licences).setup().get()
        // The licences screen's first content child is taken to be its ListView; the cast fails
        // the test if it is not.
        val list = (screen.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ListView
        assertEquals(13, list.adapter.count)
        assertTrue((list.adapter.getItem(2) as String).startsWith("ExoPlayer\nApache License 2.0"))

        // The about row navigates inside the graph, so the looper is idled before the destination
        // is checked.
        activity.findViewById<ConstraintLayout>(R.id.clc).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(R.id.nav_app_detail, nav.currentDestination!!.id)
        // The about page's textView18 must show the app name.
        assertEquals("Cyrenex", activity.findViewById<TextView>(R.id.textView18).text.toString())
    }

    @Test
    fun trendOpensWithItsLayout() {
        val trend = Robolectric.buildActivity(AppTrend::class.java).setup().get()
        assertTrue(trend.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ConstraintLayout)
    }
}
