// Stand-in for ExoPlayer's extension-mediasession, which is served only at 2.19.1, whose calls
// ExoPlayer 2.14.2 lacks. It keeps a MediaSessionCompat's playback state in step with the player
// and passes the session's play, pause, seek and stop controls on to the player.
package com.google.android.exoplayer2.ext.mediasession

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player

class MediaSessionConnector(val mediaSession: MediaSessionCompat) {

    private var player: Player? = null

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            updatePlaybackState()
        }
    }

    init {
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            // This stub's onPlay only calls play(). ExoPlayer's connector also prepares an idle
            // player and seeks an ended one to its default position before playing.
            override fun onPlay() {
                player?.play()
            }

            override fun onPause() {
                player?.pause()
            }

            override fun onSeekTo(position: Long) {
                player?.seekTo(position)
            }

            override fun onStop() {
                player?.stop()
            }
        })
    }

    /** Connects the session to the player; null disconnects it. */
    fun setPlayer(player: Player?) {
        this.player?.removeListener(playerListener)
        this.player = player
        player?.addListener(playerListener)
        updatePlaybackState()
    }

    private fun updatePlaybackState() {
        val player = player
        val state = when {
            player == null -> PlaybackStateCompat.STATE_NONE
            // Buffering maps to STATE_BUFFERING whatever playWhenReady is. ExoPlayer's connector
            // reports STATE_PAUSED for a buffering player that is not set to play.
            player.playbackState == Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            player.playbackState == Player.STATE_READY ->
                if (player.playWhenReady) PlaybackStateCompat.STATE_PLAYING
                else PlaybackStateCompat.STATE_PAUSED
            player.playbackState == Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SEEK_TO or
                        PlaybackStateCompat.ACTION_STOP
                )
                .setState(
                    state,
                    player?.currentPosition ?: PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                    player?.playbackParameters?.speed ?: 1f
                )
                .build()
        )
    }
}
