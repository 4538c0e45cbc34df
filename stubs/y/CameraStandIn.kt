package y

import android.graphics.Bitmap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the device camera behind CameraX (a device; CameraX is not served). What the lens sees
 * is [picture], with the [text] printed on it; runs and tests set them. While bound, it hands the
 * analyzer a new frame of that picture every 100 ms on its own thread, as ImageAnalysis does.
 */
object CameraStandIn {
    @JvmStatic
    var picture: Bitmap? = null

    @JvmStatic
    var text: String = ""

    /** Starts handing frames to the analyzer; closing the result stops it. */
    @JvmStatic
    fun bind(analyzer: x_2): AutoCloseable {
        val thread = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera").apply { isDaemon = true } }
        thread.scheduleWithFixedDelay({
            picture?.let { analyzer.b(b0_2(FrameSource(PictureImage(it, text)), FrameInfo(0))) }
        }, 0, 100, TimeUnit.MILLISECONDS)
        return AutoCloseable { thread.shutdownNow() }
    }
}
