package y

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Color
import android.media.Image
import java.nio.ByteBuffer

/**
 * Stands for CameraX's ImageProxy (CameraX is not served): a frame that CameraStandIn made from its
 * picture. K.U() is getImage(), N.c() is imageInfo.rotationDegrees; close() gives the frame back.
 */
class b0_2(@JvmField val K: FrameSource, @JvmField val N: FrameInfo) : AutoCloseable {
    override fun close() = K.U().close()
}

/** The image a frame wraps: U = getImage. */
class FrameSource(private val image: Image) {
    fun U(): Image = image
}

/** A frame's ImageInfo: c = getRotationDegrees. */
class FrameInfo(private val rotationDegrees: Int) {
    fun c(): Int = rotationDegrees
}

/**
 * A camera frame in YUV_420_888 made from a picture: the Y plane holds each pixel's luminance, the
 * chroma planes are neutral. [text] is the printed text the picture shows, what text recognition reads.
 */
class PictureImage(picture: Bitmap, @JvmField val text: String) : Image() {
    private val width = picture.width
    private val height = picture.height
    private val luma = IntArray(width * height).also { picture.getPixels(it, 0, width, 0, 0, width, height) }.let { pixels ->
        ByteArray(pixels.size) { i -> ((Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000).toByte() }
    }
    private val chroma = ByteArray((width + 1) / 2 * ((height + 1) / 2)) { 128.toByte() }
    private var open = true

    private class Plane(private val bytes: ByteArray, private val rowStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer()
    }

    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = width
    override fun getHeight() = height
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Image.Plane> {
        check(open) { "image is closed" }
        return arrayOf(Plane(luma, width), Plane(chroma, (width + 1) / 2), Plane(chroma, (width + 1) / 2))
    }

    override fun close() {
        open = false
    }
}
