package com.cyrenex.app.appActivity.video.playVideo

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceView
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.video.errorPopup.ErrorPopupAlert
import com.cyrenex.app.appActivity.video.videoDetails.DetailsPopup
import com.cyrenex.app.db.RecentVideosDatabase
import com.cyrenex.app.entity.RecentVideos
import com.cyrenex.app.util.Coroutines
import com.cyrenex.app.util.hide
import com.cyrenex.app.util.toNotNull
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Needs a numeric "status" extra, since portraitScreen runs on every start and throws without one;
 * "seek" and "resume" choose the start position, and "id", "path", "title", "resolution",
 * "height", "width" and "mduration" feed the recent-videos entry written in onStop.
 */
class PlayVideoFromUri : AppCompatActivity() {

    /**
     * Playback position in milliseconds, taken in onPause, enterPIPMode and
     * onPictureInPictureModeChanged; onResume seeks to it only when it is above zero and
     * isInPipMode is false.
     */
    private var videoPosition: Long = 0
    /**
     * Lets onBackPressed take the picture-in-picture path; checkPIPPermission overwrites it with
     * the current mode after a refused request.
     */
    var isPIPModeEnabled=true
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    private lateinit var mScaleGestureDetector: ScaleGestureDetector
    /**
     * Set to the same instance as simpleExoPlayer in onStart and used by the lifecycle callbacks,
     * so it is only usable after the first onStart.
     */
    lateinit var player: SimpleExoPlayer
    /**
     * Replaced with a new instance on each initializePlayer call; the touch handler and the click
     * listeners read it directly.
     */
    private lateinit var simpleExoPlayer: SimpleExoPlayer
    private lateinit var mediaSession: MediaSessionCompat
    lateinit var mUrl: String
    private var mAudioManager:AudioManager?=null
    private var mGestureDetector: GestureDetector? = null
    /**
     * Written in onPictureInPictureModeChanged as the negation of the reported mode, so it reads
     * true after leaving picture-in-picture and false after entering it.
     */
    var isInPipMode = false
    var playpos: Long = 0
    /**
     * Last playWhenReady value seen when the player reached STATE_READY.
     */
    var playerstate = true
    /**
     * True after landscapeFullScreen and false after portraitScreen; resizeScreen reads it to pick
     * the other one.
     */
    var fullscreen = false
    /**
     * Starting factor copied into each new ScaleListener; the listener scales its own copy, so
     * pinching does not change this field.
     */
    private var mScaleFactor = 1.0f
    /**
     * With diffY, the drag distance from the ACTION_DOWN point, rounded up: a down at x 100 and a
     * move at 250.4 give ceil(150.4) = 151.
     */
    private var diffX: Long = 0
    private var diffY: Long = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Which half of the screen the current drag started in; a down exactly at the midpoint sets
     * neither and leaves the previous drag's values.
     */
    private var intLeft = false
    private var intRight = false
    /**
     * Refreshed from the display on each touch that is not part of a pinch; they stay 0 until a
     * read succeeds.
     */
    private var sWidth = 0
    private var sHeight = 0
    private var size: Point? = null
    /**
     * Obtained or cleared on ACTION_DOWN and recycled only on ACTION_CANCEL, so after a normal
     * lift the same tracker is cleared and reused at the next down.
     */
    private var mVelocityTracker: VelocityTracker? = null

    companion object {
        const val ARG_VIDEO_URL = "VideoActivity.URL"
         var ARG_VIDEO_POSITION = "VideoActivity.POSITION"
             private set
    }



