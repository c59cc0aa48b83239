/*
 * Runs the app from its launch intent and follows the activities it starts, printing what each
 * visible screen contains. After the launcher activity is built, the queue of started intents is
 * drained one by one, and each intent is built in turn. A DexterActivity intent is answered by
 * granting storage before its setup, and it never becomes the printed activity. show prints the
 * navigation destination and an indented tree of the visible app views. save draws the last
 * activity's decor view into a PNG, which needs the native graphics mode set on the class.
 */
package com.cyrenex.app.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyrenex.app.R
import com.karumi.dexter.DexterActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start on the Robolectric host, as a device starts it (README):
 * `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dmedia=FOLDER]`.
 * The media files of FOLDER go into the media store stand-in first; Dexter's storage prompt is
 * answered as a user who taps Allow. It prints each screen it passes and saves the last as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        MediaHost.registerMediaStore()
        // A blank or absent media property leaves the provider empty.
        System.getProperty("media")?.takeIf { it.isNotBlank() }?.let { folder ->
            MediaHost.addFolder(File(folder)).forEach { println("media store: $it") }
        }
        val app = MediaHost.app
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        show(activity)
        // The main looper's clock is advanced 1.7 s so work posted with a delay up to that long
        // runs before the queue of started activities is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1700))

        var next: Intent? = shadowOf(app).nextStartedActivity
        while (next != null) {
            val started = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
            )
            // Storage is granted before this activity's setup so it finds the permission already
            // given. The activity shown stays the previous one.
            if (next.component!!.className == DexterActivity::class.java.name) {
                println("storage prompt: Allow")
                MediaHost.grantStorage()
                started.setup()
            } else {
                activity = started.setup().get()
            }
            // The condition is always false, so this always runs the full 1500 ms in 20 ms looper
            // steps, giving background threads time before the next intent is read.
            MediaHost.idleUntil(1500) { false }
            next = shadowOf(app).nextStartedActivity
        }
        show(activity)
        save(activity)
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.name}")
        // Activities without R.id.nav_host_fragment throw here, and the exception is dropped.
        runCatching { activity.findNavController(R.id.nav_host_fragment).currentDestination }
            .getOrNull()?.let { println("destination: ${it.label}") }
        visible(activity.window.decorView, 0)
    }

    private fun visible(view: View, depth: Int) {
        if (!view.isShown) return
        var child = depth
        // Ids with package byte 0x01 belong to the Android framework, so only app ids are printed.
        // The children of an unprinted view stay at the same depth.
        if (view.id != View.NO_ID && view.id > 0x01ffffff) {
            val name = view.resources.getResourceEntryName(view.id)
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            val items = (view as? RecyclerView)?.adapter?.let { " (${it.itemCount} items)" } ?: ""
            println("  ".repeat(depth) + "$name ${view.javaClass.simpleName}$text$items")
            child = depth + 1
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) visible(view.getChildAt(i), child)
    }

    private fun save(activity: Activity) {
        val root = activity.window.decorView
        runCatching {
            // createBitmap throws for a zero width or height, and that failure is printed instead
            // of ending the run. The PNG path is relative to the working directory.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screen.png").absoluteFile
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: $png")
        }.onFailure { println("no screen picture: native graphics unavailable ($it)") }
    }
}
