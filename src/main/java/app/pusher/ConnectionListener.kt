/*
 * Logs Pusher connection state changes and connection errors under the "Pusher" tag. PusherChannel
 * passes it to connect for every connection state.
 */
package app.pusher

import android.util.Log
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange

class ConnectionListener : ConnectionEventListener {

    override fun onConnectionStateChange(change: ConnectionStateChange?) {
        Log.d("Pusher", change?.currentState?.name.toString())
    }

    override fun onError(message: String?, code: String?, e: java.lang.Exception?) {
        Log.d("Pusher", "CONNECTION FAILED: $message")
    }

}
