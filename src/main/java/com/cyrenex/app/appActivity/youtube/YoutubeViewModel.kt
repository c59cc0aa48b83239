/*
 * Holds text in LiveData that is exposed read-only and seeded with a fixed string when the
 * ViewModel is created.
 */
package com.cyrenex.app.appActivity.youtube

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class YoutubeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text
}
