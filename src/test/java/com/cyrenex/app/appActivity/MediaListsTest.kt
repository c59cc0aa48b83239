/*
 * Exercises the video and audio tabs of DashboardActivity against the fake media store: listing,
 * sorting, switching between grid and list, row art, deleting with and without consent, and
 * leaving a tab while its list is being built. Before each test the store is registered, storage
 * granted and the activity built. Files go into a temporary folder and into the store through
 * MediaHost, a tab is opened through UiHost, and MediaHost.idleUntil runs the looper until the
 * list reaches the expected state. Row titles are read from the adapter's title field.
 */
package com.cyrenex.app.appActivity

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrenex.app.R
import com.cyrenex.app.adapter.AdapterAudioList1
import com.cyrenex.app.adapter.AdapterVideoList1
import com.cyrenex.app.adapter.AdapterVideoList2
import com.cyrenex.app.appActivity.video.VideoViewModel
import com.cyrenex.app.db.RecentVideosDatabase
import com.cyrenex.app.host.MediaHost
import com.cyrenex.app.host.UiHost
import kotlinx.coroutines.runBlocking
import mediastore.DeleteConsentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaListsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: DashboardActivity

    @Before
    fun launch() {
        MediaHost.registerMediaStore()
        MediaHost.grantStorage()
        activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    private fun openTab(tab: Int): RecyclerView {
        UiHost.openTab(activity, tab)
        return activity.findViewById(R.id.rv)
    }

    /**
     * For .wav names the size goes to MediaHost.wav as it is; other names get a clip padded with
     * that many zero bytes, so their size order follows the padding. The modified time then sets
     * the date order.
     */
    private fun file(name: String, size: Int, modified: Long): File =
        (if (name.endsWith(".wav")) MediaHost.wav(folder.root, name, size)
        else MediaHost.clip(folder.root, name).apply { appendBytes(ByteArray(size)) })
            .apply { setLastModified(modified) }

    private fun titles(list: RecyclerView) = (list.adapter as AdapterVideoList1).title

    /**
     * Opens the overflow menu, picks Sort and clicks the dialog item at the label's index in Name,
     * Size, Date; any other label gives index -1.
     */
    private fun sortBy(label: String) {
        activity.findViewById<ImageView>(R.id.imageView17).performClick()
        UiHost.clickPopupItem(activity, "Sort")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(dialog).clickOnItem(listOf("Name", "Size", "Date").indexOf(label))
    }

    @Test
    fun videoTabListsSortsTogglesAndOpensTheSettings() {
        MediaHost.addFile(file("b.mp4", 5000, 3_000_000))
        MediaHost.addFile(file("c.mp4", 100, 1_000_000))
        MediaHost.addFile(file("a.mp4", 900, 2_000_000))
        val list = openTab(R.id.navigation_video)
        assertTrue(MediaHost.idleUntil { list.adapter?.itemCount == 3 })
        // The default order follows the modified times 3, 2 and 1 million, newest first.
        assertEquals(listOf("b.mp4", "a.mp4", "c.mp4"), titles(list))
        assertTrue(list.layoutManager is GridLayoutManager)

        sortBy("Name")
        // By name, ascending.
        assertTrue(MediaHost.idleUntil { titles(list) == listOf("a.mp4", "b.mp4", "c.mp4") })
        sortBy("Size")
        // By size, largest first: 5000, 900 and 100 bytes of padding.
        assertTrue(MediaHost.idleUntil { titles(list) == listOf("b.mp4", "a.mp4", "c.mp4") })
        sortBy("Date")
        // Only the first row is checked for the date order, b.mp4 being the newest.
        assertTrue(MediaHost.idleUntil { titles(list).first() == "b.mp4" })

        // Each toggle click swaps adapter, layout manager and icon; a second click must bring back
        // the grid adapter.
        val toggle = activity.findViewById<ImageView>(R.id.imageView16)
        toggle.performClick()
        assertTrue(list.adapter is AdapterVideoList2)
        assertFalse(list.layoutManager is GridLayoutManager)
        assertEquals(R.drawable.ic_list, shadowOf(toggle.drawable).createdFromResId)
        toggle.performClick()
        assertTrue(list.adapter is AdapterVideoList1 && list.layoutManager is GridLayoutManager)

        // Settings in the same overflow menu navigates to the settings destination.
        activity.findViewById<ImageView>(R.id.imageView17).performClick()
        UiHost.clickPopupItem(activity, "Settings")
        assertEquals(R.id.navigation_setting,
            activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun leavingTheVideoTabWhileItsListIsBuiltLeavesNothingBehind() {
        MediaHost.addFile(file("a.mp4", 10, 1_000_000))
        val list = openTab(R.id.navigation_video)
        assertTrue(MediaHost.idleUntil { list.adapter?.itemCount == 1 })
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val model = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)
            .get(VideoViewModel::class.java)
        // A reload, run one task at a time up to the list's arrival: its rows are then being built.
        val shown = model.images.value
        model.loadImages(2)
        val looper = shadowOf(getMainLooper())
        // Sleeping while the looper is idle gives background work time to post its result;
        // identity, not equality, tells the new list from the one shown.
        while (model.images.value === shown) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        // Exceptions thrown on this thread while leaving the tab go to a temporary handler and are
        // collected; finally puts the old handler back.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_home)
            host.childFragmentManager.executePendingTransactions()
            // A condition that never holds makes idleUntil run the looper for its whole limit of
            // 500, so any leftover row work runs and can fail.
            MediaHost.idleUntil(500) { false }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        // Comparing with an empty list makes a failure print any crash caught.
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun audioTabListsTheStoresAudioWithThePlaceholderArt() {
        MediaHost.addFile(file("song.wav", 300, 1_000_000))
        // A listed file that can no longer be read.
        val gone = MediaHost.addFile(file("gone.wav", 300, 2_000_000))
        // Reading the metadata of gone.wav now throws IllegalArgumentException, like a file that
        // is listed but can no longer be read.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(MediaHost.app, gone), IllegalArgumentException())
        val list = openTab(R.id.navigation_audio)
        assertTrue(MediaHost.idleUntil { list.adapter?.itemCount == 2 })
        assertTrue(list.adapter is AdapterAudioList1)
        val art = { row: Int -> list.findViewHolderForAdapterPosition(row)!!.itemView
            .findViewById<ImageView>(R.id.imageView2) }
        // Both rows, the unreadable one included, must end with the robot_music placeholder as
        // their art.
        assertTrue(MediaHost.idleUntil {
            (0..1).all { row -> art(row).drawable?.let { shadowOf(it).createdFromResId } == R.drawable.robot_music }
        })
        // gone.wav was modified later (2 million against 1 million), so in the newest-first list
        // song.wav is row 1.
        assertEquals("song.wav", (list.adapter as AdapterAudioList1).title[1])
        activity.findViewById<ImageView>(R.id.imageView16).performClick()
        // The toggle moves the audio tab to a linear layout with another adapter.
        assertTrue(list.layoutManager is LinearLayoutManager && list.adapter !is AdapterAudioList1)
    }

    /** A row that tells the video's resolution but not its height and width. */
    private fun addUnsized(name: String, resolution: String, added: Long) =
        MediaHost.app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, MediaHost.clip(folder.root, name).absolutePath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.DATE_ADDED, added)
            // Neither height nor width is put, so only the resolution string describes the frame.
            put(MediaStore.Video.Media.RESOLUTION, resolution)
        })

    @Test
    fun aVideoWithoutItsSizeIsShapedByItsResolutionInTheList() {
        // No history (the database outlives a test), so a tap plays at once.
        val dao = RecentVideosDatabase(MediaHost.app).getVideoDao()
        runBlocking { dao.getAllVideos().forEach { dao.deleteVideoById(it.id) } }
        // DATE_ADDED 2 against 1 puts unknown.mp4 in row 0 and tall.mp4 in row 1 of the
        // newest-first list.
        addUnsized("unknown.mp4", "0x0", 2)
        addUnsized("tall.mp4", "1080x1920", 1)
        val list = openTab(R.id.navigation_video)
        assertTrue(MediaHost.idleUntil { list.adapter?.itemCount == 2 })
        activity.findViewById<ImageView>(R.id.imageView16).performClick()
        // Laid out at once, so the first taps come before each row's history look-up.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        fun tap(row: Int): Intent {
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<ImageView>(R.id.imageView2).performClick()
            return shadowOf(MediaHost.app).nextStartedActivity
        }
        // Before any history is loaded, the 0x0 row plays with status "0" and the 1080x1920 row
        // with status "1".
        assertEquals(listOf("0", "1"), (0..1).map { tap(it).getStringExtra("status") })
        // Once each row's history look-up is done, a tap adds a seek extra; idleUntil taps both
        // rows again until they do.
        assertTrue(MediaHost.idleUntil { (0..1).all { tap(it).hasExtra("seek") } })
        // The status chosen from the resolution stays the same once history is in place.
        assertEquals(listOf("0", "1"), (0..1).map { tap(it).getStringExtra("status") })
    }

    /**
     * Opens the first row's menu, picks Delete and confirms the dialog, then idles so the deletion
     * is carried out.
     */
    private fun deleteFirst(list: RecyclerView) {
        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<ImageView>(R.id.imageView3).performClick()
        UiHost.clickPopupItem(activity, "Delete")
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Counts every row of the video table; the !! fails the test if the query returns null.
     */
    private fun storeCount() = MediaHost.app.contentResolver
        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }

    @Test
    fun deleteRemovesTheRowAndTheListFollows() {
        val clip = file("mine.mp4", 10, 1_000_000)
        MediaHost.addFile(clip)
        val list = openTab(R.id.navigation_video)
        assertTrue(MediaHost.idleUntil { list.adapter?.itemCount == 1 })
        deleteFirst(list)
        assertTrue(MediaHost.idleUntil { list.adapter?.itemCount == 0 })
        assertEquals(0, storeCount())
        assertFalse(clip.exists())
    }

    @Test
    fun deleteOfAnotherAppsFileAsksForConsentFirst() {
        // A row owned by another package can't be deleted directly, so the activity must launch an
        // intent sender asking for consent, and the store keeps its one row until then.
        MediaHost.addFile(file("theirs.mp4", 10, 1_000_000), owner = "com.other.camera")
        val list = openTab(R.id.navigation_video)
        assertTrue(MediaHost.idleUntil { list.adapter?.itemCount == 1 })
        deleteFirst(list)
        assertTrue(MediaHost.idleUntil { shadowOf(activity).lastIntentSenderRequest != null })
        assertEquals(1, storeCount())

        // Pulls started activities until the consent screen, which is then built and confirmed
        // with its positive button.
        val consent = generateSequence { shadowOf(MediaHost.app).nextStartedActivity }
            .first { it.component?.className == DeleteConsentActivity::class.java.name }
        val screen = Robolectric.buildActivity(DeleteConsentActivity::class.java, consent).setup().get()
        screen.findViewById<android.view.View>(android.R.id.button1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The consent result is passed back to the activity under the request code of the intent
        // sender it launched; only then must the row go.
        shadowOf(activity).callOnActivityResult(
            shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null
        )
        assertTrue(MediaHost.idleUntil { list.adapter?.itemCount == 0 })
        assertEquals(0, storeCount())
    }
}
