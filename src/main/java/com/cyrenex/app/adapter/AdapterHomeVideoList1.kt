/*
 * Binds a list of videos, held as parallel string lists that share one index per row, into rows
 * showing a thumbnail, title, duration and resolution. Tapping a thumbnail packs that row's fields
 * into an Intent for PlayVideoFromUri, along with a computed height-to-width ratio. The row's menu
 * either opens DetailsPopup or asks for confirmation and hands the matching MediaStoreImage to
 * HomeViewModel for deletion. Every list and images must have at least as many entries as id,
 * because the row count comes from id and each bind reads the others at the same position.
 */
package com.cyrenex.app.adapter

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.home.HomeViewModel
import com.cyrenex.app.appActivity.video.playVideo.PlayVideoFromUri
import com.cyrenex.app.appActivity.video.videoDetails.DetailsPopup
import com.cyrenex.app.model.dto.MediaManager.MediaStoreImage
import com.cyrenex.app.util.toNotNull

/**
 * Each MutableList holds one string per video at the same index. images is indexed the same way
 * and is used only when deleting.
 */
class AdapterHomeVideoList1(val id:MutableList<String>,
                            val path:MutableList<String>,
                            val title:MutableList<String>,
                            val desc:MutableList<String>,
                            val duration:MutableList<String>,
                            val resolution:MutableList<String>,
                            val bookmark:MutableList<String>,
                            val descdata: MutableList<String>,
                            val lang:MutableList<String>,
                            val height:MutableList<String>,
                            val width:MutableList<String>,
                            val context: Context?,
          val viewModel: HomeViewModel,
    val images: List<MediaStoreImage>,
                            val orient: MutableList<String>,
                            val path1: MutableList<String>
) : RecyclerView.Adapter<ViewHolderHomeVideoList1>() {

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHomeVideoList1 {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.adapter_home_video_list1,parent, false)

        return ViewHolderHomeVideoList1(view)
            }

    /**
     * The row count is taken from id alone; the other lists are assumed to be at least this long.
     */
    override fun getItemCount(): Int {
        return id.size
    }

    /**
     * The click lambdas below capture this bound position. A later click therefore reads the lists
     * at the index the row had when it was bound, which is why the lint warning is suppressed.
     */
    override fun onBindViewHolder(holder: ViewHolderHomeVideoList1, @SuppressLint("RecyclerView") position: Int) {
        // The seek bar only displays progress; swallow touches so it can't be dragged
        holder.progressBar.setOnTouchListener { v, event ->
            true
        }
        // path is parsed as a Uri. thumbnail(0.33f) shows a one-third-size preview while the full
        // frame loads. no_video_img is shown while loading and again if the load fails.
        Glide.with(holder.thumbnail)
            .load(Uri.parse(path[position]))
            .thumbnail(0.33f)
            .centerCrop()
            .error(R.drawable.no_video_img)
            .placeholder(R.drawable.no_video_img)
            .into(holder.thumbnail)


        holder.titleText.text=title[position]
        holder.durationText.text=duration[position]
        holder.resolutionText.text=resolution[position].toString()

        holder.thumbnail.setOnClickListener {

            val i = Intent(context, PlayVideoFromUri::class.java)
                i.putExtra("id",id[position])
                i.putExtra("path",path[position])
                i.putExtra("title",title[position])
                i.putExtra("desc",desc[position])
                i.putExtra("duration",duration[position])
                // Only resolution and width pass through toNotNull; the other extras are put as
                // they are.
                i.putExtra("resolution", resolution[position].toNotNull())
                i.putExtra("url", path[position])
                i.putExtra("height", height[position])
                i.putExtra("width", width[position].toNotNull())
            Log.v("urlw", width[position])
            Log.v("urlh", height[position])
            Log.v("url", resolution[position])
            Log.v("url", orient[position])
            Log.v("urlpath", path[position])
            // "status" is the integer height/width ratio, taken from the resolution string when height or width is unknown
            if (height[position] == "0" || width[position] == "0" || height[position] == "NA" || width[position] == "NA") {
                if (resolution[position] == "0x0" || resolution[position] == "NA") {
                    i.putExtra("status", "0")
                } else {
                    val dimensions = resolution[position].split("x").toTypedArray()
                    try {
                        // The catch covers non-numeric parts, a resolution with no "x" (index out
                        // of range) and a zero first part (division by zero). Each of these sets
                        // status to "0".
                        i.putExtra("status", (dimensions[1].toInt() / dimensions[0].toInt()).toString())
                    } catch (e: Exception) {
                        i.putExtra("status", "0")
                    }

                }
                } else {
                // Here both values are known, so the ratio is taken directly. For example, height
                // 1920 and width 1080 give 1920/1080 = 1 in integer division.
                i.putExtra("status", (height[position].toInt() / width[position].toInt()).toString())

                }
                // With a null context the activity is simply not started.
                context?.startActivity(i)

        }

        holder.menuButton.setOnClickListener {
            PopupMenu(context!!, it).apply {
                val inflater = menuInflater
                inflater.inflate(
                    R.menu.option_popup_video_list,
                    menu
                )

                // The listener returns true for every item, so each click counts as handled.
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.one) { val intent = Intent(context, DetailsPopup::class.java)
                        intent.putExtra("id",id[position])
                        intent.putExtra("path",path[position])
                        intent.putExtra("title",title[position])
                        intent.putExtra("desc",desc[position])
                        intent.putExtra("duration",duration[position])
                        intent.putExtra("desc",desc[position])
                        intent.putExtra("resolution", resolution[position].toNotNull())
                        context!!.startActivity(intent)
                    } else {
                        if (item.itemId == R.id.two) {
                            val dialogBuilder = AlertDialog.Builder(context)
                            dialogBuilder.setTitle("Delete File")
                            dialogBuilder.setMessage("Are You Sure you want to delete it")
                                ?.setIcon(R.drawable.ic_play)

                            // Deletion is delegated to the view model. This adapter's lists are
                            // not changed here, so the row goes away only if the data is rebound.
                            dialogBuilder.setPositiveButton("Yes", DialogInterface.OnClickListener { _, _ ->
                                viewModel.deleteImage(images.get(position))
                            })
                            dialogBuilder.setNeutralButton("No", DialogInterface.OnClickListener { _, _ ->
                            })
                            val alert = dialogBuilder.create()
                            // Back presses and outside touches do not dismiss the dialog, so the
                            // user must pick one of the two buttons.
                            alert.setCancelable(false)
                            alert.show()
                            // AlertDialog creates its buttons only once it is shown, so the
                            // colours are applied after show().
                            alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#BA68C8"))
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#BA68C8"))
                        }
                    }
                    true
                }
            }.show()




        }
    }
}
