/*
 * Runs a bound service that keeps one subscribed PusherChannel for each event name. On bind it
 * reads the "event_name" and "channel_prefix" extras. Unless that event already has a channel, it
 * creates one named prefix plus user id, with the stored API token, and subscribes it. Clients
 * reach the service through LocalBinder.getService and read events with getSession. On destroy,
 * only the channel for the most recently bound event name is disconnected.
 */
package io.test.android

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.pusher.PusherChannel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.prefs.UserPreferences

class PusherManagerService : Service(), KoinComponent {

    private val userPreferences: UserPreferences by inject()
    /**
     * Overwritten by each bind, so it holds only the last event name; onDestroy uses it.
     */
    private var eventName: String? = null

    private val sessions = HashMap<String, PusherChannel<String>>()

    override fun onBind(intent: Intent?): IBinder {
        val binder = LocalBinder(intent)
        binder.startSession()
        return binder
    }

    inner class LocalBinder(private val intent: Intent?) : Binder() {

        fun getService(): PusherManagerService {
            return this@PusherManagerService
        }

        fun startSession() {
            eventName = intent?.getStringExtra("event_name")
            val channelPrefix = intent?.getStringExtra("channel_prefix")
            // The map key is eventName.toString(), so a missing extra is stored under the key
            // "null". Binding again with the same event reuses the existing channel.
            if (sessions[eventName.toString()] == null) {
                val newSession = createSession(eventName ?: "", channelPrefix ?: "")
                newSession.subscribe()
                sessions[eventName.toString()] = newSession
            }
        }
    }

    private fun createSession(eventName: String, channelPrefix: String): PusherChannel<String> {
        // A missing token becomes an empty string. The trailing lambda returns each value
        // unchanged, which matches the String type parameter.
        return PusherChannel(
            userPreferences.getApiToken() ?: "",
            channelPrefix + userPreferences.getUserId(),
            listOf(eventName)
        ) { it }
    }

    private fun closeSession(eventName: String) {
        sessions[eventName]?.disconnect()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventName?.let { closeSession(it) }
    }

    /**
     * Returns null when no channel has been created for this event name.
     */
    fun getSession(eventName: String) = sessions[eventName]?.getEventFlow()
}
