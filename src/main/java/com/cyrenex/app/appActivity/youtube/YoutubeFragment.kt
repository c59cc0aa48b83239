/*
 * Shows a web page in a WebView stretched to fill the window, starting from the navigation
 * argument or else a default mobile YouTube address. The layout is inflated in onCreateView, and
 * the WebView is configured only in onActivityCreated, because both the synthetic sitesWebView
 * reference and requireView need the inflated view. Page loading is given to a Browser client
 * built with the progress bar and image, chrome events go to MyWebClient, and downloads go to the
 * system DownloadManager.
 */
package com.cyrenex.app.appActivity.youtube

import android.app.DownloadManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.cyrenex.app.R
import kotlinx.android.synthetic.main.fragment_youtube.*

class YoutubeFragment : Fragment() {

    private lateinit var youtubeViewModel: YoutubeViewModel
    private val args: YoutubeFragmentArgs by navArgs()
    // Start address, replaced in onActivityCreated when the navigation argument is non-empty.
    private var url: String = "https://m.youtube.com/"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        youtubeViewModel =
            ViewModelProvider(this).get(YoutubeViewModel::class.java)

        return inflater.inflate(R.layout.fragment_youtube, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An empty argument leaves the default address in place.
        if (!args.uri.isNullOrEmpty()) {
            url = args.uri
        }
        // Forces the host window to full width and height, so the page is not shown in a smaller
        // window.
        activity?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        sitesWebView.visibility = View.VISIBLE
        sitesWebView.settings.javaScriptEnabled = true
        sitesWebView.settings.allowContentAccess = true
        sitesWebView.settings.allowFileAccess = true
        @Suppress("DEPRECATION")
        sitesWebView.settings.allowFileAccessFromFileURLs = false
        sitesWebView.settings.builtInZoomControls = true
        sitesWebView.settings.displayZoomControls = false
        sitesWebView.settings.useWideViewPort = false
        sitesWebView.setBackgroundColor(Color.TRANSPARENT)
        sitesWebView.settings.loadWithOverviewMode = true

        sitesWebView.settings.setAppCacheEnabled(true)
        @Suppress("DEPRECATION")
        sitesWebView.settings.setAppCachePath("/data/data/cyrenex")
        sitesWebView.settings.saveFormData = true
        sitesWebView.settings.savePassword = true
        sitesWebView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        @Suppress("DEPRECATION")
        sitesWebView.settings.setPluginState(WebSettings.PluginState.ON);

        // This is null when the fragment has no context, and then neither branch below matches and
        // nothing changes.
        val nightModeFlags =
            context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        when (nightModeFlags) {
            // Dark rendering is forced only when the WebView implementation reports support, so
            // older WebViews render normally.
            Configuration.UI_MODE_NIGHT_YES -> if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(
                    sitesWebView.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
            }
            // Light and undefined modes keep the WebView's default rendering.
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
            }
        }
        sitesWebView.settings.setGeolocationEnabled(true)
        @Suppress("DEPRECATION")
        sitesWebView.settings.setGeolocationDatabasePath("/data/data/cyrenex");
        // Both views exist only after inflation, so requireView would throw if this code ran
        // before onCreateView returned a view.
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        val mainImage = requireView().findViewById<ImageView>(R.id.imageView21)
        sitesWebView.webViewClient = Browser(progressBar, mainImage)
        sitesWebView.webChromeClient = MyWebClient(activity)
        loadWebViewUrl(url)
        // Each download the page starts becomes a DownloadManager request that is shown in a
        // notification and saved in the public Downloads folder. Its file name is guessed from the
        // URL, Content-Disposition and MIME type.
        sitesWebView.setDownloadListener { url, _, contentDisposition, mimetype, _ ->

            val request = DownloadManager.Request(Uri.parse(url))
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimetype)
            )
            val downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            Toast.makeText(context, "Downloading File", Toast.LENGTH_LONG).show()
        }
    }

    // Looks up the WebView by id instead of using the synthetic reference, then shows the progress
    // bar while the page loads.
    private fun loadWebViewUrl(url: String) {
        requireView().findViewById<WebView>(R.id.sitesWebView)?.loadUrl(url)
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
    }
}
