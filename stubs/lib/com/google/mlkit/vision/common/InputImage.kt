// Stand-in of ML Kit's InputImage (com.google.mlkit:vision-common): a camera frame with its rotation. Only what the
// app calls.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val image: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
