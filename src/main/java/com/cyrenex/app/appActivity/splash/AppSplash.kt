/*
 * A splash activity shows its layout, waits 1600 ms inside a block passed to Coroutines.main, and
 * then replaces itself with DashboardActivity.
 */
package com.cyrenex.app.appActivity.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.DashboardActivity
import com.cyrenex.app.util.Coroutines
import kotlinx.coroutines.delay

class AppSplash : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_splash)

        Coroutines.main {
            // If the delay ends in an exception, such as cancellation, the block returns without
            // opening the dashboard.
            try{ delay(1600) } catch (e:Exception) {  return@main }
            try {
                val intent = Intent(applicationContext,  DashboardActivity::class.java)
                // NEW_TASK together with CLEAR_TASK clears the current task so the dashboard
                // becomes its root and Back cannot return to the splash.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            } catch (e:Exception){}
        }
    }
}
