/*
 * Lists the media items that AudioViewModel publishes in a RecyclerView once storage permissions
 * are granted, and lets the user re-sort them, switch between grid and list views, open settings
 * and confirm deletes. onCreateView obtains the ViewModel, and onActivityCreated then wires the
 * menu, requests permissions through Dexter and observes two LiveData streams. Each emission of
 * images is flattened on an IO coroutine into parallel string lists, which are handed back on the
 * main thread to one of two adapters. When the ViewModel posts an IntentSender for a delete, the
 * system confirmation runs and onActivityResult completes the delete only on RESULT_OK.
 */
package com.cyrenex.app.appActivity.audio

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.cyrenex.app.R
import com.cyrenex.app.adapter.AdapterAudioList1
import com.cyrenex.app.adapter.AdapterAudioList2
import com.cyrenex.app.util.Coroutines
import kotlinx.android.synthetic.main.audio_fragment.view.*

class AudioFragment : Fragment() {


    // Scoped to this fragment and assigned in onCreateView, so it is ready before
    // onActivityCreated registers its observers and before onActivityResult can call
    // deletePendingImage.
    private lateinit var audioViewModel: AudioViewModel


    ///////////Delete image

    // Request code for the system's delete confirmation dialog.
    val DELETE_PERMISSION_REQUEST = 4147


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        audioViewModel = ViewModelProvider(this).get(AudioViewModel::class.java)

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.audio_fragment, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // imageView17 opens the overflow menu, and both of its choices are handled in the popup
        // listener below.
        requireView().imageView17.setOnClickListener {
            val popup = PopupMenu(requireContext(), requireView().imageView17)
            popup.menuInflater.inflate(R.menu.option_popup_setting_list, popup.menu)
            popup.setOnMenuItemClickListener { item ->

                when {
                    item.itemId == R.id.one -> {

                        // The dialog reports an index into this array. Picking Size gives which =
                        // 1, matches the second branch and calls loadImages(1). Name maps to 2,
                        // and Date maps to 0, the same argument used for the first load after
                        // permissions are granted.
                        var sortOptions = arrayOf("Name", "Size", "Date")
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("Sort By")
                        builder.setItems(sortOptions) { dialog, which ->
                            if ("Name" == sortOptions.get(which)) {
                                audioViewModel.loadImages(2)
                            } else if ("Size" == sortOptions.get(which)) {
                                audioViewModel.loadImages(1)
                            } else if ("Date" == sortOptions.get(which)) {
                                audioViewModel.loadImages(0)
                            }


                        }
                        builder.show()
                    }
                    // Navigates to the settings destination through the generated Safe Args
                    // action.
                    item.itemId == R.id.two -> {
                        val action = AudioFragmentDirections
                            .actionNavigationAudioToNavigationSetting()

                        findNavController().navigate(action)
                    }

                }
                // Returning true marks every click as handled, including items that match neither
                // id.
                true
            }
            popup.show()
        }

