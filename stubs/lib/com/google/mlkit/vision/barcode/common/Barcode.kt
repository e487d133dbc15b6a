// Stand-in of ML Kit's Barcode (com.google.mlkit:barcode-scanning): its detector is native code that does not run under
// Robolectric, and the camera frames it reads come from a device. Only what the app calls: the code's raw value.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?)
