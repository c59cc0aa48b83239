/*
 * Binds parallel lists of audio entries to RecyclerView rows. Each row shows title, duration and
 * resolution, loads embedded art on an IO coroutine and posts it back on the main coroutine. A
 * thumbnail tap opens a player, and a popup menu offers either a details screen or a delete
 * confirmation. Every list, images included, is read at the same adapter position. Deletion is
 * passed to viewModel with the matching MediaStoreImage.
 */
package com.cyrenex.app.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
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

class AdapterAudioList1(val id : ArrayList<String>, val path:ArrayList<String>, val title:ArrayList<String>, val desc:ArrayList<String>, val duration:ArrayList<String>, val resolution: ArrayList<String>, val bookmark:ArrayList<String>, val descdata: ArrayList<String>,val lang:ArrayList<String>, val height: ArrayList<String>, val width: ArrayList<String>, val context: Context? , val viewModel:AudioViewModel,val images: List<MediaStoreImage>, val orient: ArrayList<String>, val path1: ArrayList<String>) :
    RecyclerView.Adapter<ViewHolderAudioList1>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAudioList1 {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_audio_list1,parent,false)
        return ViewHolderAudioList1(view)
    }
    /**
     * The row count comes from id alone, so every other list read in onBindViewHolder must hold at
     * least id.size entries, or binding that row throws an index error.
     */
    override fun getItemCount(): Int = id.size
    override fun onBindViewHolder(
        holder: ViewHolderAudioList1,
        position: Int
    ) {
        // Returning true consumes every touch on progressBar, so the user can never drag or tap it.
        holder.progressBar.setOnTouchListener { view, motionEvent -> true }

        // Load the embedded album art off the main thread, falling back to a placeholder
        Coroutines.io {
            val mmr = MediaMetadataRetriever()
            val options = BitmapFactory.Options()
            // embeddedPicture is null when the file has no embedded art, and a file that can't be
            // read gives none either; both lead to the placeholder branch. The retriever is
            // released once read.
            val image = try {
                // The path string is parsed as a URI and read through the context, so the same
                // call handles both content and file URIs.
                mmr.setDataSource(
                    context,
                    Uri.parse(path[position])
                )
                mmr.embeddedPicture
            } catch (e: Exception) {
                null
            } finally {
                mmr.release()
            }
            if (image != null) {
                // Default options decode the embedded bytes at full size without sampling.
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(image, 0, image.size, options)
                Log.v("arttttt", bitmap.toString())
                Coroutines.main {
                    // Holders are recycled while the coroutine runs. If a holder bound at position
                    // 3 is rebound to position 10 before decoding ends, adapterPosition is 10, and
                    // the art for 3 is dropped instead of shown on the wrong row.
                    if (holder.adapterPosition == position) holder.thumbnail.setImageBitmap(bitmap)
                }
            } else {
                Coroutines.main {
                    // The same position guard keeps a late placeholder from overwriting art that a
                    // newer binding has already set.
                    if (holder.adapterPosition == position) holder.thumbnail.setImageResource(R.drawable.robot_music)
                }
            }

        }
        holder.titleText.text = title[position]
        holder.durationText.text = duration[position]
        holder.resolutionText.text = resolution[position]
        holder.thumbnail.setOnClickListener {

            // The player gets the row's path as "url" and a status of "0". The log lines only
            // print the row's size and orientation values.
            val intent = Intent(context, PlayVideoFromUri::class.java)
            intent.putExtra("url",path[position])
            Log.v("urlw",width[position])
            Log.v("urlh",height[position])
            Log.v("url",resolution[position])
            Log.v("url",orient[position])
            Log.v("urlpath",path[position])
            intent.putExtra("status","0")
            context?.startActivity(intent)

        }
        holder.menuButton.setOnClickListener {
            //creating a popup menu
            val popup = PopupMenu(context ?: throw NullPointerException(), holder.menuButton)
            //inflating menu from xml resource
            popup.inflate(R.menu.option_popup_video_list)
            //adding click listener
            popup.setOnMenuItemClickListener { item ->

                if (item.itemId == R.id.one) {
                    // The details screen receives id, path, title, description, duration and
                    // resolution as string extras under these keys.
                    val intent = Intent(context, DetailsPopup::class.java)
                    intent.putExtra("id", id[position])
                    intent.putExtra("path", path[position])
                    intent.putExtra("title", title[position])
                    intent.putExtra("desc",desc[position])
                    intent.putExtra("duration", duration[position])
                    intent.putExtra("resolution", resolution[position].toNotNull())

                    context?.startActivity(intent)
                } else if (item.itemId == R.id.two) {
                    val builder = AlertDialog.Builder(context)
                    // Setting Alert Dialog Title
                    builder.setTitle("Delete File")
                    // Setting Alert Dialog Message
                    builder.setMessage("Are You Sure you want to delete it")

                    builder.setIcon(R.drawable.ic_play)
                    // Only "Yes" deletes, and it uses images[position], so images must follow the
                    // same order as the string lists.
                    builder.setPositiveButton("Yes",
                        DialogInterface.OnClickListener { dialog, which ->
                            viewModel.deleteImage(images[position])
                        })
                    builder.setNeutralButton("No",
                        DialogInterface.OnClickListener { dialog, which ->
                        })
                    val dialog = builder.create()
                    // The back key and outside touches cannot dismiss the dialog, so the user must
                    // pick Yes or No.
                    dialog.setCancelable(false)
                    dialog.show()
                    // AlertDialog buttons exist only once the dialog is shown, so the colours are
                    // set after show().
                    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(
                        Color.parseColor(
                            "#BA68C8"
                        )
                    )
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        Color.parseColor(
                            "#BA68C8"
                        )
                    )
                }

                // Returning true marks every menu click as handled, even for items other than one
                // and two.
                true
            }

            //displaying the popup
            popup.show()

        }
    }
}
