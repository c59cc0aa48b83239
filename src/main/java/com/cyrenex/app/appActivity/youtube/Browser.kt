/*
 * Keeps page loads inside the WebView and mirrors the load state on two views. When a page starts,
 * the progress bar shows and the image view hides. The reverse happens when the page finishes or
 * when any error is reported. The error callbacks cover resource errors, HTTP error responses and
 * certificate errors; each calls the superclass first and then restores the idle state. Both views
 * are held in mutable properties, so a caller can swap them between loads.
 */
package com.cyrenex.app.appActivity.youtube

import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

// Отслеживание состояния отображения страницы
class Browser(progressBar: ProgressBar, imageView21: ImageView) : WebViewClient() {
    var imageView21: ImageView = imageView21
    var progressBar: ProgressBar = progressBar

    /**
     * Loading the URL in the same view and returning true keeps navigation in this WebView instead
     * of handing it to another app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (imageView21 != null) {
            imageView21.visibility = View.GONE
        }
        if (progressBar != null) {
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the progress bar's space in the layout.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (imageView21 != null) {
            imageView21.visibility = View.VISIBLE
        }
        if (progressBar != null) {
            progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * This callback can fire for subresources as well as the main page, so the progress bar may
     * hide while the page is still loading.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        if (imageView21 != null) {
            imageView21.visibility = View.VISIBLE
        }
        if (progressBar != null) {
            progressBar.visibility = View.INVISIBLE
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (imageView21 != null) {
            imageView21.visibility = View.VISIBLE
        }
        if (progressBar != null) {
            progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * The superclass default cancels a load that has a certificate error; the error is logged at
     * verbose level before the views are reset.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
        Log.v("sssskkkkkkkkk", "" + error.toString())
        if (imageView21 != null) {
            imageView21.visibility = View.VISIBLE
        }
        if (progressBar != null) {
            progressBar.visibility = View.INVISIBLE
        }
    }
}
