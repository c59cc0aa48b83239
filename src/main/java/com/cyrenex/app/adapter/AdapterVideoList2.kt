/*
 * Binds one row per video in a RecyclerView, reading the thumbnail, title, duration and resolution
 * from parallel string lists that share one index. Each bind first sets a tap action that opens
 * PlayVideoFromUri with only the path and a height-to-width "status". It then looks up a saved
 * record for the row's id and replaces that action. With a record, the progress bar shows how far
 * playback got, and a tap asks in a bottom sheet whether to resume. Without one, the bar is
 * cleared and a tap starts playback with "seek" set to "false".
 */
package com.cyrenex.app.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.video.VideoViewModel
import com.cyrenex.app.appActivity.video.playVideo.PlayVideoFromUri
import com.cyrenex.app.db.RecentVideosDatabase
import com.cyrenex.app.model.dto.MediaManager.MediaStoreImage
import com.cyrenex.app.util.Coroutines
import com.cyrenex.app.util.toNotNull
import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface

/**
 * Every list parameter is read at the same position, so each must hold at least as many entries as
 * id; a shorter one throws IndexOutOfBoundsException when that row is bound or tapped.
 */
class AdapterVideoList2(
    val id: ArrayList<String>,
    val path: ArrayList<String>,
    val title: ArrayList<String>,
    val desc: ArrayList<String>,
    val duration: ArrayList<String>,
    val resolution: ArrayList<String>,
    val bookmark: ArrayList<String>,
    val descdata: ArrayList<String>,
    val lang: ArrayList<String>,
    val height:ArrayList<String>,
    val width:ArrayList<String>,
    val context: Context?,
    val viewModel:VideoViewModel,
    val images: List<MediaStoreImage>,
    val orient:ArrayList<String>,
    val path1:ArrayList<String>,
    val mduration: ArrayList<String>,
    val mactivity:FragmentActivity?,
    ) : RecyclerView.Adapter<ViewHolderVideoList2>()
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderVideoList2 {
        // Passing parent with attachToRoot false applies the row layout's params while leaving
        // RecyclerView to attach the view itself.
        return  ViewHolderVideoList2(LayoutInflater.from(context).inflate(R.layout.adapter_video_list2,parent,false))
    }

    override fun getItemCount(): Int {
        // The row count comes from id alone; the other lists are never checked against it.
        return id.size
    }

    override fun onBindViewHolder(holder: ViewHolderVideoList2, position: Int) {
        // The progress bar only displays the resume position; it does not accept touches
        holder.progressBar.setOnTouchListener { _, _ -> true }
        // Glide first shows a load at a third of the target size, then the full frame; a loading
        // row and a failed row show the same drawable.
        Glide.with(holder.thumbnail).load(Uri.parse(path[position])).thumbnail(0.33f).centerCrop().error(R.drawable.no_video_img).placeholder(R.drawable.no_video_img)
            .into(holder.thumbnail)

        holder.titleText.text=title[position]
        holder.durationText.text=duration[position]
        holder.resolutionText.text=resolution[position]

        // This listener is only the first one; the lookup below replaces it once it finishes, so a
        // tap before then sends only "url" and "status".
        holder.thumbnail.setOnClickListener { val i = Intent(context, PlayVideoFromUri::class.java)
            i.putExtra("url",path[position])

            Log.v("urlw",width[position])
            Log.v("urlh",height[position])
            Log.v("url",resolution[position])
            Log.v("url",orient[position])
            Log.v("urlpath",path[position])
            // Only "0" and "NA" are screened here; any other height or width string reaches toInt
            // as it is, and this branch has no try.
            if(height[position] != "0" && width[position] != "0" && height[position] != "NA" && width[position] != "NA"){
                // Integer division: 1920 high by 1080 wide gives "1", while 1080 high by 1920 wide
                // gives "0".
                i.putExtra("status",(height[position].toInt() / width[position].toInt()).toString())
            } else if (resolution[position] == "0x0" || resolution[position] == "NA"){
                // With no usable size or resolution, "0" is sent.
                i.putExtra("status","0")
            } else {
                // A resolution without "x", with a part that isn't a number or a zero width gives "0".
                val dimensions = resolution[position].split("x").toTypedArray()
                i.putExtra("status",try { (dimensions[1].toInt() / dimensions[0].toInt()).toString() } catch (e: Exception) { "0" })
            }
            // With a null context nothing is started and the tap does nothing.
            context?.startActivity(i)
        }

        // Look up the saved playback position and choose the click action accordingly
        Coroutines.main {
            try {
                // A null context makes the !! throw, and the catch below only logs it, so the row
                // keeps the first listener and its old progress.
                val video = RecentVideosDatabase(context!!).getVideoDao().getVideoById(id[position])
                // A holder rebound to another row while the lookup ran is left to that row's bind.
                if (holder.adapterPosition != position) return@main
                if (video != null){
                    // Example: resumetime 30000 and mduration "120000" give 25.0, so the bar is
                    // set to 25; the ratio is only meaningful if both values use the same unit.
                    val resumePosition:Double = video.resumetime.toDouble()
                    // mduration, not duration, is parsed, because duration is display text; a
                    // value that isn't a number throws NumberFormatException, which the catch
                    // below handles.
                    val totalDuration = mduration[position].toDouble()
                    val progress:Double = resumePosition / totalDuration * 100
                    holder.progressBar.progress=progress.toInt()
                    holder.thumbnail.setOnClickListener {
                        // The sheet is built anew on each tap. This code runs at tap time, after
                        // the surrounding try has finished, so its exceptions are not caught
                        // there.
                        BottomSheetMaterialDialog.Builder(mactivity!!)
                            .setTitle("Resume Video") // Title Of Dialog
                            .setMessage("Are you want to resume from previous time you left ?") // Dialog Message
                            .setCancelable(false) // Cancelable On Click Back Button
                            .setAnimation(R.raw.planet) // Your Custom Animation
                            .setPositiveButton("Yes", R.drawable.ic_baseline_check_24 // Icon Resource
                            ) { dialogInterface: DialogInterface, which: Int ->
                                val i = Intent(context, PlayVideoFromUri::class.java)
                                // Yes and No send the same extras, "resume" included; they differ
                                // only in "seek".
                                i.putExtra("id", id[position])
                                i.putExtra("path", path[position])
                                i.putExtra("title", title[position])
                                i.putExtra("desc", desc[position])
                                i.putExtra("duration", duration[position])
                                i.putExtra("resolution", resolution[position].toNotNull())
                                i.putExtra("url", path[position])
                                // The resume time comes from the record read when the row was
                                // bound, not from a fresh read at tap time.
                                i.putExtra("resume", video.resumetime.toString())
                                i.putExtra("height",height[position])
                                i.putExtra("width",width[position].toNotNull())
                                i.putExtra("seek", "true")
                                // Same three-way status choice as the first listener; there are
                                // four copies in this file, which must be changed together.
                                i.putExtra("status",if (height[position] != "0" && width[position] != "0" && height[position] != "NA" && width[position] != "NA"){
                                    (height[position].toInt() / width[position].toInt()).toString()
                                } else if (resolution[position] == "0x0" || resolution[position] == "NA") {
                                    "0"
                                } else {
                                    val dimensions = resolution[position].split("x").toTypedArray()
                                    // Both halves of the "WxH" string are read, index 1 as height
                                    // and index 0 as width, in the same height-over-width order as
                                    // the first branch; one that can't be read gives "0".
                                    try { (dimensions[1].toInt() / dimensions[0].toInt()).toString() } catch (e: Exception) { "0" }
                                })
                                context?.startActivity(i)

                                // The sheet is dismissed only after the player activity has been
                                // requested.
                                dialogInterface.dismiss()
                            }.setNegativeButton("No",R.drawable.ic_baseline_close_24
                            ) { dialogInterface: DialogInterface, which: Int ->
                                val i = Intent(context, PlayVideoFromUri::class.java)
                                i.putExtra("id", id[position])
                                i.putExtra("path", path[position])
                                i.putExtra("title", title[position])
                                i.putExtra("desc", desc[position])
                                i.putExtra("duration", duration[position])
                                i.putExtra("resolution", resolution[position].toNotNull())
                                i.putExtra("url", path[position])
                                i.putExtra("resume", video.resumetime.toString())
                                i.putExtra("height",height[position])
                                i.putExtra("width",width[position].toNotNull())
                                // The player still receives "resume" here but is told not to seek
                                // to it.
                                i.putExtra("seek", "false")
                                i.putExtra("status",if (height[position] != "0" && width[position] != "0" && height[position] != "NA" && width[position] != "NA"){
                                    (height[position].toInt() / width[position].toInt()).toString()
                                } else if (resolution[position] == "0x0" || resolution[position] == "NA") {
                                    "0"
                                } else {
                                    val dimensions = resolution[position].split("x").toTypedArray()
                                    try { (dimensions[1].toInt() / dimensions[0].toInt()).toString() } catch (e: Exception) { "0" }
                                })

                                context?.startActivity(i)

                                dialogInterface.dismiss()
                            }.build().show()

                    }

                } else {
                    // With no saved record there is no "resume" extra. "mduration" is sent
                    // instead, and the progress bar is emptied.
                    holder.progressBar.progress = 0
                    holder.thumbnail.setOnClickListener {
                        val i = Intent(context, PlayVideoFromUri::class.java)
                        i.putExtra("id", id[position])
                        i.putExtra("path", path[position])
                        i.putExtra("title", title[position])
                        i.putExtra("desc", desc[position])
                        i.putExtra("duration", duration[position])
                        i.putExtra("resolution", resolution[position].toNotNull())
                        i.putExtra("url", path[position])
                        // The raw mduration string is passed, so the player gets the total length
                        // even with no saved record.
                        i.putExtra("mduration",mduration[position])
                        i.putExtra("height",height[position])
                        i.putExtra("width",width[position].toNotNull())
                        i.putExtra("seek", "false")
                        // Same status rule as above, so a video with no record gets the same
                        // status value as one with a record.
                        i.putExtra("status",if (height[position] != "0" && width[position] != "0" && height[position] != "NA" && width[position] != "NA"){
                            (height[position].toInt() / width[position].toInt()).toString()
                        } else if (resolution[position] == "0x0" || resolution[position] == "NA") {
                            "0"
                        } else {
                            val dimensions = resolution[position].split("x").toTypedArray()
                            try { (dimensions[1].toInt() / dimensions[0].toInt()).toString() } catch (e: Exception) { "0" }
                        })

                        // Unlike the other branch, this starts playback at once, with no dialog.
                        context?.startActivity(i)

                    }
                }
            } catch (e:Exception){
                // Any exception from the lookup or the progress math ends here and is only logged,
                // leaving the listener and progress set before it was thrown.
                Log.v("play ","Play Exception")
            }
        }

    }
}
