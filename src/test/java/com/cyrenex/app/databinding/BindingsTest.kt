/*
 * Checks that each generated view binding named in BINDINGS inflates its layout. Each class is
 * loaded by name, and its static inflate(LayoutInflater, ViewGroup, boolean) is called by
 * reflection. A missing class or method fails the test with an exception, and a null root fails it
 * with the binding's name.
 */
package com.cyrenex.app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.cyrenex.app.appActivity.home.Trending.AppTrend
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // A set-up AppTrend activity supplies an inflater with the app's theme applied, which
        // layouts that use theme attributes need.
        val inflater = Robolectric.buildActivity(AppTrend::class.java).setup().get().layoutInflater
        for (name in BINDINGS) {
            val type = Class.forName("com.cyrenex.app.databinding.$name")
            val inflate = type.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // The receiver is null because inflate is static. No parent is passed and attach is
            // false, so only the returned root is checked.
            assertNotNull(name, (inflate.invoke(null, inflater, null, false) as ViewBinding).root)
        }
    }

    companion object {
        /**
         * Only the names listed here are checked, so a layout added without an entry goes
         * untested.
         */
        val BINDINGS = listOf(
            "ActivityAppCreditsBinding", "ActivityAppSplashBinding", "ActivityAppTrendBinding",
            "ActivityDashboardBinding", "ActivityDetailsPopupBinding",
            "ActivityErrorPopupAlertBinding", "ActivityMain2Binding", "ActivityMainBinding",
            "ActivityPlayVideoFromUriBinding", "AdapterAudioList1Binding", "AdapterAudioList2Binding",
            "AdapterHomeVideoList1Binding", "AdapterVideoList1Binding", "AdapterVideoList2Binding",
            "AudioFragmentBinding", "CustomAppControllerBinding", "FragmentAppDetailBinding",
            "FragmentAppSettingBinding", "FragmentHomeBinding", "FragmentVideoBinding",
            "FragmentYoutubeBinding"
        )
    }
}
