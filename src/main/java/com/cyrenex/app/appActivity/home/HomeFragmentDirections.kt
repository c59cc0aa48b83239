/*
 * Builds NavDirections for three actions leaving the home destination. The video and audio actions
 * carry no arguments, while the youtube action puts a uri string, defaulting to the mobile YouTube
 * address, into a Bundle.
 */
package com.cyrenex.app.appActivity.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrenex.app.R

/**
 * The private constructor leaves the companion's factory functions as the only entry points.
 */
class HomeFragmentDirections private constructor() {
  private data class ActionNavigationHomeToNavigationYoutube(
    val uri: String = "https://m.youtube.com/"
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_navigation_home_to_navigation_youtube

    /**
     * Each call builds a fresh Bundle holding one entry, keyed "uri".
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("uri", this.uri)
        return result
      }
  }

  public companion object {
    public fun actionNavigationHomeToNavigationVideo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_video)

    public
        /**
         * Leaving out uri uses the same default as the data class.
         */
        fun actionNavigationHomeToNavigationYoutube(uri: String = "https://m.youtube.com/"):
        NavDirections = ActionNavigationHomeToNavigationYoutube(uri)

    public fun actionNavigationHomeToNavigationAudio(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_audio)
  }
}