    /**
     * Wires click handlers, window flags, the first scale detector and the player-view touch
     * listener; the player itself is not built here but in onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video_from_uri)

        // Tapping imageView22 asks for picture-in-picture through enterPIPMode.
        findViewById<ImageView>(R.id.imageView22).setOnClickListener{
            enterPIPMode()
        }

        // The popup's item one opens DetailsPopup with this activity's metadata extras, each
        // passed through toNotNull before being copied.
        findViewById<ImageView>(R.id.imageView8).setOnClickListener(
                View.OnClickListener {
                    val popup =
                            PopupMenu(this@PlayVideoFromUri, findViewById(R.id.imageView8))
                    val inflater = popup.menuInflater
                    inflater.inflate(R.menu.option_popup_video_list_inside, popup.menu)
                    popup.setOnMenuItemClickListener { menuItem ->
                        if (menuItem.itemId == R.id.one) {
                            val intent = Intent(
                                    this@PlayVideoFromUri,
                                    DetailsPopup::class.java
                            )
                            val source = this@PlayVideoFromUri.intent
                            intent.putExtra("id", toNotNull(source.getStringExtra("id")))
                            intent.putExtra("path", toNotNull(source.getStringExtra("path")))
                            intent.putExtra("title", toNotNull(source.getStringExtra("title")))
                            intent.putExtra("desc", toNotNull(source.getStringExtra("desc")))
                            intent.putExtra("duration", toNotNull(source.getStringExtra("duration")))
                            intent.putExtra("desc", toNotNull(source.getStringExtra("desc")))
                            intent.putExtra("resolution", toNotNull(source.getStringExtra("resolution")))
                            startActivity(intent)
                        }
                        // Returning false reports the menu click as not consumed.
                        false
                    }
                    popup.show()
                }
        )


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // On API 28 and above, lets the window draw into display cutouts on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // First detector uses fullscreen false and scale 1.0; portraitScreen replaces it during
        // onStart.
        mScaleGestureDetector = ScaleGestureDetector(this, ScaleListener(findViewById<PlayerView>(R.id.playerView), fullscreen, mScaleFactor))


        mAudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Every event flows through this listener, which returns false for all of them, so it
        // observes touches without claiming them.
        findViewById<PlayerView>(R.id.playerView)?.setOnTouchListener(object : View.OnTouchListener {


            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                // Each lift launches its own hide of the label and icon views after 1000 ms, so
                // quick repeated lifts leave several hides pending.
                if (event!!.getActionMasked() == MotionEvent.ACTION_UP) {
                    Coroutines.main {
                        delay(1L * 1000)
                        findViewById<TextView>(R.id.textView).visibility = View.INVISIBLE
                        findViewById<ImageView>(R.id.imageView14).visibility = View.INVISIBLE
                        findViewById<ImageView>(R.id.imageView18).visibility = View.INVISIBLE

                        findViewById<ImageView>(R.id.imageView15).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.textView1).visibility = View.INVISIBLE

                    }

                }
                Log.i("ViewPager", "event " + event.action)
                // While a pinch is in progress, the labels and icons are hidden and the swipe
                // logic below is skipped for that event.
                if (mScaleGestureDetector.isInProgress) {
                    findViewById<TextView>(R.id.textView).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.imageView14).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.imageView18).visibility = View.INVISIBLE


                    findViewById<ImageView>(R.id.imageView15).visibility = View.INVISIBLE

                    findViewById<TextView>(R.id.textView1).visibility = View.INVISIBLE
                    Log.v("pppppp", "scale")
                } else {
                    Log.v("pppppp", "noscale")

                    // Any failure reading the display size is swallowed, leaving sWidth and
                    // sHeight at their previous values; with sWidth still 0, every down with x
                    // above 0 counts as the right half.
                    try {
                        size = Point()
                        windowManager.defaultDisplay.getSize(size)

                        sWidth = size!!.x

                        sHeight = size!!.y
                    } catch (error: Exception) {

                    }
                    // event.action keeps the pointer-index bits, so events from a second finger,
                    // such as ACTION_POINTER_DOWN, match none of the branches.
                    val action = event.action

                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            if (mVelocityTracker == null) { // Retrieve a new VelocityTracker object to watch the velocity of a motion.
                                mVelocityTracker = VelocityTracker.obtain()
                            } else { // Reset the velocity tracker back to its initial state.
                                mVelocityTracker!!.clear()
                            }
                            // Add a user's movement to the tracker.
                            mVelocityTracker!!.addMovement(event)
                            downX = event.x
                            downY = event.y
                            Log.v("qqqqqqqqzzzzz", sWidth.toString())
                            Log.d("qqqqqqqqzzzzz", "downx: $downX")
                            // With a 1080-pixel-wide screen the split is at 540: a down at x 300
                            // marks the left half, one at 800 the right.
                            if (event.x < sWidth / 2) {
                                intLeft = true
                                intRight = false
                            } else if (event.x > sWidth / 2) {
                                intLeft = false
                                intRight = true
                            }

                        }
                        // Moves and the final lift are handled alike, so the lift event can apply
                        // one more step of change.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {

                            if (mVelocityTracker != null) { // Calculate velocity pixels per second

                                val pointerId: Int = event.getPointerId(event.getActionIndex())
                                // Add a user's movement to the tracker.
                                mVelocityTracker!!.addMovement(event)
                                // Units of 1000 give velocities in pixels per second.
                                mVelocityTracker!!.computeCurrentVelocity(1000)

                                Log.d("zzzzzzzzzz", "X velocity: " +
                                        mVelocityTracker!!.getXVelocity(pointerId))

                                Log.d("zzzzzzzzzz", "Y velocity: " +
                                        mVelocityTracker!!.getYVelocity(pointerId))
                                Log.d("zzzzzzzzzzPPPPPPPPPPP", "Y velocity: " +
                                        (mVelocityTracker!!.getYVelocity(pointerId)).toString()+" "+ intLeft+" "+ intRight)
                                val currentY = event.y
                                diffX = ceil(event.x.toDouble() - downX).toLong()
                                diffY = ceil(event.y.toDouble() - downY).toLong()


                                // Vertical swipe: the left half dims the overlay, the right half changes the volume
                                if (abs(diffY) > abs(diffX)) {
                                    // A downward drag on the left half needs a positive X velocity
                                    // to raise main_filter2's alpha by 0.05, and only while it is
                                    // below 0.5, so alpha stops at about 0.5.
                                    if (intLeft) {
                                        if (downY < currentY) {
                                            if (mVelocityTracker!!.getXVelocity(pointerId) > 0) {

                                                if (findViewById<SurfaceView>(R.id.main_filter2).alpha < .5f) {
                                                    findViewById<SurfaceView>(R.id.main_filter2).alpha = findViewById<SurfaceView>(R.id.main_filter2).alpha + .05f
                                                }
                                                Log.v("xxxxx11", toNotNull(findViewById<SurfaceView>(R.id.main_filter2).alpha.toString()))
                                                // Label is (1 - alpha) * 10 + 5.6 truncated: alpha 0
                                                // shows 15, while alpha 0.5 gives 10.6 and shows 10.
                                                findViewById<TextView>(R.id.textView1).text =((( 1.0f - findViewById<SurfaceView>(R.id.main_filter2).alpha) * 10) + 5.6).toInt().toString()
                                                findViewById<TextView>(R.id.textView).visibility = View.INVISIBLE
                                                findViewById<ImageView>(R.id.imageView14).visibility = View.INVISIBLE
                                                findViewById<ImageView>(R.id.imageView15).visibility =View.VISIBLE
                                                findViewById<ImageView>(R.id.imageView18).visibility =View.VISIBLE
                                                findViewById<TextView>(R.id.textView1).visibility = View.VISIBLE
                                            }
                                        } else if (downY > currentY) {

                                            if (mVelocityTracker!!.getXVelocity(pointerId) > 0) {
                                                if (!(findViewById<SurfaceView>(R.id.main_filter2).alpha < 0.09f)) {
                                                    findViewById<SurfaceView>(R.id.main_filter2).alpha = findViewById<SurfaceView>(R.id.main_filter2).alpha - .05f
                                                }
                                                Log.v("xxxxx22",  toNotNull(findViewById<SurfaceView>(R.id.main_filter2).alpha.toString()))
                                            }
                                            findViewById<TextView>(R.id.textView1).text =((( 1.0f - findViewById<SurfaceView>(R.id.main_filter2).alpha) * 10) + 5.6).toInt().toString()
                                            findViewById<TextView>(R.id.textView).visibility = View.INVISIBLE
                                            findViewById<ImageView>(R.id.imageView14).visibility = View.INVISIBLE
                                            findViewById<ImageView>(R.id.imageView15).visibility =  View.VISIBLE
                                            findViewById<ImageView>(R.id.imageView18).visibility =  View.VISIBLE
                                            findViewById<TextView>(R.id.textView1).visibility = View.VISIBLE

                                        }


                                    } else if (intRight) {

                                        // A downward drag on the right half with positive X
                                        // velocity lowers volume by v / 30 * 0.01 + 0.01: at 300
                                        // px/s that is 0.1 + 0.01 = 0.11.
                                        if (downY < currentY) {
                                            if ((mVelocityTracker!!.getXVelocity(pointerId) > 0)) {
                                                Log.v("cccccc", toNotNull(mVelocityTracker!!.getXVelocity(pointerId).toString()))
                                                var volume = simpleExoPlayer.volume
                                                Log.v("xxxxx",  toNotNull(volume.toString()))
                                                simpleExoPlayer.volume =(volume - ((mVelocityTracker!!.getXVelocity(pointerId) / 30 )* 0.01f + 0.01f))
                                                // Label is volume * 15 truncated, so 1.0 shows 15
                                                // and 0.5 shows 7.
                                                findViewById<TextView>(R.id.textView).text =(simpleExoPlayer.volume*15).toInt().toString()
                                                findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
                                                findViewById<ImageView>(R.id.imageView14).visibility = View.VISIBLE
                                                findViewById<ImageView>(R.id.imageView18).visibility =   View.VISIBLE




                                            }
                                        } else if (downY > currentY) {

                                            // An upward drag changes volume only when the X
                                            // velocity is negative.
                                            if (mVelocityTracker!!.getXVelocity(pointerId) < 0) {
                                                Log.v("ccccccppp", toNotNull(mVelocityTracker!!.getXVelocity(pointerId).toString()))
                                                var volume = simpleExoPlayer.volume
                                                Log.v("xxxxx",  toNotNull(volume.toString()))
                                                // With a negative X velocity the subtracted term is
                                                // negative, so volume rises. At -300 px/s,
                                                // -300/30*0.01 - 0.01 = -0.11, giving volume + 0.11.
                                                simpleExoPlayer.volume =(volume - ((mVelocityTracker!!.getXVelocity(pointerId) / 30 )* 0.01f + -0.01f))
                                                findViewById<TextView>(R.id.textView).text =(simpleExoPlayer.volume*15).toInt().toString()
                                                findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
                                                findViewById<ImageView>(R.id.imageView14).visibility = View.VISIBLE
                                                findViewById<ImageView>(R.id.imageView18).visibility =   View.VISIBLE




                                            }

                                        }

                                    }


                                } else if (abs(diffX) > abs(diffY) && abs(diffX) > 100
                                ) {
                                    // A horizontal drag needs more than 100 pixels of travel and
                                    // more than 100 px/s of speed, and then only logs its
                                    // direction; it neither seeks nor changes anything.
                                    if (abs(mVelocityTracker!!.getXVelocity(pointerId)) > 100
                                    ) if (diffX > 0) {

                                        Log.v("kkkkkkkkkkkkkk", toNotNull(abs(mVelocityTracker!!.getXVelocity(pointerId)).toString()))
                                        Log.v("tttttttttttttt", "swpeeeeeeeeeeeeeeeeRightttttt")
                                    } else {

                                        Log.v("tttttttttttttt", "swpeeeeeeeeeeeeeeeeLeftttttt")
                                    }

                                }





                            }
                        }
                        // A cancelled gesture gives the tracker back; the next ACTION_DOWN obtains
                        // a new one.
                        MotionEvent.ACTION_CANCEL -> {

                            Log.v("ftttttttttttttttt", "ftttttttttttttttt")
                            // Return a VelocityTracker object back to be re-used by others.
                            if (mVelocityTracker != null) {
                                mVelocityTracker!!.recycle()
                            }
                            mVelocityTracker = null
                        }

                    }
                }



                // Always false, so the touch stays available to other handlers.
                return false
            }
        })

    }

    /**
     * Receives touches that no view consumed and feeds them to the current scale detector, always
     * reporting the event as handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mScaleGestureDetector.onTouchEvent(event)
        return true
    }



    /**
     * Builds and starts a new player on each call from onStart, reading the URI, the seek switch
     * and the resume position from the intent.
     */
    private fun initializePlayer() {


        val url = intent.getStringExtra("url")
        val resume = intent.getStringExtra("resume")
        val seek = intent.getStringExtra("seek")

        // Creating an ExoPlayer
        simpleExoPlayer = SimpleExoPlayer.Builder(applicationContext).build()

        // The data source factory uses the given user-agent string for network requests; a
        // progressive source plays a single media file.
        mediaDataSourceFactory = DefaultDataSourceFactory(this,
                Util.getUserAgent(this,"mediaPlayerSample"))
        val videoSource: MediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(
                Uri.parse(url));


        // Prepares without resetting position or state, and playWhenReady starts playback as soon
        // as enough is buffered.
        simpleExoPlayer.prepare(videoSource, false, false);
        simpleExoPlayer.playWhenReady = true


        findViewById<PlayerView>(R.id.playerView).setShutterBackgroundColor(Color.TRANSPARENT);
        findViewById<PlayerView>(R.id.playerView).player = simpleExoPlayer
        // Seeks to "resume" only when "seek" is exactly "true"; resume must parse as an Int of
        // milliseconds, so "90000" starts at 90 s and a non-numeric value throws
        // NumberFormatException. Any other "seek" value starts at 0.
        if (seek == "true") {
            if (resume != null) {
                val lastPos = resume.toInt().toLong()
                simpleExoPlayer.seekTo(lastPos)
            }
        }else{
            simpleExoPlayer.seekTo(0)
        }

        findViewById<PlayerView>(R.id.playerView).requestFocus()
        // Runs on every start, so each return to the foreground goes back to portrait with
        // fullscreen false and the status-based scale.
        portraitScreen(findViewById<PlayerView>(R.id.playerView))


        findViewById<ImageView>(R.id.imageView5).setOnClickListener(View.OnClickListener {
            resizeScreen(findViewById<PlayerView>(R.id.playerView),findViewById<ImageView>(R.id.imageView5))
        })


        // prepare the player with the source.
        var returnResultOnce = true
        // Captured by the imageView12 listener; true means main_filter is visible. Like
        // returnResultOnce it restarts with each initializePlayer call.
        var flag = false
        simpleExoPlayer.addListener(object : Player.EventListener {
            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
            override fun onLoadingChanged(isLoading: Boolean) {}
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // RESULT_OK is set once, on this player's first STATE_READY.
                if (playbackState == Player.STATE_READY && returnResultOnce) {
                    setResult(AppCompatActivity.RESULT_OK)
                    returnResultOnce = false
                }
                // Buffering shows the progress bar and ready hides it; idle and ended leave it as
                // it was.
                if (playbackState == Player.STATE_BUFFERING) {
                    findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.VISIBLE
                } else if (playbackState == Player.STATE_READY) {
                    findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.INVISIBLE

                    playerstate= playWhenReady


                }
            }

            // Any repeat-mode change shows a short toast.
            override fun onRepeatModeChanged(repeatMode: Int) {
                Toast.makeText(baseContext, "repeat mode changed", Toast.LENGTH_SHORT).show()
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

            override fun onPositionDiscontinuity(reason: Int) {}
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
            override fun onSeekProcessed() {}
            override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}


            // Opens ErrorPopupAlert, adds a "message" only for source, renderer and unexpected
            // errors, then marks the result cancelled and closes the task, so any playback error
            // ends this screen.
            override fun onPlayerError(error: ExoPlaybackException) {
                val errorIntent = Intent(
                    applicationContext,
                    ErrorPopupAlert::class.java
                )
                when (error.type) {
                    ExoPlaybackException.TYPE_SOURCE -> {
                        errorIntent.putExtra(
                            "message",
                            "Issue in video play Either file not download properly or format unsupported."
                        )
                    }
                    ExoPlaybackException.TYPE_RENDERER -> {
                        errorIntent.putExtra(
                            "message",
                            "Issue in video play Either file not download properly or format unsupported."
                        )
                    }
                    ExoPlaybackException.TYPE_UNEXPECTED -> {
                        errorIntent.putExtra(
                            "message",
                            "Issue in video play file format unsupported we will support all format soon."
                        )
                    }
                }
                startActivity(errorIntent)
                setResult(AppCompatActivity.RESULT_CANCELED)
                finishAndRemoveTask()
            }
        })

