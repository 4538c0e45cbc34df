package y

/** Stands for CameraX's ImageAnalysis.Analyzer (CameraX is not served): b = analyze(ImageProxy). */
fun interface x_2 {
    fun b(imageProxy: b0_2)
}
