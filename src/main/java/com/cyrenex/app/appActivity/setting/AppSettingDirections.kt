/*
 * Builds navigation directions that start from the settings destination. Each companion function
 * wraps one action ID in an ActionOnlyNavDirections, which carries no arguments. The private
 * constructor leaves the companion functions as the only way in, and AppSetting uses the
 * app-detail one.
 */
package com.cyrenex.app.appActivity.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrenex.app.R

class AppSettingDirections private constructor() {
  companion object {
    public fun actionNavigationSettingToNavigationVideo(): NavDirections = ActionOnlyNavDirections(
        R.id.action_navigation_setting_to_navigation_video)

    public fun actionNavigationSettingToNavigationVideo2(): NavDirections = ActionOnlyNavDirections(
        R.id.action_navigation_setting_to_navigation_video2)

    public fun actionNavigationSettingToNavigationAudio(): NavDirections = ActionOnlyNavDirections(
        R.id.action_navigation_setting_to_navigation_audio)

    public fun actionNavigationSettingToNavAppDetail(): NavDirections = ActionOnlyNavDirections(
        R.id.action_navigation_setting_to_nav_app_detail)
  }
}