        // CLOSEST_SYNC moves each seek to the nearest sync frame, which is quicker but may land
        // away from the requested position.
        simpleExoPlayer.setSeekParameters(
            SeekParameters.CLOSEST_SYNC)


        if (findViewById<ImageView>(R.id.imageView12) != null) {
            findViewById<ImageView>(R.id.imageView12).setOnClickListener(View.OnClickListener {
                if (flag) {
                    findViewById<SurfaceView>(R.id.main_filter).visibility= View.INVISIBLE
                    flag = false
                } else {
                    findViewById<SurfaceView>(R.id.main_filter).visibility= View.VISIBLE
                    flag = true
                }
            })
        }
        // flagMute true means sound on. volumeval is taken once here, so unmuting restores the
        // volume the player had at setup and drops any swipe changes made since.
        var flagMute = true
        var volumeval = simpleExoPlayer.volume

        findViewById<ImageView>(R.id.imageView10).setOnClickListener(View.OnClickListener {

            if (flagMute) {

                simpleExoPlayer.volume = 0f
                flagMute = false
                findViewById<ImageView>(R.id.imageView10).setImageResource(R.drawable.ic_mute_2)

            } else {
                simpleExoPlayer.volume = volumeval
                flagMute = true
                findViewById<ImageView>(R.id.imageView10).setImageResource(R.drawable.ic_mute_1)
            }
        })

