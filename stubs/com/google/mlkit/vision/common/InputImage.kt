package com.google.mlkit.vision.common

import android.media.Image

/** Stands for ML Kit's InputImage (ML Kit's native code does not load on the JVM): a camera image and its rotation. */
class InputImage private constructor(@JvmField val mediaImage: Image, @JvmField val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
