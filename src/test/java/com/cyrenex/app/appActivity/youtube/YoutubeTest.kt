/*
 * Robolectric tests of the YouTube tab. The first test checks the WebView's first URL and
 * settings. It then calls the Browser client, the MyWebClient chrome client and the download
 * listener directly, and checks the views, the window and the DownloadManager they change. The
 * second test checks that Home's trending button loads the trending page into the same WebView.
 * Each test builds its own dashboard after the media provider and storage permissions are set up.
 */
package com.cyrenex.app.appActivity.youtube

import android.app.DownloadManager
import android.content.Context
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.DashboardActivity
import com.cyrenex.app.host.MediaHost
import com.cyrenex.app.host.UiHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class YoutubeTest {

    /**
     * The provider and permissions are set before the activity is built, so its setup already sees
     * them.
     */
    private fun dashboard(): DashboardActivity {
        MediaHost.registerMediaStore()
        MediaHost.grantStorage()
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    @Test
    fun theTabLoadsYoutubeAndTheClientsFollowThePage() {
        val activity = dashboard()
        UiHost.openTab(activity, R.id.navigation_youtube)
        val web = activity.findViewById<WebView>(R.id.sitesWebView)
        assertEquals("https://m.youtube.com/", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertTrue(web.settings.builtInZoomControls)

        val progress = activity.findViewById<View>(R.id.progressBar)
        val image = activity.findViewById<View>(R.id.imageView21)
        val client = shadowOf(web).webViewClient as Browser
        // Page start must show the progress bar and hide imageView21, and page finish must reverse
        // both.
        client.onPageStarted(web, "https://m.youtube.com/", null)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.GONE, image.visibility)
        client.onPageFinished(web, "https://m.youtube.com/")
        assertEquals(View.INVISIBLE, progress.visibility)
        assertEquals(View.VISIBLE, image.visibility)

        val chrome = shadowOf(web).webChromeClient as MyWebClient
        val video = View(activity)
        var hidden = false
        // The custom view must be attached to the window's decor FrameLayout at full width. Hiding
        // it must detach it and invoke the callback, which sets hidden.
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        val decor = activity.window.decorView as FrameLayout
        assertEquals(decor, video.parent)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.layoutParams.width)
        chrome.onHideCustomView()
        assertEquals(null, video.parent)
        assertTrue(hidden)

        // A single download call must queue exactly one DownloadManager request. Its destination
        // is named after the URL's last path segment, and a toast is shown.
        shadowOf(web).downloadListener.onDownloadStart(
            "https://m.youtube.com/file.mp4", "agent", "attachment", "video/mp4", 10
        )
        val downloads = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(downloads).requestCount)
        val request = shadowOf(shadowOf(downloads).getRequest(0))
        assertEquals("https://m.youtube.com/file.mp4", request.uri.toString())
        assertEquals("file.mp4", request.destination.lastPathSegment)
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homesTrendingButtonLoadsTheTrendingPage() {
        val activity = dashboard()
        activity.findViewById<View>(R.id.imageView37).performClick()
        // Idling runs the click's posted navigation before the WebView's last loaded URL is read.
        shadowOf(getMainLooper()).idle()
        assertEquals("https://m.youtube.com/feed/trending",
            shadowOf(activity.findViewById<WebView>(R.id.sitesWebView)).lastLoadedUrl)
    }
}
