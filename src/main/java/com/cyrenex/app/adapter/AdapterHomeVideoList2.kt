/*
 * Binds videos held as parallel string lists, one list per field, into rows whose card is shown
 * only when the row's path resolves as a URI. A bound row loads a thumbnail with Glide and shows
 * the title, formatted duration and resolution. Tapping the thumbnail starts PlayVideoFromUri with
 * the row's fields plus a computed height-to-width "status". The menu button opens a popup that
 * either shows details or deletes the row. Deleting removes the database record by id, then drops
 * that index from each list and notifies the adapter so the rows after it rebind.
 */
package com.cyrenex.app.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyrenex.app.R
import com.cyrenex.app.appActivity.home.HomeViewModel
import com.cyrenex.app.appActivity.video.playVideo.PlayVideoFromUri
import com.cyrenex.app.appActivity.video.videoDetails.DetailsPopup
import com.cyrenex.app.db.RecentVideosDatabase
import com.cyrenex.app.entity.RecentVideos
import com.cyrenex.app.util.Coroutines
import com.cyrenex.app.util.checkURIResource
import com.cyrenex.app.util.millisecToHours
import com.cyrenex.app.util.toNotNull
import com.cyrenex.app.util.toZeros

/**
 * Index i in every field list describes row i. The lists are read at the same position and trimmed
 * together on delete, so each must be at least as long as id.
 */
