/*
 * Builds argument-free directions that lead from the video destination, either back to home or on
 * to settings. There is one companion function for each action ID.
 */
package com.cyrenex.app.appActivity.video

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrenex.app.R

class VideoFragmentDirections private constructor() {
  companion object {
    public fun actionNavigationVideoToNavigationHome(): NavDirections = ActionOnlyNavDirections(
        R.id.action_navigation_video_to_navigation_home)

    public fun actionNavigationVideoToNavigationSetting(): NavDirections = ActionOnlyNavDirections(
        R.id.action_navigation_video_to_navigation_setting)
  }
}
