/*
 * Shows the trend screen, which only inflates activity_app_trend on creation and holds no state.
 */
package com.cyrenex.app.appActivity.home.Trending

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyrenex.app.R

class AppTrend : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_trend)
    }
}
