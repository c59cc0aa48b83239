/*
 * Sets up the dashboard: inflates its layout, then ties the bottom navigation bar to the
 * navigation host's controller, so tapping a tab navigates and the selected tab follows
 * navigation.
 */
package com.cyrenex.app.appActivity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyrenex.app.R

class DashboardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        // This has to come after setContentView, because the lookup searches the activity's views
        // for nav_host_fragment.
        val navController = findNavController(R.id.nav_host_fragment)
        // The four tab destinations count as top-level, with no drawer, and Up navigation falls
        // back to false.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf(
                R.id.navigation_home,
                R.id.navigation_video,
                R.id.navigation_youtube,
                R.id.navigation_audio,
        ))
                .setDrawerLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        navView.setupWithNavController(navController)
    }
}
