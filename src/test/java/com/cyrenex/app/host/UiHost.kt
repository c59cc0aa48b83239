/*
 * Drives the dashboard under Robolectric by selecting a bottom-navigation tab or clicking an item
 * of the showing popup menu. Each action drains the main looper afterwards, so its effects land
 * before the caller asserts.
 */
package com.cyrenex.app.host

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.cyrenex.app.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** What a user's finger does on the host: taps a tab, picks an item of the showing popup menu. */
object UiHost {

    /** Taps a tab of the dashboard's bottom navigation. */
    fun openTab(activity: Activity, tab: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        shadowOf(getMainLooper()).idle()
    }

    fun clickPopupItem(activity: Activity, title: String) {
        // This idle comes first so that a popup opened by the previous step is attached.
        shadowOf(getMainLooper()).idle()
        // A popup is its own window, so its ListView is sought among the window manager's root
        // views, newest first, so the window on top wins. firstNotNullOf throws if no window holds
        // a list.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
        val list = windows.asReversed().firstNotNullOf { listIn(it) }
        val position = (0 until list.adapter.count)
            .first { (list.adapter.getItem(it) as MenuItem).title == title }
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        shadowOf(getMainLooper()).idle()
    }

    private fun listIn(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }
}
