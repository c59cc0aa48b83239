/*
 * Binds each row of a video list from parallel string lists that share one index, the adapter
 * position, and shows the row's thumbnail, title, duration and resolution. During each bind it
 * looks up the row's id in RecentVideosDatabase. If a saved resume time is found, the row shows
 * progress and a tap asks, in a bottom sheet, whether to resume. Otherwise a tap plays from the
 * start. Every playback route starts PlayVideoFromUri with the row's extras plus a "status"
 * derived from its dimensions. A per-row popup menu either opens DetailsPopup or, after
 * confirmation, hands the matching MediaStoreImage to VideoViewModel for deletion.
 */
package com.cyrenex.app.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.video.VideoViewModel
import com.cyrenex.app.appActivity.video.playVideo.PlayVideoFromUri
import com.cyrenex.app.appActivity.video.videoDetails.DetailsPopup
import com.cyrenex.app.db.RecentVideosDatabase
import com.cyrenex.app.model.dto.MediaManager.MediaStoreImage
import com.cyrenex.app.util.Coroutines
import com.cyrenex.app.util.toNotNull
import dev.shreyaspatil.MaterialDialog.AbstractDialog
import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface
import java.util.ArrayList

/**
 * Every list here is read at the same position for one row, so each must be at least as long as id
 * and in the same order, images included. context and mactivity are nullable but are forced
 * non-null with !! wherever a dialog or menu is built.
 */
