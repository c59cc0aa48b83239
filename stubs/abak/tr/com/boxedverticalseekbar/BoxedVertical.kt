// Stand-in for BoxedVertical of the library abak.tr.com.boxedverticalseekbar, which no registry
// here serves. The app only inflates it from its layouts (pbaudio, pb1, pb2) and calls nothing on
// it, so it is a plain View.
package abak.tr.com.boxedverticalseekbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BoxedVertical(context: Context, attrs: AttributeSet?) : View(context, attrs)
