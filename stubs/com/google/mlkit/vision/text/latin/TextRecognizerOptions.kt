package com.google.mlkit.vision.text.latin

/** Stands for ML Kit's Latin-script recognizer options. */
class TextRecognizerOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}
