package kotlinx.android.synthetic.main.audio_fragment.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cyrenex.app.R

// The view accessors of audio_fragment that AudioFragment uses, as the Kotlin Android Extensions
// plugin would have made them (it can't run in this build).

val View.imageView9: ImageView get() = findViewById(R.id.imageView9)
val View.imageView11: ImageView get() = findViewById(R.id.imageView11)
val View.imageView16: ImageView get() = findViewById(R.id.imageView16)
val View.imageView17: ImageView get() = findViewById(R.id.imageView17)
val View.progressBar32: LottieAnimationView get() = findViewById(R.id.progressBar32)
val View.rv: RecyclerView get() = findViewById(R.id.rv)
