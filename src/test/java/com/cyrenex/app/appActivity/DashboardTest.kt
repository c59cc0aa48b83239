/*
 * Drives DashboardActivity under Robolectric to check its bottom tabs, the Home strip of store
 * videos and its buttons, and what happens when storage is denied. Each test registers the fake
 * media store through launch; the tests that expect content grant storage first, while the denial
 * test leaves that out so the Dexter permission screen opens. After each click or navigation the
 * main looper is idled, so queued navigation and fragment transactions run before the assertions.
 */
package com.cyrenex.app.appActivity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.View
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.audio.AudioFragment
import com.cyrenex.app.appActivity.home.HomeFragment
import com.cyrenex.app.appActivity.home.HomeViewModel
import com.cyrenex.app.appActivity.video.VideoFragment
import com.cyrenex.app.appActivity.video.playVideo.PlayVideoFromUri
import com.cyrenex.app.appActivity.youtube.YoutubeFragment
import com.cyrenex.app.host.MediaHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * setup runs the activity all the way to resumed and visible, so the store has to be
     * registered before it.
     */
    private fun launch(): DashboardActivity {
        MediaHost.registerMediaStore()
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    private fun DashboardActivity.nav(): NavController = findNavController(R.id.nav_host_fragment)

    /**
     * The visible tab is the nav host's primary navigation fragment in its child manager; the !!
     * fails the test if there is no host.
     */
    private fun DashboardActivity.shown() = supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun theFourTabsShowTheirDestinations() {
        MediaHost.grantStorage()
        val activity = launch()
        assertTrue(activity.shown() is HomeFragment)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // Home comes last, so the loop also checks the return to the start destination.
        for ((tab, fragment) in listOf(
            R.id.navigation_video to VideoFragment::class.java,
            R.id.navigation_youtube to YoutubeFragment::class.java,
            R.id.navigation_audio to AudioFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java
        )) {
            // Setting selectedItemId goes through the tab listener; the idle lets that navigation
            // finish before the destination and the fragment are checked.
            tabs.selectedItemId = tab
            shadowOf(getMainLooper()).idle()
            assertEquals(tab, activity.nav().currentDestination!!.id)
            assertTrue(fragment.isInstance(activity.shown()))
        }
    }

    @Test
    fun homeListsTheStoresVideosAndItsButtonsOpenTheTabs() {
        MediaHost.grantStorage()
        val activity = launch()
        MediaHost.addFile(MediaHost.clip(folder.root, "a.mp4"))
        MediaHost.addFile(MediaHost.clip(folder.root, "b.mp4"))
        val strip = activity.findViewById<RecyclerView>(R.id.rv)
        // The files are added after launch, so the strip must reach two rows within idleUntil's
        // limit or the assert fails.
        assertTrue(MediaHost.idleUntil { strip.adapter?.itemCount == 2 })
        assertEquals(View.VISIBLE, strip.visibility)
        // Tapping the first row's thumbnail must start PlayVideoFromUri with status "0" and a
        // content URI from the video table.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageView2).performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(PlayVideoFromUri::class.java.name, play.component!!.className)
        assertEquals("0", play.getStringExtra("status"))
        assertTrue(play.getStringExtra("url")!!.startsWith("content://media/external/video/media/"))

        // Each triple is a button, the destination it must open and the uri argument expected
        // there; null leaves the argument unchecked.
        for ((button, destination, uri) in listOf(
            Triple(R.id.button3, R.id.navigation_video, null),
            Triple(R.id.textView110, R.id.navigation_video, null),
            Triple(R.id.button4, R.id.navigation_audio, null),
            Triple(R.id.button5, R.id.navigation_youtube, "https://m.youtube.com"),
            Triple(R.id.imageView37, R.id.navigation_youtube, "https://m.youtube.com/feed/trending")
        )) {
            activity.findViewById<View>(button).performClick()
            shadowOf(getMainLooper()).idle()
            assertEquals(destination, activity.nav().currentDestination!!.id)
            uri?.let { assertEquals(it, activity.nav().currentBackStackEntry!!.arguments!!.getString("uri")) }
            // With inclusive false Home stays on the stack, so each button is pressed from the
            // same screen.
            activity.nav().popBackStack(R.id.navigation_home, false)
            shadowOf(getMainLooper()).idle()
        }
        // Back on Home five times: the store's list is watched by the one view that shows it.
        val images = ViewModelProvider(activity.shown() as HomeFragment).get(HomeViewModel::class.java).images
        // mObservers is a private field of LiveData read by reflection; the size of its
        // SafeIterableMap is the number of observers attached.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        assertEquals(1, (observers.get(images) as SafeIterableMap<*, *>).size())
    }

    @Test
    fun storageDeniedForGoodOffersTheAppsSettings() {
        // Storage is not granted here, so launching starts DexterActivity to ask for it.
        val activity = launch()
        val prompt = shadowOf(activity).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, prompt.component!!.className)
        // The Dexter screen is built from that intent, and every permission it requested is
        // answered with PERMISSION_DENIED.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, prompt).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        dexter.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        shadowOf(getMainLooper()).idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Open Setting", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        // Started activities are pulled from the application until the first that is not a
        // permission request; first throws if none is found.
        val settings = generateSequence { shadowOf(MediaHost.app).nextStartedActivity }
            .first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.cyrenex.app", settings.data.toString())
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in request.requestedPermissions)
    }
}