class AdapterHomeVideoList2(
                  val id: MutableList<String>, val path: MutableList<String>, val title: MutableList<String>,
                  val desc: MutableList<String>, val duration: MutableList<String>,
                  val resolution: MutableList<String>, val bookmark: MutableList<String>,
                  val descdata: MutableList<String>, val lang: MutableList<String>,
                  val height: MutableList<String>, val width: MutableList<String>,
                  val context: Context?,
                  val viewModel: HomeViewModel,
                     var images:List<RecentVideos>?, val orient: MutableList<String>,
                     val path1: MutableList<String>,
                     var rv1: RecyclerView, var mactivity: FragmentActivity?
                   ): RecyclerView.Adapter<ViewHolderHomeVideoList2>() {

    /**
     * The row layout is inflated with attachToRoot false, because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(

        parent: ViewGroup,

        viewType: Int


    ) = ViewHolderHomeVideoList2(

        LayoutInflater.from(context).inflate
            (R.layout.adapter_home_video_list1,parent,false)

    )

    override fun getItemCount(): Int {
        // Only id sets the count, so a shorter field list makes binding throw
        // IndexOutOfBoundsException.
        return id.size
    }

    /**
     * Listeners are created again on every bind and capture this bind's position, which they use
     * later to read the lists at click time.
     */
    override fun onBindViewHolder(

        holder: ViewHolderHomeVideoList2,

        position: Int


    ) {

         Log.v("ppppxxxxxxx", images.toString())
        // The seek bar only displays progress and must not react to touches
        holder.progressBar.setOnTouchListener(object :
            View.OnTouchListener {
            // Returning true consumes every touch, so the SeekBar never receives drag events.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return true
            }
        })



        // Without a context nothing is bound, and a recycled holder keeps whatever it showed for
        // its previous row.
        if (context != null) {

                // The card's visibility depends entirely on this check: resolvable rows are bound
                // and made visible, and the others are collapsed in the else branch.
                val resolves = checkURIResource(context, Uri.parse(path.get(position)))
                Log.v("bvvvvvvvv", resolves.toString())
                if (resolves) {
                    // A holder hidden for an earlier row is shown again.
                    holder.card.setMaxWidth(Int.MAX_VALUE)
                    holder.card.visibility = View.VISIBLE

                    // Glide ties the request to the thumbnail view. It first shows a
                    // one-third-size pass, with the no_video_img drawable both while loading and
                    // on failure.
                    Glide.with(holder.thumbnail)
                        .load(Uri.parse(path.get(position)))

                        .thumbnail(0.33f)
                        .centerCrop()
                        .error(R.drawable.no_video_img)
                        .placeholder(R.drawable.no_video_img)
                        .into(holder.thumbnail)


                    holder.titleText.setText(title.get(position))

                    // When toZeros returns an empty string, the duration text is cleared for this
                    // bind.
                    if(toZeros(duration.get(position)).length>0)
                    {
                        // The toZeros result is parsed with toInt and formatted by
                        // millisecToHours.
                        holder.durationText.setText(millisecToHours(toZeros(duration.get(position)).toInt()))
                    } else {
                        holder.durationText.setText("")
                    }

                    holder.resolutionText.setText(resolution[position])
                    // The click builds the Intent from the lists at the captured position. Both
                    // "path" and "url" carry the same path string.
                    holder.thumbnail.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {

                            val i = Intent(
                                context,
                                PlayVideoFromUri::class.java
                            )

                            i.putExtra("id", id.get(position))
                            i.putExtra("path", path.get(position))
                            i.putExtra("title", title.get(position))
                            i.putExtra("desc", desc.get(position))
                            i.putExtra("duration", duration.get(position))
                            i.putExtra(
                                "resolution",
                                toNotNull(resolution[position])
                            )
                            i.putExtra(
                                "url",
                                path.get(position)
                            )
                            i.putExtra(
                                "height",
                                height.get(position)
                            )
                            i.putExtra(
                                "width",
                                toNotNull(width.get(position))
                            )
                            Log.v("urlw", width.get(position))
                            Log.v("urlh", height.get(position))
                            Log.v("url", resolution[position])
                            Log.v("url", orient[position])
                            Log.v("urlpath", path.get(position))

                            // "status" is the height-to-width ratio, taken from the resolution string when height or width is unknown
                            if (height[position].equals("0") || width[position].equals("0") || height[position].equals("NA") || width[position].equals("NA")) {


                                // A "0x0" or "NA" resolution gives no usable dimensions, so status
                                // is "0".
                                if (resolution[position].equals("0x0") || resolution[position].equals("NA")) {
                                    i.putExtra("status", "0")
                                } else {
                                    // The split yields [width, height] as written. For example,
                                    // "1080x1920" gives 1920/1080, which is 1 in integer division,
                                    // while "1920x1080" gives 0.
                                    val dimensions = resolution[position]
                                        .split("x").toTypedArray()

                                    // A missing part or a non-numeric part throws inside the try,
                                    // and status falls back to "0".
                                    try {
                                        i.putExtra(
                                            "status",
                                            (dimensions[1].toInt() / dimensions[0].toInt()).toString()
                                        )
                                    } catch (e: Exception) {
                                        i.putExtra("status", "0")
                                    }


                                }

                            } else {

                                // Known dimensions use integer division. For example, height
                                // "1920" and width "1080" give "1", and height "1080" and width
                                // "1920" give "0".
                                i.putExtra(
                                    "status",
                                    (height.get(position).toInt() / width.get(position).toInt()).toString()
                                )
                            }

                            if (context != null) {
                                context.startActivity(i)
                            }
                        }
                    })

                    // The popup is anchored to the menu button and uses
                    // option_popup_video_watch_list. Item one opens details and item two deletes
                    // the row.
                    holder.menuButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val popupMenu = PopupMenu(
                                context!!,
                                holder.menuButton
                            )
                            popupMenu.menuInflater.inflate(
                                R.menu.option_popup_video_watch_list,
                                popupMenu.menu

                            )
                            popupMenu.setOnMenuItemClickListener(

                                object : PopupMenu.OnMenuItemClickListener {

                                    override fun onMenuItemClick(
                                        item: MenuItem
                                    ): Boolean {


                                        if (item.itemId == R.id.one) {

                                            // DetailsPopup receives only id, path, title, desc,
                                            // duration and resolution. "desc" is put twice with
                                            // the same value.
                                            val i = Intent(
                                                context,
                                                DetailsPopup::class.java
                                            )

                                            i.putExtra("id", id.get(position))
                                            i.putExtra("path", path.get(position))
                                            i.putExtra("title", title.get(position))
                                            i.putExtra("desc", desc.get(position))
                                            i.putExtra("duration", duration.get(position))
                                            i.putExtra("desc", desc.get(position))
                                            i.putExtra(
                                                "resolution",
                                                toNotNull(resolution[position])
                                            )

                                            context!!.startActivity(i)
                                        } else if (item.itemId == R.id.two) {

                                            // Any exception in this block is caught and ignored.
                                            // If the DAO call throws, the lists and the displayed
                                            // rows stay unchanged.
                                            Coroutines.main {

                                               try {
                                                   if (context != null) {
                                                       val videoDao = RecentVideosDatabase(context)
                                                           .getVideoDao()

                                                       videoDao.deleteVideoById(
                                                           id.get(position)
                                                       )

                                                       // The same index is removed from each of these lists
                                                       // so they stay aligned with id.
                                                       listOf(id, path, title, desc, duration, resolution, bookmark, descdata, lang, height, width, orient)
                                                           .forEach { it.removeAt(position) }
                                                       // The rows below are rebound, so their listeners
                                                       // take their new positions.
                                                       notifyItemRemoved(position)
                                                       // For example, with 5 rows and position 1 removed,
                                                       // id.size becomes 4 and rows 1 to 3 are rebound.
                                                       notifyItemRangeChanged(position, id.size - position)
                                                   }

                                               }catch (e:Exception)
                                               {

                                               }
                                            }

                                        }

                                        // Every menu click is reported as handled, including ids
                                        // other than one and two.
                                        return true
                                    }
                                })

                            popupMenu.show()
                        }
                    })

                } else {
                    // An unresolvable row still counts in getItemCount but takes no space. Both
                    // the width and the visibility are reset when a later bind resolves.
                    holder.card.setMaxWidth(0)
                    holder.card.visibility = View.GONE
                }

            }



    }

}
