/*
 * STAND-IN, NOT THE REAL SERVICE. The realtime service (Pusher) can't be had, so this is a small working
 * replacement of the part of its WebSocket protocol that the app's Pusher client uses: a server on 127.0.0.1
 * (OkHttp's MockWebServer upgraded to WebSockets) that accepts connections for its app key, answers pings,
 * subscribes public, private and presence channels (private and presence ones only with the signature that the
 * app's server, TesterApiStandIn's `pusher/auth`, makes with the shared secret), and delivers the events that a
 * test or the server stand-in triggers to the sockets subscribed to the channel.
 */
package tester.standin

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class PusherStandIn : Dispatcher() {

    private val json = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val server = MockWebServer()

    // socket -> the channels it subscribed
    private val subscriptions = ConcurrentHashMap<WebSocket, MutableSet<String>>()
    private var socketCount = 0

    /** Starts on 127.0.0.1 and returns the port to give the app (ApiSettings.pusherPort, host 127.0.0.1). */
    fun start(): Int {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.port
    }

    fun stop() = server.shutdown()

    fun isSubscribed(channel: String) = subscriptions.values.any { channel in it }

    /** Sends an event to every socket subscribed to [channel]. */
    fun trigger(channel: String, event: String, data: String) = subscriptions.forEach { (socket, channels) ->
        if (channel in channels) send(socket, event, data, channel)
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.requestUrl?.encodedPath != "/app/$KEY") return MockResponse().setResponseCode(404)
        val socketId = synchronized(this) { "${++socketCount}.${socketCount * 7}" }
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                subscriptions[webSocket] = ConcurrentHashMap.newKeySet()
                send(webSocket, "pusher:connection_established", json.toJson(mapOf("socket_id" to socketId, "activity_timeout" to 120)))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = json.fromJson(text) ?: return
                val data = message["data"] as? Map<*, *> ?: emptyMap<String, Any?>()
                val channel = data["channel"] as? String
                // Events other than these three get no answer. Pusher also relays client events on
                // private and presence channels.
                when (message["event"]) {
                    "pusher:ping" -> send(webSocket, "pusher:pong", "{}")
                    "pusher:subscribe" -> subscribe(webSocket, socketId, channel!!, data["auth"] as? String, data["channel_data"] as? String)
                    "pusher:unsubscribe" -> subscriptions[webSocket]?.remove(channel)
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                subscriptions.remove(webSocket)
                webSocket.close(code, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                subscriptions.remove(webSocket)
            }
        })
    }

    private fun subscribe(socket: WebSocket, socketId: String, channel: String, auth: String?, channelData: String?) {
        val signed = channel.startsWith("private-") || channel.startsWith("presence-")
        if (signed && auth != "$KEY:${sign(socketId, channel, channelData)}") {
            send(socket, "pusher:subscription_error", json.toJson(mapOf("type" to "AuthError", "status" to 401)), channel)
            return
        }
        subscriptions[socket]?.add(channel)
        // Presence data here lists only the subscribing member, with empty user info, and a count
        // of 1. Pusher lists every member present on the channel.
        val presence = channelData?.let { json.fromJson(it) }?.get("user_id")?.let { userId ->
            mapOf("presence" to mapOf("ids" to listOf(userId), "hash" to mapOf(userId to emptyMap<String, Any>()), "count" to 1))
        }
        send(socket, "pusher_internal:subscription_succeeded", json.toJson(presence ?: emptyMap<String, Any>()), channel)
    }

    private fun send(socket: WebSocket, event: String, data: String, channel: String? = null) {
        socket.send(json.toJson(mapOf("event" to event, "channel" to channel, "data" to data).filterValues { it != null }))
    }

    companion object {
        const val KEY = "standin-app-key"
        private const val SECRET = "standin-app-secret"

        /** The signature of a channel subscription, as the app's server gives it to the client (`pusher/auth`). */
        fun sign(socketId: String, channel: String, channelData: String? = null): String {
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(SECRET.toByteArray(), "HmacSHA256")) }
            val text = listOfNotNull(socketId, channel, channelData).joinToString(":")
            return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}
