/*
 * Builds the home screen from two horizontal lists and a set of navigation buttons. In
 * onActivityCreated, recent videos are read from RecentVideosDatabase and bound to rv1. Dexter
 * asks for storage read and write permission, and only a full grant calls viewModel.loadImages().
 * Each emission of viewModel.images is flattened into parallel string lists and bound to rv. A
 * delete that needs user consent comes back from permissionNeededForDelete as an IntentSender, is
 * launched with DELETE_PERMISSION_REQUEST, and an OK result with that code calls
 * deletePendingImage().
 */
package com.cyrenex.app.appActivity.home

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.cyrenex.app.R
import com.cyrenex.app.adapter.AdapterHomeVideoList1
import com.cyrenex.app.adapter.AdapterHomeVideoList2
import com.cyrenex.app.databinding.FragmentHomeBinding
import com.cyrenex.app.db.RecentVideosDatabase
import com.cyrenex.app.entity.RecentVideos
import com.cyrenex.app.util.Coroutines
import kotlinx.coroutines.delay

class HomeFragment : Fragment() {
    /**
     * Request code sent with the delete IntentSender and compared in onActivityResult, so both
     * places must use this same value or a confirmed delete is never finished.
     */
    val DELETE_PERMISSION_REQUEST=4147

    /**
     * Holds the inflated binding from onCreateView onward; binding asserts it is non-null, so
     * touching binding before onCreateView throws NullPointerException.
     */
    private  var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * viewModels() ties the ViewModel to this fragment, so it survives configuration changes with
     * it but is not shared with the activity.
     */
    private val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.vm=viewModel
        // Giving the binding a lifecycle owner lets LiveData read through vm in the layout refresh
        // the views automatically.
        binding.lifecycleOwner=this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Coroutines.main {
            // If the fragment has no context the result is null, and isNullOrEmpty then skips all
            // of rv1's setup, as it does for an empty table.
            val recentVideos: MutableList<RecentVideos>? =context?.let { RecentVideosDatabase(it).getVideoDao().getAllVideos().toMutableList() }
                    if (!recentVideos.isNullOrEmpty() ) {

                        // Twelve parallel lists are kept, where index i in every list describes
                        // the same video; each loop pass adds exactly one entry to each, so all
                        // lengths stay equal to recentVideos.size.
                        val id: MutableList<String> = ArrayList()
                        val path: MutableList<String> = ArrayList()
                        val title: MutableList<String> = ArrayList()
                        val desc: MutableList<String> = ArrayList()
                        val duration: MutableList<String> = ArrayList()
                        val resolution: MutableList<String> = ArrayList()
                        val bookmark: MutableList<String> = ArrayList()
                        val height: MutableList<String> = ArrayList()
                        val width: MutableList<String> = ArrayList()
                        val descdata: MutableList<String> = ArrayList()
                        val lang: MutableList<String> = ArrayList()
                        val orientation: MutableList<String> = ArrayList()
                        for (video in recentVideos) {
                            id.add(video.id.toString())
                            path.add(video.path.toString())
                            title.add(video.title.toString())
                            desc.add(video.title.toString())
                            duration.add(video.duration.toString())
                            resolution.add(video.resolution.toString())
                            bookmark.add(video.title.toString())
                            descdata.add(video.title.toString())
                            lang.add(video.width.toString())
                            height.add(video.height.toString())
                            width.add(video.width.toString())
                            // Every recent entry gets orientation "0", because RecentVideos is not
                            // read for an orientation value here.
                            orientation.add("0")
                        }

                        Coroutines.main {
                            // rv1 is reached through safe calls, so if the generated binding holds
                            // no rv1, no layout manager or adapter is set.
                            binding.rv1?.layoutManager =
                                LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
                            // Arguments are matched by position to AdapterHomeVideoList2's
                            // constructor, so reordering either side silently shifts the data.
                            binding.rv1?.adapter = AdapterHomeVideoList2(
                                id,
                                path,
                                title,
                                desc,
                                duration,
                                resolution,
                                bookmark,
                                descdata,
                                lang,
                                height,
                                width,
                                this@HomeFragment.context,
                                viewModel,
                                recentVideos,
                                orientation,
                                path,
                                binding.rv1,
                                activity
                            )
                            if(recentVideos.isEmpty()) {
                                binding.imageView25.visibility=View.VISIBLE
                                binding.textView23.visibility=View.VISIBLE
                            }else{
                                binding.imageView25.visibility=View.INVISIBLE
                                binding.textView23.visibility=View.INVISIBLE
                            }
                            // With more than two items, the coroutine suspends for 1000 ms and
                            // then scrolls to index 2. For example, with 5 videos the third one
                            // slides into view, and with 2 or fewer there is no scroll.
                            if (recentVideos.size > 2){
                                delay(1000)
                                binding.rv1?.smoothScrollToPosition(2)
                            }
                        }
                    }
        }


        // textView110 and button3 both open the video destination; button4 opens audio.
        binding.textView110.setOnClickListener{

            val action = HomeFragmentDirections.actionNavigationHomeToNavigationVideo()
            findNavController().navigate(action)
        }

        binding.button4.setOnClickListener{

            val action = HomeFragmentDirections.actionNavigationHomeToNavigationAudio()
            findNavController().navigate(action)
        }