        //////Access
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

            ).withListener(object : MultiplePermissionsListener {
                // Dexter reports the combined outcome for both storage permissions here. A null
                // report is ignored, which leaves the progress bar and placeholders as they were.
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport?) {
                    multiplePermissionsReport?.let {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            //call list method

                            audioViewModel.loadImages(0)

                            // The list is shown and the placeholder images hidden only after a
                            // grant. The images observer below then shows or hides progressBar32
                            // depending on whether the result is empty.
                            requireView().rv.visibility = View.VISIBLE
                            requireView().progressBar32.visibility = View.INVISIBLE

                            requireView().imageView9?.visibility = View.INVISIBLE
                            requireView().imageView11?.visibility = View.INVISIBLE

                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                            // A permanently denied permission can no longer be requested from the
                            // app. This dialog therefore offers the app's system details page,
                            // addressed by a package: Uri built from this app's package name,
                            // where the user can grant the permission by hand.
                            val builder = AlertDialog.Builder(context)
                            builder.setTitle("Permission Required")
                            builder.setMessage("Storage Access needed to play media")


                            builder.setIcon(R.drawable.ic_play)

                            builder.setPositiveButton(
                                "Open Setting", DialogInterface.OnClickListener { dialog, which ->
                                    val packageName = context!!.packageName
                                    val uri = Uri.fromParts("package", packageName, null)
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                                    // These flags start settings in a new task that is not kept in
                                    // the back stack once the user leaves it and does not appear
                                    // in recents.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                    startActivity(intent)

                                })
                            builder.setNeutralButton("Cancel") { dialogInterface, which ->
                                Toast.makeText(context, "clicked cancel\n operation cancel", Toast.LENGTH_LONG).show()

                            }

                            // The dialog is made non-cancelable below, so it closes only through
                            // Open Setting or Cancel.
                            val dialog = builder.create()
                            // Display the alert dialog on app interface
                            dialog.setCancelable(false)
                            dialog.show()


                        } else {
                            // A denial that is not permanent only shows this toast, and the list
                            // stays hidden until the permission check runs again.
                            Toast.makeText(context, "clicked cancel\n operation cancel", Toast.LENGTH_LONG).show()
                        }


                    }


                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>?,
                    permissionToken: PermissionToken?
                ) {
                    // Continuing right away lets the system permission dialog appear again without
                    // any custom explanation first.
                    permissionToken?.continuePermissionRequest()
                }


            }).withErrorListener { error -> }.check()

        // Runs on every emission while the view lifecycle is active, rebuilding all lists and
        // adapters from scratch.
        audioViewModel.images.observe(viewLifecycleOwner, Observer { images ->

            val id = ArrayList<String>()
            // The twelve lists are parallel. For a result of three items each list gets three
            // entries, and index 1 in every list describes images[1].
            val path = ArrayList<String>()
            val title = ArrayList<String>()
            val desc = ArrayList<String>()
            val duration = ArrayList<String>()
            val resolution = ArrayList<String>()
            val bookmark = ArrayList<String>()
            val descdata = ArrayList<String>()
            val lang = ArrayList<String>()
            val height = ArrayList<String>()
            val width = ArrayList<String>()
            val orient = ArrayList<String>()

            // An empty result keeps the progress bar visible, so it stays on screen until a
            // non-empty list arrives.
            if (images.size < 1) {
                requireView().progressBar32.visibility = View.VISIBLE

            } else {
                requireView().progressBar32.visibility = View.INVISIBLE

            }

            // The per-item toString conversion runs off the main thread. The lists are read only
            // in the main block, which is scheduled after this loop has finished.
            Coroutines.io {

                for (image in images) {

                    id.add(image.id.toString())
                    path.add(image.contentUri.toString())
                    // title and desc both take displayName, while the item's own desc field goes
                    // to descdata.
                    title.add(image.displayName.toString())
                    desc.add(image.displayName.toString())
                    duration.add(image.durationInHour.toString())
                    resolution.add(image.resolution.toString())
                    bookmark.add(image.bookmark.toString())
                    descdata.add(image.desc.toString())
                    lang.add(image.lang.toString())
                    height.add(image.height.toString())
                    width.add(image.width.toString())
                    orient.add(image.orientation.toString())

                }

                Coroutines.main {
                    // A view destroyed while the lists were filled has nothing left to show them.
                    if (view == null) return@main

                    // layoutMode is captured by the click listener below. It starts at 0 to match
                    // the grid that is set up at the end of this block.
                    var layoutMode = 0
                    var columns = 2
                    // Both branches give 2, so the grid has two columns in either orientation.
                    columns = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        2
                    } else {
                        2
                    }

                    requireView().imageView16?.setOnClickListener {

                        // This is a toggle. From 0, a click switches to a single-column list with
                        // AdapterAudioList2 and sets 1. The next click restores the grid with
                        // AdapterAudioList1 and sets 0.
                        if (layoutMode == 0) {
                            requireView().rv?.layoutManager = LinearLayoutManager(context)
                            // Both adapters receive the same lists, the ViewModel and the raw
                            // images, with path passed twice.
                            requireView().rv?.adapter =
                                    AdapterAudioList2(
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
                                            context,
                                            audioViewModel, images, orient, path
                                    )

                            requireView().imageView16?.setImageResource(R.drawable.ic_list)

                            layoutMode = 1
                        } else {
                            requireView().rv?.layoutManager = GridLayoutManager(context, columns)
                            requireView().rv?.adapter =
                                    AdapterAudioList1(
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
                                            context,
                                            audioViewModel, images, orient, path
                                    )
                            requireView().imageView16?.setImageResource(R.drawable.ic_grid)

                            layoutMode = 0
                        }
                    }

                    // Each emission starts again from the grid with AdapterAudioList1 and
                    // re-registers the toggle with layoutMode 0, whatever mode the user had chosen
                    // before.
                    requireView().rv?.layoutManager = GridLayoutManager(context, columns)
                    requireView().rv?.adapter =
                            AdapterAudioList1(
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
                                    context,
                                    audioViewModel, images, orient, path
                            )
                }


            }
        })

        // When a delete needs the user's consent, show the system confirmation.
        audioViewModel.permissionNeededForDelete.observe(viewLifecycleOwner, Observer { intentSender ->
            intentSender?.let {
                // The sender comes from the ViewModel. Its result returns to onActivityResult
                // under DELETE_PERMISSION_REQUEST, with no fill-in intent, flags or options.
                startIntentSenderForResult(
                        intentSender,
                        DELETE_PERMISSION_REQUEST,
                        null,
                        0,
                        0,
                        0,
                        null
                )
            }
        })

    }


    //////////Delete/////////////

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a confirmed result carrying this request code completes the pending delete. A
        // cancel, or any other request code, never calls deletePendingImage.
        if (resultCode == Activity.RESULT_OK && requestCode == DELETE_PERMISSION_REQUEST) {
            audioViewModel.deletePendingImage()
        }
    }

}
