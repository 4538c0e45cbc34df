package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/** Stands for ML Kit's recognized Text. */
class Text(private val text: String) {
    fun getText(): String = text
}

/**
 * Stands for ML Kit's text recognizer (its native code does not load on the JVM): a plain stand-in
 * that gives back the text the camera stand-in's frame carries, and no text for any other image.
 */
class TextRecognizer internal constructor() {
    fun process(image: InputImage): B3.j_2<Text> = B3.s_2(Tasks.forResult(Text((image.mediaImage as? y.PictureImage)?.text.orEmpty())))
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions) = TextRecognizer()
}
