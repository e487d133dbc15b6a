/*
 * Guesses whether the app runs on an emulator from build properties: a Genymotion or unknown
 * manufacturer, an Emulator model, or a generic device with a google or generic brand.
 */
package app.support

import android.os.Build

object EmulatorDetector {

    @JvmStatic
    fun isEmulator(): Boolean {
        val result = (Build.MANUFACTURER.contains("Genymotion")
                || Build.MANUFACTURER.contains("unknown")
                || Build.MODEL.contains("Emulator")
                || (Build.DEVICE.startsWith("generic")
                && (Build.BRAND.equals("google", ignoreCase = true)
                || Build.BRAND.startsWith("generic"))))

        return result
    }
}
