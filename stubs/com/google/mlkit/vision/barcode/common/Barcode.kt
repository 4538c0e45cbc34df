package com.google.mlkit.vision.barcode.common

/** Stands for ML Kit's Barcode: the text a decoded code holds. */
class Barcode(private val rawValue: String) {
    fun getRawValue(): String = rawValue
}
