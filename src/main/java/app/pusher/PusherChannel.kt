/*
 * Keeps one Pusher connection and one channel. Incoming events become a StateFlow of converted
 * values, channel errors become a StateFlow of messages, and presence membership becomes a
 * LiveData user count. The constructor builds an authorizer carrying the token header and connects
 * at once. Callers then subscribe, optionally bind or unbind events, collect the flows, reset
 * after handling a value, and finally disconnect. subscriptionListener is handed to private and
 * presence subscriptions, while channelListener is bound per event name and filters by channel and
 * event name.
 */
package app.pusher

import android.util.Log
import app.di.ApiSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PresenceChannel
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import com.pusher.client.connection.ConnectionState
import com.pusher.client.util.HttpAuthorizer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The default converter returns null for every payload, so without a converter the event flow
 * never changes from its initial null.
 */
class PusherChannel<out T>(
    apiToken: String,
    private val channelName: String,
    private val eventNames: List<String>,
    private val converter: (String?) -> T? = { null },
) {
    // Null until subscribe succeeds and again after disconnect; bindEvents and unbindEvents do
    // nothing while it is null.
    private var channel: Channel? = null

    // Has no initial value; only the presence membership callbacks set it.
    private val userCount = MutableLiveData<Int>()

    private var channelListener: PresenceChannelEventListener = object : PresenceChannelEventListener {
        override fun onEvent(event: PusherEvent?) {
            // Events from another channel, or with a name outside eventNames, are ignored.
            if (event != null && channelName == event.channelName && eventNames.contains(event.eventName)) {
                eventValue.update {
                    converter(event.data)
                }
            }
        }

        override fun onSubscriptionSucceeded(channelName: String?) {}

        override fun onError(message: String?, e: Exception?) {
            errorMessage.update {
                // Uses the message, then the exception's message, then "" when both are null.
                message ?: e?.message.orEmpty()
            }
        }

        override fun onAuthenticationFailure(message: String?, e: Exception?) {}

        override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) {}

        override fun userSubscribed(channelName: String?, user: User?) {}

        override fun userUnsubscribed(channelName: String?, user: User?) {}
    }

    // StateFlow skips a value equal to the current one, so two identical converted events in a row
    // reach collectors once unless reset sets null between them.
    private val eventValue = MutableStateFlow<T?>(null)
    private val errorMessage = MutableStateFlow("")

    private val subscriptionListener: PresenceChannelEventListener
    private val pusher: Pusher

    // The connection starts here, before any subscribe call.
    init {
        val authorizer = HttpAuthorizer(ApiSettings.pusherAuthUrl)
        val headers: MutableMap<String, String> = LinkedHashMap()
        headers["Authorization"] = "token $apiToken"
        authorizer.setHeaders(headers)
        val options = PusherOptions()
        options.setCluster("mt1")
        // When a host is configured, the options switch to that host and ApiSettings.pusherPort.
        ApiSettings.pusherHost?.let { options.setHost(it).setWsPort(ApiSettings.pusherPort).setUseTLS(false) }
        options.setAuthorizer(authorizer)
        val connectionListener = ConnectionListener()
        pusher = Pusher(ApiSettings.pusherKey, options)
        pusher.connect(connectionListener, ConnectionState.ALL)
        // Unlike channelListener, its onEvent does not check the channel or event name; it gets
        // the events named in the subscribe call.
        subscriptionListener = object: PresenceChannelEventListener {
            // PusherChannel subscription succeeded
            override fun onSubscriptionSucceeded(channelName: String?) {
                Log.d("Pusher", "onSubscriptionSucceeded")
            }

            // PusherChannel subscription failed
            override fun onAuthenticationFailure(channelName: String?, e: Exception?) {
                Log.d("Pusher", "onAuthenticationFailure: $channelName")
            }

            // message received
            override fun onEvent(event: PusherEvent?) {
                Log.d("Pusher onEvent", "${event?.data}")
                eventValue.update {
                    converter(event?.data)
                }
            }

            override fun onUsersInformationReceived(
                channelName: String?,
                users: MutableSet<User>?
            ) {
                Log.d("Pusher", "onUsersInformationReceived")
                // postValue lets the count be set from the client's callback thread.
                users?.size?.let(userCount::postValue)
            }

            override fun userSubscribed(channelName: String?, user: User?) {
                Log.d("Pusher", "userSubscribed")
                (channel as? PresenceChannel)?.users?.size?.let {
                    userCount.postValue(it)
                }
            }

            override fun userUnsubscribed(channelName: String?, user: User?) {
                Log.d("Pusher", "userUnsubscribed")
                (channel as? PresenceChannel)?.users?.size?.let {
                    userCount.postValue(it)
                }
            }
        }
    }

    // Only has an effect after subscribe. For private and presence channels, events then reach
    // both listeners, and both update eventValue.
    fun bindEvents() {
        eventNames.forEach {
            channel?.bind(it, channelListener)
        }
    }

    fun getEventFlow(): StateFlow<T?> = eventValue.asStateFlow()

    fun getErrorFlow(): StateFlow<String?> = errorMessage.asStateFlow()

    // The name prefix picks the channel type: "presence-room" uses subscribePresence and
    // "private-x" uses subscribePrivate. Any other name gets a plain subscribe with no listener,
    // so its events arrive only after bindEvents. Any throwable is logged and turned into false.
    fun subscribe(): Boolean {
        return try {
            if (channelName.startsWith("presence-")) {
                channel = pusher.subscribePresence(channelName, subscriptionListener, *eventNames.toTypedArray())
            } else if (channelName.startsWith("private-")) {
                channel = pusher.subscribePrivate(channelName, subscriptionListener, *eventNames.toTypedArray())
            } else {
                channel = pusher.subscribe(channelName)
            }
            true
        } catch (error: Throwable) {
            Log.d("Pusher", error.message ?: "Unknown error")
            false
        }
    }

    // Exposes the mutable LiveData as read-only LiveData.
    fun getUserCountLiveData(): LiveData<Int> {
        return userCount
    }

    fun unbindEvents() {
        eventNames.forEach {
            // Removes the same channelListener instance that bindEvents added.
            channel?.unbind(it, channelListener)
        }
    }

    // Clears the last event and error, so a collector handles each one once (BriveVik's PromptCollector).
    fun reset() {
        eventValue.value = null
        errorMessage.value = ""
    }

    // Unsubscribes before disconnecting, then clears channel so later bind calls do nothing. The
    // flows keep their last values.
    fun disconnect() {
        pusher.unsubscribe(channelName)
        pusher.disconnect()
        channel = null
    }
}
