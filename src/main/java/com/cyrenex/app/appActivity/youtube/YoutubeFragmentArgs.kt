/*
 * Carries the fragment's single navigation argument, uri, and converts it to and from a Bundle
 * under the key "uri", with the mobile YouTube address as the default.
 */
package com.cyrenex.app.appActivity.youtube

import android.os.Bundle
import androidx.navigation.NavArgs

data class YoutubeFragmentArgs(
    val uri: String = "https://m.youtube.com/"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uri", this.uri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YoutubeFragmentArgs {
            // Makes the bundle read its contents with this class's loader.
            bundle.classLoader = YoutubeFragmentArgs::class.java.classLoader
            val __uri : String?
            if (bundle.containsKey("uri")) {
                __uri = bundle.getString("uri")
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                __uri = "https://m.youtube.com/"
            }
            return YoutubeFragmentArgs(__uri)
        }
    }
}
