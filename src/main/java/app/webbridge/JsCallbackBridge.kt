package app.webbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import androidx.appcompat.app.F_2

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class JsCallbackBridge {
    private val pendingCallbacks = ConcurrentHashMap<Long, Any>()
    private val requestCounter = AtomicLong(0)
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * JavaScript calls arrive on a WebView background thread, so the work is posted to the main
     * looper.
     */
    @JavascriptInterface
    fun sendBooleanValue(requestId: Long, value: Boolean) {
        mainHandler.post {
            // The pending entry for this request is removed on the main thread; the value itself is not forwarded.
            F_2.a(pendingCallbacks.remove(requestId))
        }
    }
}
