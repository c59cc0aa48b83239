/*
 * Checks the splash in fake time: it shows its progress view, is still open after 1500 ms, and by
 * 1700 ms has started DashboardActivity and is finishing. The dashboard built from that same
 * intent must open on Home.
 */
package com.cyrenex.app.appActivity

import android.os.Looper.getMainLooper
import androidx.navigation.findNavController
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.splash.AppSplash
import com.cyrenex.app.host.MediaHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun splashShowsThenOpensTheDashboard() {
        MediaHost.registerMediaStore()
        MediaHost.grantStorage()
        val splash = Robolectric.buildActivity(AppSplash::class.java).setup().get()
        assertNotNull(splash.findViewById(R.id.progressBar7))

        // idleFor moves the paused looper's clock forward, so these two steps bound the splash
        // delay to between 1500 and 1700 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(splash.isFinishing)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
        assertEquals(R.id.navigation_home,
            dashboard.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }
}
