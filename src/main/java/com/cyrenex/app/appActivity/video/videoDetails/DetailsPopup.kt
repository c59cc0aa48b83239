/*
 * Shows one video's details in a full-width window with no title bar. It reads six string extras
 * from the launching intent, turns the "path" extra into a file path with getFilePath, and writes
 * each value into its own TextView. The layout's button closes the window through finish(View).
 */
package com.cyrenex.app.appActivity.video.videoDetails

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyrenex.app.R
import com.cyrenex.app.util.getFilePath

class DetailsPopup : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes title bar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // Comes after supportRequestWindowFeature, which throws if it is called once content has
        // been set.
        setContentView(R.layout.activity_details_popup)

        // Size of the screen
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val decor = window.decorView
        decor.setBackgroundResource(android.R.color.transparent)

        // A missing extra is null, and a TextView given null text shows it as empty.
        val id = intent.getStringExtra("id")
        val pathF = intent.getStringExtra("path")
        val title = intent.getStringExtra("title")
        val desc = intent.getStringExtra("desc")
        val duration = intent.getStringExtra("duration")
        val resolution = intent.getStringExtra("resolution")

        // The "path" extra must be set; the path row shows the resolved file path, not the URI it
        // was given.
        val path = Uri.parse(pathF)
        val context: Context = applicationContext
        val file: String = getFilePath(context, path)
        val idText = findViewById<TextView>(R.id.textView116)
        idText.text = id
        val pathText = findViewById<TextView>(R.id.textView1161)
        pathText.text = file
        val titleText = findViewById<TextView>(R.id.textView2161)
        titleText.text = title
        val descText = findViewById<TextView>(R.id.textView11611)
        descText.text = desc
        val durationText = findViewById<TextView>(R.id.textView21611)
        durationText.text = duration
        val resolutionText = findViewById<TextView>(R.id.textView31611)
        resolutionText.text = resolution
    }

    /**
     * Wired from the layout by its View parameter; it only closes the activity.
     */
    fun finish(view: View) {
        finish()
    }
}
