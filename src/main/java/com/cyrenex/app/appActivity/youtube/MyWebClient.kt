/*
 * Puts a web page's fullscreen content, such as a playing video, over the whole activity window
 * and restores the window when fullscreen ends. onShowCustomView saves the window's system UI
 * flags and requested orientation, adds the view to the decor view and switches to immersive
 * fullscreen. onHideCustomView removes the view, restores both saved values and notifies WebView
 * through the saved callback. The activity given to the constructor is kept in mactivity, which
 * both methods need to be non-null.
 */
package com.cyrenex.app.appActivity.youtube

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

class MyWebClient(activity: FragmentActivity?) : WebChromeClient() {
    private var mCustomView: View? = null
    private var mCustomViewCallback: CustomViewCallback? = null
    protected var mFullscreenContainer: FrameLayout? = null
    private var mOriginalOrientation = 0
    private var mOriginalSystemUiVisibility = 0
    var mactivity: FragmentActivity? = null
    /**
     * Returns a blank 50×50 ARGB bitmap whether or not an activity is set; WebView draws it as the
     * poster before a video starts.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return if (mactivity == null) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        } else Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
    }

    /**
     * Must follow onShowCustomView, because mCustomViewCallback is non-null only after that call;
     * otherwise the !! throws.
     */
    override fun onHideCustomView() {
        (mactivity?.window?.decorView as FrameLayout).removeView(this.mCustomView)
        mCustomView = null
        mactivity?.window?.decorView!!.systemUiVisibility = mOriginalSystemUiVisibility
        mactivity?.requestedOrientation = mOriginalOrientation
        mCustomViewCallback!!.onCustomViewHidden()
        mCustomViewCallback = null
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second show request while a view is already up hides the current view and returns, so
        // the new view is not shown.
        if (mCustomView != null) {
            onHideCustomView()
            return
        }
        mCustomView = view
        // Saved before the flags and orientation change, so onHideCustomView can put them back.
        mOriginalSystemUiVisibility = mactivity!!.window.decorView.systemUiVisibility
        mOriginalOrientation = mactivity!!.requestedOrientation
        // The view is added at MATCH_PARENT both ways, so it covers the whole window.
        mCustomViewCallback = callback
        (mactivity!!.window.decorView as FrameLayout).addView(
            mCustomView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        // Immersive fullscreen: hide navigation and status bars
        mactivity!!.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    init {
        mactivity = activity
    }
}
