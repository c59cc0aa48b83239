/*
 * Shows the "message" string extra in a full-width window that has no title bar and a transparent
 * background. The layout's button closes it through finish(View).
 */
package com.cyrenex.app.appActivity.video.errorPopup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyrenex.app.R

class ErrorPopupAlert : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes title bar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.activity_error_popup_alert)

        // Size of the screen
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val decor = window.decorView
        // A transparent decor lets only the layout's own background show around the content.
        decor.setBackgroundResource(android.R.color.transparent)

        val message = intent.getStringExtra("message")

        val textView = findViewById<TextView>(R.id.textView1081)
        textView.text = message
    }

    /**
     * Wired from the layout by its View parameter; it only closes the activity.
     */
    fun finish(view: View) {
        finish()
    }
}