        binding.button3.setOnClickListener {
           val action = HomeFragmentDirections.actionNavigationHomeToNavigationVideo()
            findNavController().navigate(action)
        }
        binding.button5.setOnClickListener {
            // The start URL travels as a navigation argument; imageView37 below passes the
            // trending feed URL instead.
            val action = HomeFragmentDirections.actionNavigationHomeToNavigationYoutube("https://m.youtube.com")
            findNavController().navigate(action)
        }
        binding.imageView37.setOnClickListener {

            val action = HomeFragmentDirections.actionNavigationHomeToNavigationYoutube("https://m.youtube.com/feed/trending")
            findNavController().navigate(action)
        }
        // The permission check runs on every onActivityCreated, so a denial is asked again the
        // next time the view is created.
        Dexter.withActivity(activity)
            .withPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport?) {
                    if (multiplePermissionsReport != null) {
                        // Only when both storage permissions are granted does loading start, rv is
                        // shown and imageView9 is hidden. Otherwise rv keeps whatever visibility
                        // the layout gives it.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            viewModel.loadImages()
                            binding.rv.visibility=View.VISIBLE
                            binding.imageView9?.visibility=View.INVISIBLE

                        }else  if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()){


                            // A permanently denied permission can no longer be requested through
                            // the system prompt, so this dialog points the user to the app's
                            // settings page.
                            val builder = AlertDialog.Builder(context)
                            builder.setTitle("Permission Required")
                            builder.setMessage("Storage Access needed to play media")
                            builder.setIcon(R.drawable.ic_play)

                            builder.setPositiveButton("Open Setting") { dialogInterface: DialogInterface, i: Int ->

                                var intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context!!.packageName, null))

                                // These flags start settings as a separate task that is left out
                                // of recents and is not kept on the back stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                startActivity(intent)
                            }
                            builder.setNeutralButton("Cancel") { dialogInterface: DialogInterface, i: Int ->
                                Toast.makeText(context,"clicked cancel\n operation cancel",Toast.LENGTH_LONG).show()
                            }


                            val dialog: AlertDialog = builder.create()
                            // The dialog cannot be dismissed by back or outside taps, so the user
                            // must pick Open Setting or Cancel.
                            dialog.setCancelable(false)
                            dialog.show()

                        }else{
                            // Reached when some permission is denied but not permanently; only a
                            // toast is shown and no data loads.
                            Toast.makeText(context,"clicked cancel\n operation cancel",Toast.LENGTH_LONG).show()
                        }
                    }

                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest?>?,
                    permissionToken: PermissionToken?
                ) {
                    // Calling continuePermissionRequest lets Dexter go on to the system prompt
                    // without any rationale UI; if neither continue nor cancel is called, the
                    // request stays pending.
                    if (permissionToken != null) {
                        permissionToken.continuePermissionRequest()
                    }
                }
            })
            .withErrorListener { }


            .check()










        // Every emission rebuilds the list and replaces rv's adapter, while this view lives.
        viewModel.images.observe(viewLifecycleOwner,{

            // The lists are built inside the coroutine started by Coroutines.io, and every view
            // change is made inside the nested Coroutines.main block.
            Coroutines.io {


                val id: MutableList<String> = ArrayList()
                val path: MutableList<String> = ArrayList()
                val title: MutableList<String> = ArrayList()
                val desc: MutableList<String> = ArrayList()
                val duration: MutableList<String> = ArrayList()
                val resolution: MutableList<String> = ArrayList()
                val bookmark: MutableList<String> = ArrayList()
                val height: MutableList<String> = ArrayList()
                val width: MutableList<String> = ArrayList()
                val descdata: MutableList<String> = ArrayList()
                val lang: MutableList<String> = ArrayList()
                val orientation: MutableList<String> = ArrayList()
                // it is the list just emitted by viewModel.images; contentUri becomes each item's
                // path string, and every pass adds one entry to each of the twelve lists.
                for (image in it) {
                    id.add(image.id.toString())
                    path.add(image.contentUri.toString())
                    title.add(image.displayName.toString())
                    desc.add(image.displayName.toString())
                    duration.add(image.durationInHour.toString())
                    resolution.add(image.resolution.toString())
                    bookmark.add(image.bookmark.toString())
                    descdata.add(image.desc.toString())
                    lang.add(image.lang.toString())
                    height.add(image.height.toString())
                    width.add(image.width.toString())
                    orientation.add(image.orientation.toString())
                }

                Coroutines.main {
                    // Logs the whole emitted list at verbose level on each emission.
                    Log.v("kkkkkkkkk", it.toString())

                    binding.rv?.layoutManager =
                        LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
                    // The emitted list itself is passed next to the flattened lists, so the
                    // adapter receives both forms of the same items.
                    binding.rv?.adapter = AdapterHomeVideoList1(
                        id,
                        path,
                        title,
                        desc,
                        duration,
                        resolution,
                        bookmark,
                        descdata,
                        lang,
                        height,
                        width,
                        this@HomeFragment.context,
                        viewModel,
                        it,
                        orientation,
                        path,

                        )

                    // Same rule as for rv1: with more than two items, wait 1000 ms and then scroll
                    // to index 2.
                    if (it.size > 2){
                        delay(1000)
                        binding.rv?.smoothScrollToPosition(2)

                    }

            }

            }

        })

        // A null IntentSender is ignored; a non-null one starts the system consent screen for the
        // pending delete.
        viewModel.permissionNeededForDelete.observe(viewLifecycleOwner){ intentSender ->
            intentSender?.let {
                // The null fill-in intent and zero flags send the IntentSender unchanged; its
                // result comes back to onActivityResult under DELETE_PERMISSION_REQUEST.
                startIntentSenderForResult(
                    intentSender, DELETE_PERMISSION_REQUEST,
                    null, 0, 0, 0, null)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Both the OK result and the matching request code are required, so a cancelled consent or
        // any other request leaves the pending delete undone.
        if (resultCode == Activity.RESULT_OK && requestCode == DELETE_PERMISSION_REQUEST) {
            viewModel.deletePendingImage()
        }
    }

}
