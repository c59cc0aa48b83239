/*
 * Supplies navigation out of this fragment: one action to the home destination with no arguments,
 * and the class cannot be instantiated.
 */
package com.cyrenex.app.appActivity.youtube

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrenex.app.R

class YoutubeFragmentDirections private constructor() {
    companion object {
        fun actionNavigationYoutubeToNavigationHome(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_youtube_to_navigation_home)
        }
    }
}
