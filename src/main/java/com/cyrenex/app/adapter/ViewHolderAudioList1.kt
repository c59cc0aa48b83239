package com.cyrenex.app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrenex.app.R

/**
 * Views are looked up once, when the holder is created. The item layout must contain every id
 * below, or creation fails.
 */
class ViewHolderAudioList1(view: View) : RecyclerView.ViewHolder(view) {

    var tv2: TextView = view.findViewById(R.id.textView2)
    var tv3: TextView = view.findViewById(R.id.textView3)
    var tv4: TextView = view.findViewById(R.id.textView4)
    var img2: ImageView = view.findViewById(R.id.imageView2)
    var img3: ImageView = view.findViewById(R.id.imageView3)
    var sk3: SeekBar = view.findViewById(R.id.seekBar3)

}
