package kotlinx.android.synthetic.main.fragment_youtube

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.cyrenex.app.R

// The view accessor of fragment_youtube that YoutubeFragment uses, as the Kotlin Android
// Extensions plugin would have made it (it can't run in this build).

val Fragment.sitesWebView: WebView get() = requireView().findViewById(R.id.sitesWebView)
