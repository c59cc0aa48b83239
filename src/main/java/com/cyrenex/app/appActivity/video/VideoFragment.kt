/*
 * Lists the device's videos in a RecyclerView that can switch between a grid and a list, once
 * Dexter has obtained storage permissions. onCreateView creates the VideoViewModel, and
 * onActivityCreated then wires the popup menu, starts the permission request and observes two
 * LiveData streams of that ViewModel. When permission is granted, loadImages(0) runs; every
 * emission of images is flattened into parallel string lists, which are then bound to an adapter.
 * The ViewModel can also emit an IntentSender when a delete needs the user's consent, and that
 * result comes back through onActivityResult, which finishes the delete.
 */
package com.cyrenex.app.appActivity.video

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.cyrenex.app.R
import com.cyrenex.app.adapter.AdapterVideoList1
import com.cyrenex.app.adapter.AdapterVideoList2
import com.cyrenex.app.model.dto.MediaManager.MediaStoreImage
import com.cyrenex.app.util.Coroutines

/**
 * Holds no video data itself; each images emission builds new lists that are captured by the
 * adapters and the layout toggle listener.
 */
class VideoFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every later use in onActivityCreated, the listeners and
     * onActivityResult depends on that call having run first.
     */
    private lateinit var videoViewModel: VideoViewModel


    /**
     * Passed to startIntentSenderForResult and compared in onActivityResult; both places must see
     * the same value for the delete to complete.
     */
    val DELETE_PERMISSION_REQUEST = 0x1033

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so the same instance is
        // returned when the fragment is recreated on a configuration change.
        videoViewModel =
            ViewModelProvider(this).get(VideoViewModel::class.java)
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    /**
     * Runs after onCreateView, so requireView() returns the inflated layout here and
     * videoViewModel is already set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The imageView17 button opens a popup with a sort entry (R.id.one) and a settings entry
        // (R.id.two).
        requireView().findViewById<ImageView>(R.id.imageView17).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                val popup =
                    PopupMenu(requireContext(), requireView().findViewById(R.id.imageView17))
                popup.menuInflater.inflate(R.menu.option_popup_setting_list, popup.menu)

                popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem?): Boolean {
                        // A null item matches neither id, so nothing happens, but the click is
                        // still reported as handled.
                        if (item?.getItemId() == R.id.one) {
                            val sortOptions: Array<CharSequence> =
                                arrayOf<CharSequence>("Name", "Size", "Date")
                            val builder: android.app.AlertDialog.Builder =
                                android.app.AlertDialog.Builder(context)
                            builder.setTitle("Sort By")
                            builder.setItems(sortOptions, object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    // The choice is matched on the item text, so these labels must
                                    // stay identical to the entries in sortOptions. Name loads with
                                    // 2, Size with 1 and Date with 0; the first load after
                                    // permission also uses 0.
                                    if ("Name" == sortOptions[which]) {
                                        videoViewModel.loadImages(2)
                                    } else if ("Size" == sortOptions[which]) {
                                        videoViewModel.loadImages(1)
                                    } else if ("Date" == sortOptions[which]) {
                                        videoViewModel.loadImages(0)
                                    }
                                }
                            })
                            builder.show()
                        } else if (item?.getItemId() == R.id.two) {
                            // Uses the Safe Args directions class for this fragment to reach the
                            // settings destination.
                            val action =
                                VideoFragmentDirections.actionNavigationVideoToNavigationSetting()
                            this@VideoFragment.findNavController().navigate(action)


                        }



                        // Returning true marks every menu click as consumed, whichever branch ran.
                        return true
                    }
                }
                )
                popup.show()
            }
        })
        // The request runs each time onActivityCreated runs, for example after a rotation, so
        // loadImages(0) fires again and any sort chosen earlier is replaced by the Date ordering.
        Dexter.withActivity(activity).withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // A null report is ignored, which leaves the views in their inflated state.
                if (report == null) return
                // Loading starts only when both read and write permissions are granted; a partial
                // grant falls through to the branches below.
                if (report.areAllPermissionsGranted()) {
                    // do you work now

                    videoViewModel.loadImages(0)




                    // The list is shown, and the progress animation and two placeholder images are
                    // hidden; the images observer can show progressBar32 again if the loaded list
                    // is empty.
                    requireView().findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
                    requireView().findViewById<LottieAnimationView>(R.id.progressBar32)
                        .visibility = View.INVISIBLE
                    requireView().findViewById<ImageView>(R.id.imageView9)?.visibility =
                        View.INVISIBLE
                    requireView().findViewById<ImageView>(R.id.imageView11)?.visibility =
                        View.INVISIBLE


                } else if (report.isAnyPermissionPermanentlyDenied) {
                    // A permanently denied permission can no longer be requested, so this dialog
                    // sends the user to the app's system settings page instead.
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context);

                    builder.setTitle("Permission Required");
                    builder.setMessage("Storage Access needed to play media");

                    builder.setIcon(R.drawable.ic_play);

                    builder.setPositiveButton("Open Setting",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                // A "package" URI carrying this app's package name makes the
                                // details-settings action open this app's page and not a general
                                // list.
                                val intent: Intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context!!.getPackageName(), null))
                                // These three flags open settings in its own task, keep it out of
                                // history and out of the recents screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                                startActivity(intent);
                            }
                        })

                    builder.setNeutralButton("Cancel",

                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                Toast.makeText(
                                    context,
                                    "clicked cancel\n operation cancel",
                                    Toast.LENGTH_LONG
                                ).show();
                            }
                        })
                    val dialog: AlertDialog = builder.create()
                    // Not cancelable, so the back key or a tap outside cannot dismiss it; the user
                    // has to choose one of the two buttons.
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    // Denied but not permanently: only a toast is shown and no videos load; the
                    // request is asked again the next time onActivityCreated runs.
                    Toast.makeText(
                        context,
                        "clicked cancel\n operation cancel",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // Continues straight to the system prompt without showing a custom rationale
                // first.
                token?.continuePermissionRequest()
            }
        })
            .withErrorListener(object : PermissionRequestErrorListener {
                // Request errors are dropped without feedback, so the screen keeps its initial
                // state.
                override fun onError(error: DexterError?) {
                }
            })
            .check()


        // Bound to viewLifecycleOwner, so the observer stops with the view and a recreated view
        // registers a fresh one without duplicates.
        videoViewModel.images.observe(viewLifecycleOwner, object : Observer<List<MediaStoreImage>> {
            override fun onChanged(images: List<MediaStoreImage>?) {

                // Thirteen lists are created anew on each emission, so adapters built from an
                // older emission keep their own lists.
                val id = ArrayList<String>()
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
                val mduration = ArrayList<String>()


                // An empty result shows the progress animation; a non-empty one hides it. The !!
                // assumes LiveData never delivers null here.
                if (images!!.size < 1) {
                    requireView().findViewById<LottieAnimationView>(R.id.progressBar32)
                        .visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LottieAnimationView>(R.id.progressBar32)
                        .visibility = View.INVISIBLE
                }

                // The lists are filled in the Coroutines.io block and handed to views only in the
                // nested Coroutines.main block, since views must be touched on the main thread.
                Coroutines.io {


                    // Every list gets exactly one entry per video, in the same order, so index i
                    // in any list refers to images[i]. The adapters read these lists by position,
                    // so argument order matters.
                    for (image in images) {
                        id.add(image.id.toString())
                        path.add(image.contentUri.toString())
                        // Title and desc both come from displayName; the separate desc field of
                        // the video goes into descdata.
                        title.add(image.displayName.toString())
                        desc.add(image.displayName.toString())
                        // Duration holds the durationInHour form, while mduration below gets the
                        // plain duration value.
                        duration.add(image.durationInHour.toString())
                        resolution.add(image.resolution.toString())
                        bookmark.add(image.bookmark.toString())
                        descdata.add(image.desc.toString())
                        lang.add(image.lang.toString())
                        height.add(image.height.toString())
                        width.add(image.width.toString())
                        orient.add(image.orientation.toString())
                        mduration.add(image.duration.toString())
                    }

                    // Everything that touches views and adapters happens in this block, after the
                    // loop has filled all lists.
                    Coroutines.main {
                        // A view destroyed while the lists were filled has nothing left to show them.
                        if (view == null) return@main

                        // the grid uses two columns in either orientation
                        var spancount = 2
                        try {
                            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                spancount = 2
                            } else {
                                spancount = 2
                            }
                        } catch (e: Exception) {
                        }

                        // pos tracks the current layout: 0 is grid, 1 is list. It starts at 0
                        // because the code below always binds the grid first. Trace: first tap on
                        // imageView16 with pos 0 switches to a LinearLayoutManager with
                        // AdapterVideoList2 and sets pos to 1; a second tap switches back to the
                        // grid with AdapterVideoList1 and sets pos to 0.
                        var pos = 0

                        // The click listener is replaced on every emission, so the toggle always
                        // builds adapters from the newest lists.
                        val viewToggle =
                            requireView().findViewById<ImageView>(R.id.imageView16)

                        if (viewToggle != null) {
                            viewToggle.apply {
                                setOnClickListener {
                                    if (pos == 0) {
                                        requireView().findViewById<RecyclerView>(R.id.rv)
                                            ?.setLayoutManager(
                                                LinearLayoutManager(this@VideoFragment.context)
                                            )

                                        // AdapterVideoList2 takes the same lists, but its last two
                                        // arguments are mduration then activity, the reverse of
                                        // AdapterVideoList1; path is passed twice in both.
                                        requireView().findViewById<RecyclerView>(R.id.rv)
                                            ?.setAdapter(
                                                AdapterVideoList2(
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
                                                    this@VideoFragment.context,
                                                    videoViewModel,
                                                    images,
                                                    orient,
                                                    path,
                                                    mduration,
                                                    activity
                                                )

                                            )

                                        // The icon changes to ic_list once the list layout is
                                        // active and back to ic_grid once the grid is active.
                                        requireView().findViewById<ImageView>(R.id.imageView16)
                                            ?.setImageResource(
                                                R.drawable.ic_list
                                            )

                                        pos = 1
                                    } else {
                                        requireView().findViewById<RecyclerView>(R.id.rv)
                                            ?.setLayoutManager(
                                                GridLayoutManager(this@VideoFragment.context, spancount)
                                            )

                                        requireView().findViewById<RecyclerView>(R.id.rv)
                                            ?.setAdapter(
                                                AdapterVideoList1(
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
                                                    this@VideoFragment.context,
                                                    videoViewModel,
                                                    images,
                                                    orient,
                                                    path,
                                                    activity,
                                                    mduration
                                                )

                                            )

                                        requireView().findViewById<ImageView>(R.id.imageView16)
                                            ?.setImageResource(
                                                R.drawable.ic_grid
                                            )

                                        pos = 0
                                    }
                                }
                            }
                        }

                        // Logs the whole images list at verbose level on each emission.
                        Log.v("kkkkkkkkk", "" + images)

                        // Each emission rebinds the grid with AdapterVideoList1, even if the user
                        // had switched to the list; pos was reset to 0 above, so the next toggle
                        // tap goes to the list again.
                        requireView().findViewById<RecyclerView>(R.id.rv)?.setLayoutManager(
                            GridLayoutManager(context, spancount)
                        )

                        requireView().findViewById<RecyclerView>(R.id.rv)?.setAdapter(
                            AdapterVideoList1(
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
                                videoViewModel,
                                images,
                                orient,
                                path,
                                activity,
                                mduration
                            )

                        )

                    }


                }


            }
        })
        // The ViewModel emits an IntentSender when a delete needs the user's consent; a null value
        // starts nothing.
        videoViewModel.permissionNeededForDelete.observe(viewLifecycleOwner,
            object : Observer<IntentSender?> {
                override fun onChanged(intentSender: IntentSender?) {
                    // Starting it through the fragment sends the result to this fragment's
                    // onActivityResult under DELETE_PERMISSION_REQUEST.
                    intentSender?.let { sender ->
                        startIntentSenderForResult(
                            sender, DELETE_PERMISSION_REQUEST,
                            null, 0, 0, 0, null
                        )
                    }
                }
            })
    }

    /**
     * Called with the outcome of the consent request started above, among other requests.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an approved result with the matching code calls deletePendingImage; a cancelled or
        // denied request calls nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == DELETE_PERMISSION_REQUEST) {
            videoViewModel.deletePendingImage()
        }
    }


}
