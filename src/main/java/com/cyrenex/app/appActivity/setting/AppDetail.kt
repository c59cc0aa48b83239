package com.cyrenex.app.appActivity.setting

import androidx.fragment.app.Fragment
import com.cyrenex.app.R

/**
 * The about page that the settings' about row opens.
 */
class AppDetail : Fragment(R.layout.fragment_app_detail)
