/*
 * A settings fragment inflates its layout in onCreateView and then attaches row click handlers in
 * onActivityCreated, once the view exists. One row opens the open-source licenses list from Google
 * Play services as a separate activity. Another row moves within the navigation graph by using a
 * NavDirections built by AppSettingDirections.
 */
package com.cyrenex.app.appActivity.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.cyrenex.app.R

class AppSetting : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_app_setting, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireView throws if it runs before the view is inflated or after it is destroyed, so
        // these lookups rely on running after onCreateView.
        requireView().findViewById<ConstraintLayout>(R.id.clc12).setOnClickListener {
            startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
        }

        requireView().findViewById<ConstraintLayout>(R.id.clc).setOnClickListener {
            // navigate runs on this fragment's NavController and throws if the current destination
            // cannot resolve this action ID.
            val action = AppSettingDirections.actionNavigationSettingToNavAppDetail()
            findNavController().navigate(action)
        }

    }
}
