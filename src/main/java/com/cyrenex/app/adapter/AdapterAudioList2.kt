/*
 * Binds rows of an audio list to a RecyclerView from parallel lists, where the entry at one index
 * in every list describes the same file, and the size of id sets the row count. Each bind reads
 * embedded artwork on an IO coroutine and posts either the image or a default drawable back
 * through a main coroutine, then fills the title, duration and resolution texts. Tapping the
 * thumbnail starts PlayVideoFromUri with the path and a "status" ratio. The menu button opens a
 * popup that either starts DetailsPopup with the row's fields or asks for confirmation before
 * handing the images entry at the same position to the view model's deleteImage.
 */
package com.cyrenex.app.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.cyrenex.app.R
import com.cyrenex.app.appActivity.audio.AudioViewModel
import com.cyrenex.app.appActivity.video.playVideo.PlayVideoFromUri
import com.cyrenex.app.appActivity.video.videoDetails.DetailsPopup
import com.cyrenex.app.model.dto.MediaManager.MediaStoreImage
import com.cyrenex.app.util.Coroutines
import com.cyrenex.app.util.toNotNull

/*
    Adapter class to show the List of all Audios
 */
class AdapterAudioList2(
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
    val viewModel: AudioViewModel,
    val images: List<MediaStoreImage>,
    val orient: ArrayList<String>,
    val path1: ArrayList<String>
) : RecyclerView.Adapter<ViewHolderAudioList2>() {

    //override lifecycle of RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAudioList2 {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the RecyclerView to attach it.
        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_audio_list2, parent, false)
        return ViewHolderAudioList2(view)
    }

    //override lifecycle of RecyclerView
    override fun getItemCount(): Int {
        // Only the size of id is counted, so every other list read by position, images included,
        // must hold at least as many entries or binding that row throws IndexOutOfBoundsException.
        return id.size
    }

    //override lifecycle of RecyclerView
    override fun onBindViewHolder(holder: ViewHolderAudioList2, position: Int) {
        //consume all touch events on progressBar
        holder.progressBar.setOnTouchListener { _, _ ->
            true
        }

        //coroutine for MediaMetaDataRetriever to load Thumbnail in background
        Coroutines.io {
            val mmr = MediaMetadataRetriever()
            // Default options are passed, so the artwork is decoded at its full size.
            val options = BitmapFactory.Options()

            // Files without embedded artwork, or that can't be read, give null and fall back to the
            // default drawable. The retriever is released once read.
            val image = try {
                mmr.setDataSource(context, Uri.parse(path[position]))
                mmr.embeddedPicture
            } catch (e: Exception) {
                null
            } finally {
                mmr.release()
            }
            if (image != null) {
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(image, 0, image.size, options)
                // Views may only be touched on the main thread, so the decoded bitmap is handed
                // back from the IO coroutine, to a holder still showing this row.
                Coroutines.main {
                    if (holder.adapterPosition == position) holder.thumbnail.setImageBitmap(bitmap)
                }

            } else {
                Coroutines.main {
                    if (holder.adapterPosition == position) holder.thumbnail.setImageResource(R.drawable.robot_music)
                }
            }
        }

        // These texts are set at once on the calling thread, unlike the thumbnail, which arrives
        // later from the coroutine.
        holder.titleText.text = title[position]
        holder.durationText.text = duration[position]
        holder.resolutionText.text = resolution[position]
        // The lambda captures position at bind time, so it reads the lists at that index when
        // clicked.
        holder.thumbnail.setOnClickListener {
            val intent = Intent(context, PlayVideoFromUri::class.java)
            intent.putExtra("url", path[position])
            Log.v("urlw", width[position])
            Log.v("urlh", height[position])
            Log.v("url", resolution[position])
            Log.v("url", orient[position])
            Log.v("urlpath", path[position])
            // Height and width are used first when both are known; integer division truncates, so
            // 1920 high by 1080 wide gives "1" and 720 high by 1280 wide gives "0", and only a
            // height at least equal to the width gives a nonzero status.
            if (height[position] != "0" && width[position] != "0" && height[position] != "NA" && width[position] != "NA") {
                intent.putExtra(
                    "status",
                    (height[position].toInt() / width[position].toInt()).toString()
                )
            } else if (resolution[position] == "0x0" || resolution[position] == "NA") {
                // With no usable dimensions and no usable resolution the status is "0", the same
                // value a landscape size produces.
                intent.putExtra("status", "0")
            } else {
                val reso = resolution[position].split("x")
                // Resolution is read as "WIDTHxHEIGHT", so reso[1] is height and reso[0] is width;
                // "1280x720" gives 720/1280 = "0". One that can't be read gives "0" too.
                intent.putExtra("status", try { (reso[1].toInt() / reso[0].toInt()).toString() } catch (e: Exception) { "0" })
            }
            // With a null context nothing starts and the click does nothing.
            context?.startActivity(intent)
        }
        //popup click on Details
        holder.menuButton.setOnClickListener {
            // Unlike the thumbnail click, a null context here throws on click instead of being
            // skipped.
            if (context == null) {
                throw NullPointerException()
            } else {
                val popup = PopupMenu(context, holder.menuButton)
                popup.menuInflater.inflate(R.menu.option_popup_video_list, popup.menu)
                // Item one opens the details screen and item two asks before deleting; any other
                // item does nothing but is still reported as handled.
                popup.setOnMenuItemClickListener { menuItem: MenuItem ->
                    if (menuItem.itemId == R.id.one) {
                        val intent = Intent(context, DetailsPopup::class.java)
                        intent.putExtra("id", id[position])
                        intent.putExtra("path", path[position])
                        intent.putExtra("title", title[position])
                        intent.putExtra("desc", desc[position])
                        intent.putExtra("duration", duration[position])
                        intent.putExtra("resolution", toNotNull(resolution[position]))
                        context.startActivity(intent)

                    } else if (menuItem.itemId == R.id.two) {
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("Delete File")
                        builder.setMessage("Are You Sure you want to delete it")
                        builder.setIcon(R.drawable.ic_play)
                        // Only Yes deletes, passing the images entry at this row's position, so
                        // images must be ordered like the other lists.
                        builder.setPositiveButton("Yes") { dialogInterface, which ->
                            viewModel.deleteImage(images[position])
                        }
                        // No adds no work of its own; the dialog still dismisses itself as for any
                        // button.
                        builder.setNeutralButton("No") { dialogInterface, which ->

                        }

                        val alertDialog: AlertDialog = builder.create()
                        // Not cancelable, so back or an outside touch can't close it and one of
                        // the two buttons must be pressed.
                        alertDialog.setCancelable(false)
                        // The dialog's buttons exist only once it is shown, so their colours are
                        // set after this call.
                        alertDialog.show()
                        //show colors of buttons
                        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                            .setTextColor(Color.parseColor("#BA68C8"))
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(Color.parseColor("#BA68C8"))
                    }

                    // Returning true marks the menu click as consumed.
                    true
                }

                popup.show()
            }
        }
    }


}
