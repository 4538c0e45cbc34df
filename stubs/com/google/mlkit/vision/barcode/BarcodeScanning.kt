package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Stands for ML Kit's barcode scanner (its native code does not load on the JVM): it hands the
 * frame's luminance plane on to ZXing, which decodes it. A frame with no code gives an empty list, as
 * ML Kit does; the task is complete when process returns.
 */
class BarcodeScanner internal constructor() {
    fun process(image: InputImage): B3.j_2<List<Barcode>> {
        val frame = image.mediaImage
        val plane = frame.planes[0]
        val bytes = plane.buffer.let { buffer -> ByteArray(buffer.remaining()).also { buffer.get(it) } }
        val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, frame.height, 0, 0, frame.width, frame.height, false)
        val found = try {
            listOf(Barcode(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text))
        } catch (e: ReaderException) {
            emptyList()
        }
        return B3.s_2(Tasks.forResult(found))
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient() = BarcodeScanner()
}
