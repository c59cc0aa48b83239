/*
 * Robolectric tests that drive the app's media flow from start to end. Files are registered
 * through MediaHost, a dashboard list is tapped to get the intent that starts PlayVideoFromUri,
 * and that activity is built from the intent and idled until its progress bar hides. The tests
 * then check playback state, the player's controls, scrubbing on the time bar, picture-in-picture,
 * resume history in the recent-videos database, the details popup and the error popup. The @Before
 * step deletes every history row, so each test starts with empty history. tapFirst, play and
 * leaveAt must run in that order to produce a history row, which is what watchAndLeaveAt does.
 */
package com.cyrenex.app.appActivity.video.playVideo

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.DashboardActivity
import com.cyrenex.app.appActivity.video.errorPopup.ErrorPopupAlert
import com.cyrenex.app.appActivity.video.videoDetails.DetailsPopup
import com.cyrenex.app.db.RecentVideosDatabase
import com.cyrenex.app.entity.RecentVideos
import com.cyrenex.app.host.MediaHost
import com.cyrenex.app.host.UiHost
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * This is a getter, not a stored field, so each use calls RecentVideosDatabase with the
     * current application and asks it for a DAO again.
     */
    private val dao get() = RecentVideosDatabase(MediaHost.app).getVideoDao()

    @Before
    fun host() {
        // The provider is registered under MediaStore.AUTHORITY so the app's content-resolver
        // queries reach it. The read and write storage permissions are granted so the app's
        // permission checks pass.
        MediaHost.registerMediaStore()
        MediaHost.grantStorage()
        // The database is the app's singleton, kept from test to test: no history to begin with.
        runBlocking { dao.getAllVideos().forEach { dao.deleteVideoById(it.id) } }
    }

    /**
     * setup() drives the activity to resumed and visible before the tab is switched. The Video and
     * Audio tabs are both read through the RecyclerView R.id.rv.
     */
    private fun dashboard(tab: Int): Pair<DashboardActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        UiHost.openTab(activity, tab)
        return activity to activity.findViewById(R.id.rv)
    }

    /** Taps the first item's picture until its listener (set after a database look-up) starts. */
    private fun tapFirst(list: RecyclerView): Intent? {
        var started: Intent? = null
        // The click is repeated on every 20 ms looper step, because a click made before the
        // listener is attached starts nothing. nextStartedActivity removes the intent from the
        // queue, so only this method sees it. The result is null if 10 s pass without a start.
        MediaHost.idleUntil {
            list.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<ImageView>(R.id.imageView2)?.performClick()
            started = shadowOf(MediaHost.app).nextStartedActivity
            started != null
        }
        return started
    }

    private fun play(intent: Intent): ActivityController<PlayVideoFromUri> {
        // The progress bar turning INVISIBLE is the signal that the player is ready. If that
        // doesn't happen within idleUntil's 10 s, assertTrue fails the test.
        val controller = Robolectric.buildActivity(PlayVideoFromUri::class.java, intent).setup()
        val progress = controller.get().findViewById<ProgressBar>(R.id.progressBar)
        assertTrue(MediaHost.idleUntil { progress.visibility == View.INVISIBLE })
        return controller
    }

    /** The user pauses at a position and leaves the player. */
    private fun leaveAt(controller: ActivityController<PlayVideoFromUri>, position: Long) {
        // Playback is paused before the seek so the position stays at the target. Idling the main
        // looper applies the seek before pause().stop(), and watchAndLeaveAt waits for the history
        // row after these lifecycle calls.
        controller.get().player.playWhenReady = false
        controller.get().player.seekTo(position)
        shadowOf(getMainLooper()).idle()
        controller.pause().stop()
    }

    /** The player as the audio list starts it: the URL and a status of 0. */
    private fun playUri(uri: Uri) = play(Intent(MediaHost.app, PlayVideoFromUri::class.java)
        .putExtra("url", uri.toString()).putExtra("status", "0"))

    /**
     * "seek" is "false" because there is no history yet. "mduration" 2000 is the 2 s clip in
     * milliseconds, and "64x36" is the size addFile read from the clip's track header.
     */
    @Test
    fun tappingAVideoPlaysItToReady() {
        MediaHost.addFile(MediaHost.clip(folder.root, "clip.mp4"))
        val (_, list) = dashboard(R.id.navigation_video)
        val intent = tapFirst(list)!!
        assertEquals(PlayVideoFromUri::class.java.name, intent.component!!.className)
        assertEquals("false", intent.getStringExtra("seek"))
        assertEquals("2000", intent.getStringExtra("mduration"))
        assertEquals("64x36", intent.getStringExtra("resolution"))

        val player = play(intent).get()
        assertEquals(Player.STATE_READY, player.player.playbackState)
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
    }

    /**
     * A 400 ms tone at 8 kHz is 3200 samples. The player must reach STATE_ENDED within idleUntil's
     * default 10 s.
     */
    @Test
    fun audioPlaysToTheEnd() {
        MediaHost.addFile(MediaHost.wav(folder.root, "tone.wav", 400))
        val (_, list) = dashboard(R.id.navigation_audio)
        val player = play(tapFirst(list)!!).get()
        assertTrue(MediaHost.idleUntil { player.player.playbackState == Player.STATE_ENDED })
    }

    /**
     * Each toggle is clicked twice so both directions are checked. imageView10 changes volume and
     * icon, imageView12 changes main_filter visibility, imageView5 changes orientation, and
     * imageView4 scales the video surface to 1.2. imageView8 opens a popup whose Details item
     * starts DetailsPopup.
     */
    @Test
    fun theControlsChangeTheirState() {
        val clip = MediaHost.addFile(MediaHost.clip(folder.root, "clip.mp4"))
        val player = playUri(clip).get()
        val mute = player.findViewById<ImageView>(R.id.imageView10)
        mute.performClick()
        assertEquals(0f, player.player.volume)
        assertEquals(R.drawable.ic_mute_2, shadowOf(mute.drawable).createdFromResId)
        mute.performClick()
        assertEquals(1f, player.player.volume)

        player.findViewById<View>(R.id.imageView12).performClick()
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.main_filter).visibility)
        player.findViewById<View>(R.id.imageView12).performClick()
        assertEquals(View.INVISIBLE, player.findViewById<View>(R.id.main_filter).visibility)

        player.findViewById<View>(R.id.imageView5).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        player.findViewById<View>(R.id.imageView5).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)

        player.findViewById<View>(R.id.imageView4).performClick()
        assertEquals(1.2f, player.findViewById<PlayerView>(R.id.playerView).videoSurfaceView!!.scaleX)

        player.findViewById<View>(R.id.imageView8).performClick()
        UiHost.clickPopupItem(player, "Details")
        assertEquals(DetailsPopup::class.java.name,
            shadowOf(player).nextStartedActivity.component!!.className)
    }

    @Test
    fun scrubbingSeeksPausedAndLettingGoPlays() {
        val clip = MediaHost.addFile(MediaHost.clip(folder.root, "clip.mp4"))
        val player = playUri(clip).get()
        // A tap on the video shows the controls, then the finger drags along the time bar.
        val bar = player.findViewById<DefaultTimeBar>(R.id.exo_progress)
        // Events are placed at half the bar's height so they land inside its bounds. Down time,
        // event time and meta state are all 0.
        fun touch(action: Int, x: Float) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
        val screen = player.findViewById<PlayerView>(R.id.playerView)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, 100f, 0))
        }
        shadowOf(getMainLooper()).idle()
        // The finger goes down at 25 % of the bar and moves to 50 %. Half of the 2000 ms clip is
        // 1000 ms, and the assertion below accepts 300 ms either side of that.
        touch(MotionEvent.ACTION_DOWN, bar.width * 0.25f)
        touch(MotionEvent.ACTION_MOVE, bar.width * 0.5f)
        shadowOf(getMainLooper()).idle()
        // Playback stays off while the finger is on the bar and turns on when the ACTION_UP lifts
        // it.
        assertFalse(player.player.playWhenReady)
        assertTrue(player.player.currentPosition in 700..1300)
        touch(MotionEvent.ACTION_UP, bar.width * 0.5f)
        assertTrue(player.player.playWhenReady)
    }

    @Test
    fun pictureInPictureFromItsButtonAndFromBack() {
        // The feature must be set on the package manager's shadow before the player is built.
        shadowOf(MediaHost.app.packageManager)
            .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val clip = MediaHost.addFile(MediaHost.clip(folder.root, "clip.mp4"))
        // The button path is checked on the first player and the back-press path on a second one.
        // Pressing back must enter picture-in-picture and not finish the activity.
        val controller = playUri(clip)
        val player = controller.get()
        player.findViewById<View>(R.id.imageView22).performClick()
        assertTrue(player.isInPictureInPictureMode)
        assertFalse(player.findViewById<PlayerView>(R.id.playerView).useController)

        val again = playUri(clip).get()
        again.onBackPressed()
        assertTrue(again.isInPictureInPictureMode)
        assertFalse(again.isFinishing)
    }

    /** Plays the store's clip from the Video tab and leaves it at the position; its history id. */
    private fun watchAndLeaveAt(position: Long): String {
        // The last segment of the content URI is the key the history row is looked up by.
        val id = MediaHost.addFile(MediaHost.clip(folder.root, "clip.mp4")).lastPathSegment!!
        val (_, list) = dashboard(R.id.navigation_video)
        leaveAt(play(tapFirst(list)!!), position)
        // The row is awaited with idleUntil instead of read once, because it may appear only after
        // later looper or background work.
        assertTrue(MediaHost.idleUntil { runBlocking { dao.getVideoById(id) } != null })
        return id
    }

    @Test
    fun leavingThePlayerKeepsTheVideoInHomesRecentList() {
        // 1200 ms is stored as the string "1200". The recent row shows the 2000 ms duration as
        // "00:02".
        val id = watchAndLeaveAt(1200)
        assertEquals("1200", runBlocking { dao.getVideoById(id) }!!.resumetime)

        val (home, recent) = recentList()
        val row = recent.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("00:02", row.findViewById<TextView>(R.id.textView3).text.toString())
        assertEquals("64x36", row.findViewById<TextView>(R.id.textView4).text.toString())

        // imageView3 opens the row's menu, and it is opened once for each menu item used.
        row.findViewById<View>(R.id.imageView3).performClick()
        UiHost.clickPopupItem(home, "Details")
        assertEquals(DetailsPopup::class.java.name,
            shadowOf(home).nextStartedActivity.component!!.className)
        row.findViewById<View>(R.id.imageView3).performClick()
        UiHost.clickPopupItem(home, "Remove")
        assertTrue(MediaHost.idleUntil { recent.adapter!!.itemCount == 0 })
        assertEquals(null, runBlocking { dao.getVideoById(id) })
    }

    @Test
    fun aVideoWithHistoryOffersToResume() {
        watchAndLeaveAt(1000)

        // Both answers are tried against the same history row, which each pass reads again from a
        // new dashboard.
        for ((answer, seek) in listOf("Yes" to "true", "No" to "false")) {
            val (_, again) = dashboard(R.id.navigation_video)
            val bar = { again.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<SeekBar>(R.id.seekBar3) }
            // The SeekBar shows the resume point as a percentage: 1000 of 2000 ms is 50. It is
            // filled only after a database look-up, so the test waits for it.
            assertTrue(MediaHost.idleUntil { (bar()?.progress ?: 0) == 50 })
            again.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<ImageView>(R.id.imageView2).performClick()
            shadowOf(getMainLooper()).idle()
            // The resume dialog is the last dialog shown, and findText searches its decor view for
            // the exact label.
            val dialog = ShadowDialog.getLatestDialog()
            assertNotNull(findText(dialog.window!!.decorView, "Resume Video"))
            findText(dialog.window!!.decorView, answer)!!.performClick()
            val intent = shadowOf(MediaHost.app).nextStartedActivity
            assertEquals(seek, intent.getStringExtra("seek"))
            val player = play(intent).get()
            // "Yes" must start near the 1000 ms resume point, and "No" must start near 0.
            if (seek == "true") assertTrue(player.player.currentPosition in 1000..1500)
            else assertTrue(player.player.currentPosition < 500)
        }
    }

    @Test
    fun aRowReusedForAVideoWithoutHistoryShowsNoProgress() {
        watchAndLeaveAt(1000)
        // addFile turns lastModified 0 into DATE_ADDED 0. The test relies on position 0 still
        // being the clip with history and position 1 being the new file.
        MediaHost.addFile(MediaHost.clip(folder.root, "new.mp4").apply { setLastModified(0) })
        val (_, list) = dashboard(R.id.navigation_video)
        val bar = { holder: RecyclerView.ViewHolder -> holder.itemView.findViewById<SeekBar>(R.id.seekBar3) }
        assertTrue(MediaHost.idleUntil { list.findViewHolderForAdapterPosition(0)?.let { bar(it).progress } == 50 })
        val reused = list.findViewHolderForAdapterPosition(0)!!
        // Binding position 1 into the holder already bound at position 0 stands for recycling. The
        // bar must drop from 50 to 0 and not keep the old progress.
        list.adapter!!.bindViewHolder(reused, 1)
        assertTrue(MediaHost.idleUntil { bar(reused).progress == 0 })
    }

    /** History rows for the URIs, the first one newest. */
    private fun history(vararg uris: Uri) = runBlocking {
        // The ninth argument is uris.size - i, so three URIs get "3", "2" and "1", and the first
        // URI ranks as newest. Each row resumes at 500.
        uris.forEachIndexed { i, uri ->
            dao.addVideo(RecentVideos(uri.lastPathSegment!!, uri.toString(), "$i.mp4",
                "2000", "64x36", "36", "64", "", "${uris.size - i}", "500"))
        }
    }

    private fun recentList(): Pair<DashboardActivity, RecyclerView> {
        // The Home tab's recent list is R.id.rv1. The method returns only once position 0 has a
        // holder, because rows are filled asynchronously.
        val (home, _) = dashboard(R.id.navigation_home)
        val recent = home.findViewById<RecyclerView>(R.id.rv1)
        assertTrue(MediaHost.idleUntil { recent.findViewHolderForAdapterPosition(0) != null })
        return home to recent
    }

    @Test
    fun historyOfMediaThatNoLongerResolvesIsHidden() {
        // The URI ending in 99 has no row in the provider. It is newest, so it sits at position 0
        // and must be hidden, while the real clip sits at position 1.
        history(Uri.parse("content://media/external/video/media/99"),
            MediaHost.addFile(MediaHost.clip(folder.root, "clip.mp4")))
        val (_, recent) = recentList()
        val hidden = recent.findViewHolderForAdapterPosition(0)!!
        assertEquals(View.GONE, hidden.itemView.findViewById<View>(R.id.idcv).visibility)
        // The hidden row's holder, reused for a video that resolves, shows it.
        recent.adapter!!.bindViewHolder(hidden, 1)
        assertEquals(View.VISIBLE, hidden.itemView.findViewById<View>(R.id.idcv).visibility)
    }

    @Test
    fun removingARecentVideoLeavesTheRowsBelowWithTheirOwnVideos() {
        // 0.mp4 gets the highest ordering value and is shown first. After it is removed, 1.mp4 and
        // 2.mp4 must move up with their own title and path.
        val uris = (0..2).map { MediaHost.addFile(MediaHost.clip(folder.root, "$it.mp4")) }
        history(*uris.toTypedArray())
        val (home, recent) = recentList()
        recent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageView3).performClick()
        UiHost.clickPopupItem(home, "Remove")
        // Waiting until the RecyclerView stops animating ensures the holders sit at their final
        // positions before they are read by position.
        assertTrue(MediaHost.idleUntil { recent.adapter!!.itemCount == 2 && !recent.isAnimating })
        for (row in 0..1) {
            val item = recent.findViewHolderForAdapterPosition(row)!!.itemView
            assertEquals("${row + 1}.mp4", item.findViewById<TextView>(R.id.textView2).text.toString())
            item.findViewById<View>(R.id.imageView2).performClick()
            assertEquals(uris[row + 1].toString(), shadowOf(home).nextStartedActivity.getStringExtra("path"))
        }
    }

    @Test
    fun historyOfAVideoWithoutADurationShowsAFullBarAndStillResumes() {
        // A file with no MP4 boxes gives addFile no movie header to read, so the store row has no
        // duration. The history row's duration is also "0".
        val broken = java.io.File(folder.root, "unknown.mp4").apply { writeText("no header") }
        val uri = MediaHost.addFile(broken)
        runBlocking {
            dao.addVideo(RecentVideos(uri.lastPathSegment!!, uri.toString(), "unknown.mp4",
                "0", "NA", "0", "0", "", "", "500"))
        }
        val (_, list) = dashboard(R.id.navigation_video)
        val bar = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<SeekBar>(R.id.seekBar3) }
        // With no duration, the bar shows 100, and tapping the row must still offer to resume.
        assertTrue(MediaHost.idleUntil { bar()?.progress == 100 })
        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<ImageView>(R.id.imageView2).performClick()
        shadowOf(getMainLooper()).idle()
        assertNotNull(findText(ShadowDialog.getLatestDialog().window!!.decorView, "Resume Video"))
    }

    /**
     * This is a depth-first search that returns the first TextView whose text equals the given
     * string exactly, or null if there is none.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The content URI is resolved to the DATA column that addFile stored, so the path text must be
     * the file's absolute path. button7 must finish the activity.
     */
    @Test
    fun detailsShowTheFileBehindTheContentUriAndClose() {
        val file = MediaHost.clip(folder.root, "clip.mp4")
        val clip = MediaHost.addFile(file)
        val details = Robolectric.buildActivity(DetailsPopup::class.java,
            Intent(MediaHost.app, DetailsPopup::class.java).putExtra("id", "7")
                .putExtra("path", clip.toString()).putExtra("title", "clip.mp4")
                .putExtra("desc", "a clip").putExtra("duration", "00:02")
                .putExtra("resolution", "64x36")).setup().get()
        for ((id, text) in listOf(R.id.textView116 to "7", R.id.textView1161 to file.absolutePath,
            R.id.textView2161 to "clip.mp4", R.id.textView11611 to "a clip",
            R.id.textView21611 to "00:02", R.id.textView31611 to "64x36")) {
            assertEquals(text, details.findViewById<TextView>(id).text.toString())
        }
        details.findViewById<View>(R.id.button7).performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun aFileThePlayerCannotPlayOpensTheErrorPopup() {
        val broken = java.io.File(folder.root, "broken.mp4").apply { writeText("not a video") }
        val uri = MediaHost.addFile(broken)
        // The activity is built directly instead of through play(), because its progress bar would
        // never hide for this file.
        val player = Robolectric.buildActivity(PlayVideoFromUri::class.java,
            Intent(MediaHost.app, PlayVideoFromUri::class.java)
                .putExtra("url", uri.toString()).putExtra("status", "0")).setup().get()
        var popup: Intent? = null
        // Any other started intents are consumed and skipped until the ErrorPopupAlert intent
        // appears. It is kept so the popup can be built from it.
        assertTrue(MediaHost.idleUntil {
            popup = shadowOf(MediaHost.app).nextStartedActivity
            popup?.component?.className == ErrorPopupAlert::class.java.name
        })
        assertTrue(player.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(player).resultCode)
        val alert = Robolectric.buildActivity(ErrorPopupAlert::class.java, popup).setup().get()
        assertTrue(alert.findViewById<TextView>(R.id.textView1081).text.startsWith("Issue in video play"))
        alert.findViewById<View>(R.id.button7).performClick()
        assertTrue(alert.isFinishing)
    }

    /**
     * Without the "status" extra, setup() must throw NullPointerException. The test passes only if
     * that happens.
     */
    @Test(expected = NullPointerException::class)
    fun aMissingStatusExtraStopsThePlayer() {
        val clip = MediaHost.addFile(MediaHost.clip(folder.root, "clip.mp4"))
        Robolectric.buildActivity(PlayVideoFromUri::class.java,
            Intent(MediaHost.app, PlayVideoFromUri::class.java).putExtra("url", clip.toString())).setup()
    }
}
