/*
 * Gives the only navigation action out of the audio tab, to the settings page; it takes no
 * arguments, so just the action id is carried.
 */
package com.cyrenex.app.appActivity.audio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrenex.app.R

class AudioFragmentDirections private constructor() {
  companion object {
    public fun actionNavigationAudioToNavigationSetting(): NavDirections = ActionOnlyNavDirections(
        R.id.action_navigation_audio_to_navigation_setting)
  }
}
