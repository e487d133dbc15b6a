// Stand-in of ML Kit's barcode scanner client (com.google.mlkit:barcode-scanning): its detector is native code that
// does not run under Robolectric, and the frames come from a device camera. Only what the app calls; the stand-in's
// scanner finds no code in a frame.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

object BarcodeScanning {
    fun getClient() = BarcodeScanner()
}

class BarcodeScanner {
    fun process(image: InputImage): Task<List<Barcode>> = Tasks.forResult(emptyList())
}
