package com.cyrenex.app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cyrenex.app.R

/**
 * Same lookups as the other list holders, plus the card (idcv). The inflated layout must have all
 * these ids, or creation fails.
 */
class ViewHolderHomeVideoList2(view: View) : RecyclerView.ViewHolder(view){
    var titleText:TextView = view.findViewById(R.id.textView2)

    var durationText:TextView = view.findViewById(R.id.textView3)
    var resolutionText:TextView = view.findViewById(R.id.textView4)
    var thumbnail:ImageView = view.findViewById(R.id.imageView2)
    var menuButton:ImageView = view.findViewById(R.id.imageView3)
    var progressBar:SeekBar = view.findViewById(R.id.seekBar3)

    /**
     * This id must be a ConstraintLayout in the layout, or the cast fails when the holder is
     * created.
     */
    var card: ConstraintLayout = view.findViewById(R.id.idcv)

}