class AdapterVideoList1(
    val id: ArrayList<String>,
    val path: ArrayList<String>,
    val title: ArrayList<String>,
    val desc: ArrayList<String>,
    val duration: ArrayList<String>,
    val resolution: ArrayList<String>,
    val bookmark: ArrayList<String>,
    val descdata: ArrayList<String>,
    val lang: ArrayList<String>,
    val height: ArrayList<String>,
    val width: ArrayList<String>,
    val context: Context?,
    val viewModel: VideoViewModel,
    val images: List<MediaStoreImage>,
    val orient: ArrayList<String>,
    val path1: ArrayList<String>,
    val mactivity: FragmentActivity?,
    val mduration: ArrayList<String>,
) : RecyclerView.Adapter<ViewHolderVideoList1>() {
    /**
     * Inflates with the parent so the row gets the parent's layout params, but passes false so
     * RecyclerView itself attaches the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderVideoList1 {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.adapter_video_list1, parent, false)
        return ViewHolderVideoList1(view)
    }

    /**
     * The row count comes from id alone, so a shorter parallel list makes the bind throw at its
     * last rows.
     */
    override fun getItemCount(): Int {
        return id.size
    }

    /**
     * Each listener set here captures this call's position, so taps act on the row as it was when
     * bound.
     */
    override fun onBindViewHolder(holder: ViewHolderVideoList1, position: Int) {
        // The progress bar only displays the resume position; touches are consumed
        holder.progressBar.setOnTouchListener(View.OnTouchListener { v, event -> true })
        // The path string is parsed as a Uri. A 0.33-size thumbnail request shows first, and the
        // same fallback drawable is used while loading and on failure.
        Glide.with(holder.thumbnail)
            .load(Uri.parse(path[position]))
            .thumbnail(0.33f)
            .centerCrop()
            .error(R.drawable.no_video_img)
            .placeholder(R.drawable.no_video_img)
            .into(holder.thumbnail)
        holder.titleText.text = title[position]
        holder.durationText.text = duration[position]
        holder.resolutionText.text = resolution[position]


        // Everything that reads the database or parses stored numbers runs inside this block, so
        // any exception it throws ends at the catch and log at its bottom.
        Coroutines.main {
            try {
                // A null context fails on !! here and is caught below, which leaves the row
                // without a progress value or click listener from this bind.
                val video =
                    RecentVideosDatabase.invoke(context!!).getVideoDao().getVideoById(id[position])
                // A holder rebound to another row while the lookup ran is left to that row's bind.
                if (holder.adapterPosition != position) return@main
                if (video != null) {
                    // A saved resume position exists: show it and offer to resume
                    // Progress is resumetime as a percentage of mduration. For example, 30000 /
                    // 120000 * 100 = 25. A zero mduration gives Infinity or NaN, which toInt turns
                    // into Int.MAX_VALUE or 0.
                    val totalDuration: Double = (mduration[position].toDouble())
                    val resumePosition = video.resumetime.toDouble()
                    val percentage = (resumePosition / totalDuration) * 100
                    holder.progressBar.progress = percentage.toInt()

                    // Installed only after the lookup finds a saved entry, so the dialog can pass
                    // that entry's resumetime.
                    holder.thumbnail.setOnClickListener {

                        // The sheet is not cancelable, so it closes only through Yes or No. Both
                        // buttons build the same extras and differ only in "seek".
                        BottomSheetMaterialDialog.Builder(mactivity!!)
                            .setTitle("Resume Video")
                            .setMessage("Are you want to resume from previous time you left ?")
                            .setCancelable(false)
                            .setAnimation(R.raw.planet)
                            .setPositiveButton(
                                "Yes",
                                R.drawable.ic_baseline_check_24,
                                object : AbstractDialog.OnClickListener {
                                    override fun onClick(
                                        dialogInterface: DialogInterface,
                                        which: Int,
                                    ) {
                                        val intent =
                                            Intent(context, PlayVideoFromUri::class.java)
                                        // Every extra is passed as a String, including the resume
                                        // time in milliseconds as saved by the database entry.
                                        intent.putExtra("id", id[position])
                                        intent.putExtra("path", path[position])
                                        intent.putExtra("title", title[position])
                                        intent.putExtra("desc", desc[position])
                                        intent.putExtra("duration", duration[position])
                                        intent.putExtra(
                                            "resolution",
                                            resolution[position].toNotNull()
                                        )
                                        intent.putExtra("url", path[position])
                                        intent.putExtra("resume", video.resumetime.toString())
                                        intent.putExtra("height", height[position])
                                        intent.putExtra("width", width[position].toNotNull())
                                        // "true" asks the player to seek to "resume". The No
                                        // button sends "false" with the same resume value.
                                        intent.putExtra("seek", "true")

                                        // Direct height and width are used only when neither is
                                        // "0" or "NA". Otherwise the resolution string is tried
                                        // next.
                                        if (height[position] != "0" && width[position] != "0" && (height[position]) != "NA" && (width[position]) != "NA") {

                                            // The status is integer division of height by width.
                                            // For example, 720 / 1280 gives "0" and 1920 / 1080
                                            // gives "1". A value that is neither a number nor
                                            // "0"/"NA" throws NumberFormatException here, and no
                                            // try is around it.
                                            val videoHeight = (height[position].toInt())
                                            val videoWidth = (width[position].toInt())
                                            intent.putExtra(
                                                "status", (videoHeight / videoWidth).toString()
                                            )

                                        } else if (resolution[position] == "0x0" || (resolution[position]) == "NA") {
                                            // An unknown resolution gives the same "0" status as
                                            // the failure case below.
                                            intent.putExtra("status", "0")
                                        } else {
                                            // The resolution is read as "WxH"; one that can't be
                                            // read gives "0".
                                            val dimensions: List<String> =
                                                resolution[position].split("x")
                                            try {
                                                // Index 1 is taken as height and index 0 as width.
                                                // For example, "1080x1920" gives 1920 / 1080, so
                                                // status "1".
                                                val videoHeight = dimensions[1].toInt()
                                                val videoWidth = dimensions[0].toInt()
                                                intent.putExtra(
                                                    "status",
                                                    (videoHeight / videoWidth).toString()
                                                )
                                            } catch (e: Exception) {
                                                // This branch is reached when "x" is missing (index
                                                // out of bounds), when a part is not numeric, or
                                                // when the width is 0 (ArithmeticException from the
                                                // division).
                                                intent.putExtra("status", "0")
                                            }
                                        }
                                        // With a null context nothing is started, but the sheet is
                                        // still dismissed.
                                        context?.startActivity(intent)
                                        dialogInterface.dismiss()
                                    }
                                }).setNegativeButton(
                                "No",
                                R.drawable.ic_baseline_close_24,
                                object : AbstractDialog.OnClickListener {
                                    // Same extras and status derivation as Yes, so the player gets
                                    // the resume time but is told not to seek.
                                    override fun onClick(
                                        dialogInterface: DialogInterface,
                                        which: Int,
                                    ) {
                                        val intent =
                                            Intent(context, PlayVideoFromUri::class.java)
                                        intent.putExtra("id", id[position])
                                        intent.putExtra("path", path[position])
                                        intent.putExtra("title", title[position])
                                        intent.putExtra("desc", desc[position])
                                        intent.putExtra("duration", duration[position])
                                        intent.putExtra(
                                            "resolution",
                                            resolution[position].toNotNull()
                                        )
                                        intent.putExtra("url", path[position])
                                        intent.putExtra("resume", video.resumetime.toString())
                                        intent.putExtra("height", height[position])
                                        intent.putExtra("width", width[position].toNotNull())
                                        intent.putExtra("seek", "false")


                                        // Same status rule as in the Yes button: direct dimensions
                                        // first, then the "WxH" resolution, with "0" when neither
                                        // can be read.
                                        if (height[position] != "0" && width[position] != "0" && (height[position]) != "NA" && (width[position]) != "NA") {

                                            val videoHeight = (height[position].toInt())
                                            val videoWidth = (width[position].toInt())
                                            intent.putExtra(
                                                "status", (videoHeight / videoWidth).toString()
                                            )

                                        } else if (resolution[position] == "0x0" || (resolution[position]) == "NA") {
                                            intent.putExtra("status", "0")
                                        } else {
                                            val dimensions: List<String> =
                                                resolution[position].split("x")
                                            try {
                                                val videoHeight = dimensions[1].toInt()
                                                val videoWidth = dimensions[0].toInt()
                                                intent.putExtra(
                                                    "status",
                                                    (videoHeight / videoWidth).toString()
                                                )
                                            } catch (e: Exception) {
                                                intent.putExtra("status", "0")
                                            }
                                        }
                                        context?.startActivity(intent)
                                        dialogInterface.dismiss()
                                    }
                                }).build().show()


                    }
                } else {

                    // No resume data: play from the start, with an empty progress bar
                    holder.progressBar.progress = 0
                    // With no saved entry, "resume" is never set. The row's mduration is sent
                    // instead, along with the same id, path and dimension extras.
                    holder.thumbnail.setOnClickListener {
                        val intent = Intent(context, PlayVideoFromUri::class.java)
                        intent.putExtra("id", id[position])
                        intent.putExtra("path", path[position])
                        intent.putExtra("title", title[position])
                        intent.putExtra("desc", desc[position])
                        intent.putExtra("duration", duration[position])
                        intent.putExtra(
                            "resolution",
                            resolution[position].toNotNull()
                        )
                        intent.putExtra("url", path[position])
                        intent.putExtra("mduration", mduration[position])
                        intent.putExtra("height", height[position])
                        intent.putExtra("width", width[position].toNotNull())
                        // Always "false" here, since there is no saved position to seek to.
                        intent.putExtra("seek", "false")

                        // Same status derivation as in the resume dialog. For example, height
                        // "1080" and width "1920" give "0".
                        if (height[position] != "0" && width[position] != "0" && (height[position]) != "NA" && (width[position]) != "NA") {

                            val videoHeight = (height[position].toInt())
                            val videoWidth = (width[position].toInt())
                            intent.putExtra(
                                "status", (videoHeight / videoWidth).toString()
                            )

                        } else if (resolution[position] == "0x0" || (resolution[position]) == "NA") {
                            intent.putExtra("status", "0")
                        } else {
                            val dimensions: List<String> =
                                resolution[position].split("x")
                            try {
                                val videoHeight = dimensions[1].toInt()
                                val videoWidth = dimensions[0].toInt()
                                intent.putExtra(
                                    "status",
                                    (videoHeight / videoWidth).toString()
                                )
                            } catch (e: Exception) {
                                intent.putExtra("status", "0")
                            }
                        }

                        // Playback starts at once with no dialog. A null context skips the launch
                        // silently.
                        context?.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                // Only a fixed message is logged; the exception itself is neither logged nor
                // rethrown.
                Log.v("play ", "Play Exception")
            }
        }
        // The menu is set up on every bind, independent of the database lookup, so it works even
        // when that lookup failed.
        holder.menuButton.setOnClickListener {
            val popupMenu = PopupMenu(context!!, holder.menuButton)
            popupMenu.menuInflater.inflate(R.menu.option_popup_video_list, popupMenu.menu)
            // Returning true marks every item as handled, including ids other than one and two.
            popupMenu.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.one) {
                    // DetailsPopup gets the row's identity, text fields, resolution and mduration,
                    // but not its height, width or resume time.
                    val intent = Intent(context, DetailsPopup::class.java)
                    intent.putExtra("id", id[position])
                    intent.putExtra("path", path[position])
                    intent.putExtra("title", title[position])
                    intent.putExtra("desc", desc[position])
                    intent.putExtra("duration", duration[position])
                    intent.putExtra("desc", desc[position])
                    intent.putExtra("resolution", resolution[position].toNotNull())
                    intent.putExtra("mduration", mduration[position])
                    context.startActivity(intent)
                } else if (item.itemId == R.id.two) {
                    // Deletion is confirmed first. Only Yes reaches the view model.
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Delete File")
                    builder.setMessage("Are You Sure you want to delete it")
                    builder.setIcon(R.drawable.ic_play)
                    // images is indexed by the same position as id, so its order must match the
                    // other lists for the right media entry to be deleted.
                    builder.setPositiveButton("Yes") { dialog, which ->
                        viewModel.deleteImage(
                            images[position]
                        )
                    }
                    // The empty handler still gives a No button. Pressing it closes the dialog
                    // without any other effect.
                    builder.setNeutralButton("No") { dialog, which -> }
                    val dialog = builder.create()
                    // Not cancelable, so Back or an outside tap can't close it without a choice.
                    dialog.setCancelable(false)
                    dialog.show()
                    // AlertDialog creates its buttons only once shown, so getButton is called
                    // after show().
                    dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#BA68C8"))
                    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#BA68C8"))
                }
                true
            }
            popupMenu.show()
        }
    }
}
