/*
 * Caches a video row's views by id when the holder is created, so binding reuses them; the
 * inflated layout must contain every one of these ids.
 */
package com.cyrenex.app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyrenex.app.R

class ViewHolderVideoList1(view: View) : RecyclerView.ViewHolder(view){
    var titleText:TextView = view.findViewById(R.id.textView2)
    var durationText:TextView = view.findViewById(R.id.textView3)
    var resolutionText:TextView = view.findViewById(R.id.textView4)
    var thumbnail:ImageView =view.findViewById(R.id.imageView2)
    var menuButton:ImageView =view.findViewById(R.id.imageView3)
    /**
     * Because the field is typed SeekBar, the view with id seekBar3 must be a SeekBar or subclass,
     * or creating the holder fails with a cast error.
     */
    var progressBar:SeekBar = view.findViewById(R.id.seekBar3)
}