        // Scrubbing seeks on each move and pauses; the stop resumes playback whether or not it was
        // playing before or the scrub was cancelled.
        findViewById<DefaultTimeBar>(R.id.exo_progress).addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {

            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {



                simpleExoPlayer.seekTo(position)
                simpleExoPlayer.playWhenReady = false



            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                simpleExoPlayer.playWhenReady = true

            }
        })

    }

    /**
     * Gives the left x for previewFrameLayout centred over the time-bar position and clamped
     * inside its parent. With bar left 0 and right 1000, density 2 (thumbOffset 16), frame width
     * 200 and progress 50 of 100, the centre is 16 + 968 * 0.5 = 500 and the result 400; max 0
     * returns 0 before any division.
     */
    private fun updatePreviewX(progress: Int, max: Int): Int {
        if (max == 0) {return 0}
        val frameLayout = findViewById<View>(R.id.previewFrameLayout)
        val parent = frameLayout.parent as ViewGroup
        val parentMarginLayoutParams: ViewGroup.MarginLayoutParams = findViewById<FrameLayout>(R.id.previewFrameLayout)?.layoutParams as ViewGroup.MarginLayoutParams
        val progressFraction = progress.toFloat() / max
        val parentLeft: Int = findViewById<FrameLayout>(R.id.previewFrameLayout).left
        val parentRight = parent.width - parent.paddingRight - parentMarginLayoutParams.rightMargin
        val thumbOffset = dpToPx(resources.displayMetrics, 16) / 2
        val minimumX = findViewById<DefaultTimeBar>(R.id.exo_progress).left + thumbOffset.toFloat()
        val maximumX = findViewById<DefaultTimeBar>(R.id.exo_progress).right.toFloat() - thumbOffset
        val currentX = minimumX + (maximumX - minimumX) * progressFraction - findViewById<FrameLayout>(R.id.previewFrameLayout).width / 2f
        val currentRightX = currentX + findViewById<FrameLayout>(R.id.previewFrameLayout).width

        return when {
            (currentX >= parentLeft && currentRightX <= parentRight) -> currentX.toInt()
            (currentX < parentLeft) -> parentLeft
            else -> parentRight - findViewById<FrameLayout>(R.id.previewFrameLayout).width
        }
    }

    /**
     * Truncates: 16 dp at density 2.625 gives 42 pixels.
     */
    private fun dpToPx(displayMetrics: DisplayMetrics, dps: Int): Int {
        return (dps * displayMetrics.density).toInt()
    }
    /**
     * Keeps its own copy of the scale factor, multiplies it by each frame's pinch factor and
     * clamps it to 0.15..7, so 0.8 under a 1.1 pinch becomes 0.88; the surface view must exist or
     * the !! throws.
     */
    class ScaleListener(var playerView: PlayerView, var fullscreen: Boolean, var mScaleFactor: Float) : ScaleGestureDetector.SimpleOnScaleGestureListener() {




        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            mScaleFactor *= scaleGestureDetector.scaleFactor
            mScaleFactor = Math.max(0.15f, Math.min(mScaleFactor, 7.0f))
                playerView.videoSurfaceView!!.setScaleX(mScaleFactor)
                playerView.videoSurfaceView!!.setScaleY(mScaleFactor)
            return true
        }


    }

    /**
     * portraitScreen requests portrait and clears fullscreen, while landscapeFullScreen requests
     * landscape and sets it, so each tap flips between the two.
     */
    private fun resizeScreen(playerView: PlayerView,imageView5: ImageView) {
      if(fullscreen){
          portraitScreen(playerView)

      }else{
          landscapeFullScreen(playerView)
      }

    }

    private fun portraitScreen(playerView: PlayerView?) {
        // Requires an integer "status" extra: a missing one throws NullPointerException and a
        // non-numeric one NumberFormatException. Here a positive status gives 0.8 scale and
        // anything else 0.24; landscapeFullScreen uses the opposite pair.
        var status = intent.getStringExtra("status") ?: throw NullPointerException()
        Log.v("sssss", status)

        val decorView = window.decorView
        // The immersive-sticky flags hide the status and navigation bars; a swipe shows them
        // briefly without clearing these flags.
        val uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Each call re-registers this listener; a tap resets the surface to 1.2 and builds a new
        // detector so later pinches start from 1.2.
        findViewById<ImageView>(R.id.imageView4).setOnClickListener {
            playerView?.videoSurfaceView?.scaleX = 1.2f
            playerView?.videoSurfaceView?.scaleY = 1.2f
            mScaleFactor = 1.2f
            mScaleGestureDetector = ScaleGestureDetector(this, ScaleListener(playerView ?: throw NullPointerException(), fullscreen, mScaleFactor))
        }
        if (status.toInt() > 0) {
            playerView?.videoSurfaceView?.scaleX = 0.8f
            playerView?.videoSurfaceView?.scaleY = 0.8f
            mScaleFactor = 0.8f
        } else {
            playerView?.videoSurfaceView?.scaleX = 0.24f
            playerView?.videoSurfaceView?.scaleY = 0.24f
            mScaleFactor = 0.24f
        }
        // A new detector is needed because the old ScaleListener still holds the previous scale
        // factor.
        mScaleGestureDetector = ScaleGestureDetector(this, ScaleListener(playerView ?: throw NullPointerException(), fullscreen, mScaleFactor))
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Assumes the player view sits in a ConstraintLayout; another parent makes this cast throw
        // ClassCastException.
        val params = playerView.layoutParams as ConstraintLayout.LayoutParams
        params.width=ConstraintLayout.LayoutParams.MATCH_PARENT
        params.height=ConstraintLayout.LayoutParams.MATCH_PARENT
        playerView.layoutParams = params
        fullscreen=false
    }

    /**
     * Mirrors portraitScreen with the scale pair swapped and landscape requested: status "1" gives
     * 0.24 here and 0.8 in portraitScreen, and fullscreen ends true.
     */
    private fun landscapeFullScreen(playerView: PlayerView?) {

        var status = intent.getStringExtra("status")?: throw NullPointerException()
        Log.v("sssss", status)

        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        findViewById<ImageView>(R.id.imageView4).setOnClickListener {
            playerView?.videoSurfaceView?.scaleX = 1.2f
            playerView?.videoSurfaceView?.scaleY = 1.2f
            mScaleFactor = 1.2f
            mScaleGestureDetector = ScaleGestureDetector(this, ScaleListener(playerView ?: throw NullPointerException(), fullscreen, mScaleFactor))
        }
        if (status.toInt() > 0) {
            playerView?.videoSurfaceView?.scaleX = 0.24f
            playerView?.videoSurfaceView?.scaleY = 0.24f
            mScaleFactor = 0.24f
        } else {
            playerView?.videoSurfaceView?.scaleX = 0.8f
            playerView?.videoSurfaceView?.scaleY = 0.8f
            mScaleFactor = 0.8f
        }
        mScaleGestureDetector = ScaleGestureDetector(this, ScaleListener(playerView?: throw NullPointerException(), fullscreen, mScaleFactor))
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val params = playerView.layoutParams as ConstraintLayout.LayoutParams
        params.width=ConstraintLayout.LayoutParams.MATCH_PARENT
        params.height=ConstraintLayout.LayoutParams.MATCH_PARENT
        playerView.layoutParams = params
        fullscreen = true
    }



    /**
     * Releases simpleExoPlayer and hides the progress bar when the layout has one.
     */
    private fun releasePlayer() {
        simpleExoPlayer.release()
        if (findViewById<ProgressBar>(R.id.progressBar) != null) {
            findViewById<ProgressBar>(R.id.progressBar).hide()
        }
    }

    override fun onStart() {
        super.onStart()
        // On every API level, as onStop releases the player on every level.
        initializePlayer()

        // Each start creates a new session tagged with the package name, and the connector passes
        // transport controls from it to the new player.
        mediaSession = MediaSessionCompat(this, packageName)
        val connector=MediaSessionConnector(mediaSession)
        player=simpleExoPlayer
        connector.setPlayer(player)
        mediaSession.isActive = true
    }

    /**
     * Returns to the position saved in onPause unless isInPipMode is true, and turns the
     * controller back on after enterPIPMode hid it.
     */
    override fun onResume() {
        super.onResume()
        if (videoPosition > 0 && !isInPipMode) {
            player.seekTo(videoPosition)
        }
        findViewById<PlayerView>(R.id.playerView).useController = true
    }

    override fun onPause() {
        // The position is read before super so it reflects the moment of pausing.
        videoPosition = player.currentPosition
        super.onPause()
    }

    /**
     * Detaches and releases the player, then its session; on devices with picture-in-picture the
     * task is finished, so stopping, including closing the picture-in-picture window, ends the
     * activity.
     */
    override fun onStop() {

        super.onStop()
        findViewById<PlayerView>(R.id.playerView).player = null
        player.release()
        // onStart makes a new session.
        mediaSession.release()


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            finishAndRemoveTask();

        }


        // The recent-videos entry takes its fields from the intent; a missing extra becomes the
        // text "null" through toString, and the position is the content position in milliseconds
        // as a string.
        intent.apply {
            val id = intent.getStringExtra("id")

            val path = intent.getStringExtra("path")
            val title = intent.getStringExtra("title")
            val resolution = intent.getStringExtra("resolution")
            val height = intent.getStringExtra("height")
            val width = intent.getStringExtra("width")
            val mduration = intent.getStringExtra("mduration");


            Coroutines.main {

                var recentVideo = RecentVideos(
                        id.toString(),
                        path.toString(),
                        title.toString(),
                        mduration.toString(),
                        resolution.toString(),
                        height.toString(),
                        width.toString(),
                        "",
                        "",
                        simpleExoPlayer.getContentPosition().toString()
                )


                RecentVideosDatabase(applicationContext).getVideoDao().addVideo(recentVideo)

            }
            // Keeps the stop position and clears playWhenReady on the released player.
            playpos = simpleExoPlayer.getContentPosition()
            simpleExoPlayer.playWhenReady = false
        }


    }

     /**
      * Back goes into picture-in-picture when supported and still enabled, otherwise the default
      * handling finishes the activity.
      */
     override fun onBackPressed() {

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
             && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE
             ) && isPIPModeEnabled
         ) {
             enterPIPMode()
        } else {
             super.onBackPressed()
        }
     }

    /**
     * Only the default state is saved; videoPosition is not written to the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }



    /**
     * Only a non-null configuration updates videoPosition and isInPipMode.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {

        if (newConfig != null) {
            videoPosition = player.currentPosition
            this.isInPipMode = !isInPictureInPictureMode
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)


    }
    /**
     * Leaving through the home key or by switching to another app also requests
     * picture-in-picture.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPIPMode()
    }



    /**
     * Saves the position and hides the playback controls before asking for the mode, and does
     * nothing on devices without the feature.
     */
    fun enterPIPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE
            )
        ) {
            videoPosition = player.currentPosition
            findViewById<PlayerView>(R.id.playerView).useController = false
            // The system tells at once whether it takes the request; the window itself may switch
            // later. Before API 26 a refused request throws.
            val accepted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            } else {
                enterPictureInPictureMode()
                true
            }

            // A refusal falls through to checkPIPPermission.
            if (!accepted) {
                checkPIPPermission()
            }


        }
    }
    /**
     * After a refusal the mode is off, so isPIPModeEnabled becomes false and the onBackPressed
     * call takes the default path and closes the activity instead of retrying.
     */
    fun checkPIPPermission() {
        isPIPModeEnabled = isInPictureInPictureMode()
        if (!isInPictureInPictureMode()) {
            onBackPressed()
        }
    }


}
