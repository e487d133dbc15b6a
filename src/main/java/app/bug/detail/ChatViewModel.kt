/*
 * Backs a test-cycle chat screen. It keeps a newest-first buffer of messages merged from paged
 * loads, live presence-channel events and optimistic local sends, and republishes a display list
 * built from that buffer through LiveData. A send starts as a PENDING entry with a random id.
 * deliverMessage swaps it for the server copy on success, or parks it in typingUserIds, which
 * refreshTask retries every REFRESH_INTERVAL_MS on the main looper. buildDisplayList works on
 * copies, so separator rows, header flags and status changes never alter the buffer itself.
 */
package app.bug.detail

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.prefs.UserPreferences
import app.pusher.PusherChannel
import app.repository.ChatMessageRepository
import app.support.TimeFormatter
import app.event.SingleLiveEvent
import io.test.android.api.response.ChatMessage
import io.test.android.data.model.AuthorData
import io.test.android.data.model.ChatMessageAdditionalData
import io.test.android.data.model.ChatMessageData
import io.test.android.data.model.ChatMessageTagData
import io.test.android.data.model.ChatRoomData
import io.test.android.data.model.MessageDeliveryStatus
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatViewModel(
    private val repository: ChatMessageRepository,
    private val userPreferences: UserPreferences,
    analyticsManager: AnalyticsTracker,
    private val testCycleId: String
) : BaseViewModel(analyticsManager) {
    /**
     * Each private mutable holder is paired with a read-only LiveData view that the getters below
     * return.
     */
    private val mutableRoomData = MutableLiveData<ChatRoomData>()
    private val roomData: LiveData<ChatRoomData> = mutableRoomData
    private val mutableScrollEvents = SingleLiveEvent<Unit>()
    private val scrollEvents: LiveData<Unit> = mutableScrollEvents
    private val mutableChatMessages = MutableLiveData<List<ChatMessageData>>()
    private val chatMessages: LiveData<List<ChatMessageData>> = mutableChatMessages
    private val mutableSelection = MutableLiveData<String>()
    private val selection: LiveData<String> = mutableSelection
    private val mutableLikedMessage = MutableLiveData<ChatMessageData>()
    private val likedMessage: LiveData<ChatMessageData> = mutableLikedMessage
    private val mutableMessageList = MutableLiveData<List<ChatMessageData>>()
    private val messageList: LiveData<List<ChatMessageData>> = mutableMessageList
    private val mutableMessageTags = MutableLiveData<List<ChatMessageTagData>>()
    private val messageTags: LiveData<List<ChatMessageTagData>> = mutableMessageTags
    /**
     * Tags are stored without the "@" prefix and without duplicates; applyMentionHighlights adds
     * the prefix when styling.
     */
    private val mentionTags = mutableListOf<String>()
    /**
     * Record index after which buildDisplayList inserts the isNewMessage marker; at -1 no marker
     * is added.
     */
    private var selectedIndex = -1
    /**
     * Newest first: live events and local sends go in at index 0, while older pages from
     * loadMessages are appended at the end.
     */
    private val messageBuffer = mutableListOf<ChatMessageData>()
    /**
     * Holds messages whose send failed; refreshTask resends them, and a later successful send
     * removes them.
     */
    private val typingUserIds = mutableSetOf<ChatMessageData>()
    /**
     * Ids with a send in flight, so a retry tick cannot start a second request for a message
     * already being sent.
     */
    private val sendingIds = mutableSetOf<String>()
    private val refreshTask = object : Runnable {
        override fun run() {
            // Iterates a copy, so changes deliverMessage makes to the set cannot disturb this
            // loop.
            typingUserIds.toList().forEach { deliverMessage(testCycleId, it) }
            // Reposting itself keeps the retries going until onCleared removes the callback.
            handler.postDelayed(this, REFRESH_INTERVAL_MS)
        }
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each event payload is parsed as JSON together with the current user id and wrapped in
     * ChatMessageData.
     */
    private val presenceChannel = PusherChannel(
        apiToken = repository.getAccessToken() ?: "",
        channelName = "presence-test_cycle_$testCycleId",
        eventNames = listOf("message", "added_reaction"),
        converter = { ChatMessageData(ChatMessage.fromJSONString(it, userPreferences.getUserId())) }
    )

    /**
     * Runs after the property initializers above, so handler and presenceChannel already exist
     * here.
     */
    init {
        subscribeToPresence()
        handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS)
    }

    companion object {
        private const val REFRESH_INTERVAL_MS = 3000L
    }

    // Adds date separators and the like marker, then flags author headers and keeps only the newest own "delivered" status.
    private fun buildDisplayList(records: List<ChatMessageData>): List<ChatMessageData> {
        val items = mutableListOf<ChatMessageData>()
        val dates = mutableListOf<String>()
        // Example: records [A today, B today, C on Mar 3] yield A, B, header "Today", C, then the
        // final line adds header "Mar 3"; each date's separator follows that date's messages.
        records.forEachIndexed { i, record ->
            val dateKey = formatDateHeader(record.timestamp)
            if (!dates.contains(dateKey)) {
                if (dates.isNotEmpty()) items.add(ChatMessageData(headerTime = dates.last()))
                dates.add(dateKey)
            }
            items.add(record.copy())
            // The marker follows the record whose index in records equals selectedIndex.
            if (i == selectedIndex) items.add(ChatMessageData(isNewMessage = true))
        }
        if (dates.isNotEmpty()) items.add(ChatMessageData(headerTime = dates.last()))
        var lastAuthor = AuthorData()
        // Walking from the end, an item shows a header only when its author differs from the item
        // after it; the last item is compared with an empty AuthorData.
        for (idx in items.indices.reversed()) {
            items[idx].showUserHeader = !items[idx].author.isSameAuthor(lastAuthor)
            lastAuthor = items[idx].author
        }
        // Own DELIVERED items are cleared to EMPTY, then the first DELIVERED item found before
        // clearing gets its status back, so at most one of the current user's messages shows as
        // delivered.
        val readIdx = items.indexOfFirst { it.deliveryStatus == MessageDeliveryStatus.DELIVERED }
        if (readIdx >= 0) {
            items.filter { it.author.id == getCurrentUserId() }.forEach {
                if (it.deliveryStatus == MessageDeliveryStatus.DELIVERED)
                    it.deliveryStatus = MessageDeliveryStatus.EMPTY
            }
            items[readIdx].deliveryStatus = MessageDeliveryStatus.DELIVERED
        }
        return items
    }

    private fun formatDateHeader(timestamp: Long): String = with(TimeFormatter) {
        when {
            // Gives "Today", "<month> <day>" within the current year, or "<month> <day> <year>"
            // otherwise.
            isToday(timestamp) -> "Today"
            isSameYear(timestamp) -> "${getMonthName(timestamp)} ${getDayOfMonth(timestamp)}"
            else -> "${getMonthName(timestamp)} ${getDayOfMonth(timestamp)} ${getYearString(timestamp)}"
        }
    }

    private fun subscribeToPresence() {
        viewModelScope.launch {
            if (presenceChannel.subscribe()) {
                presenceChannel.getEventFlow().collectLatest { alert ->
                    if (alert == null || alert.id.isBlank()) return@collectLatest
                    val index = messageBuffer.indexOfFirst { it.id == alert.id }
                    if (index >= 0) {
                        // A known message takes the event's version but keeps its local delivery
                        // status.
                        messageBuffer[index] = alert.copy(deliveryStatus = messageBuffer[index].deliveryStatus)
                    } else {
                        messageBuffer.add(0, alert)
                    }
                    // Failed sends are appended after the buffer, so this list exposes them too.
                    mutableChatMessages.value = messageBuffer + typingUserIds
                    // Clears messageIdToNavigate so a live update does not repeat an earlier
                    // navigation request.
                    mutableRoomData.value = (roomData.value ?: ChatRoomData()).copy(messages = buildDisplayList(messageBuffer), messageIdToNavigate = "")
                }
            }
        }
    }

    private fun deliverMessage(messageId: String, data: ChatMessageData) {
        // add returns false for an id already present, so a send already running for that message
        // is not started again.
        if (!sendingIds.add(data.id)) return
        viewModelScope.launch {
            when (val result = repository.sendChatMessage(messageId, data.message, data.label)) {
                is ApiResult.Success -> {
                    val response = ChatMessageData(result.data.chatMessage)
                    typingUserIds.removeAll { it.id == data.id }
                    val index = messageBuffer.indexOfFirst { it.id == data.id }
                    // If the server copy already reached the buffer, for example through a
                    // presence event, the pending entry is removed instead of duplicated.
                    if (index >= 0 && messageBuffer.none { it.id == response.id }) {
                        messageBuffer[index] = response.copy(deliveryStatus = MessageDeliveryStatus.DELIVERED)
                    } else if (index >= 0) {
                        messageBuffer.removeAt(index)
                    }
                    // Copies only an existing value; if roomData is still null, it stays null.
                    mutableRoomData.value = roomData.value?.copy(
                        messages = buildDisplayList(messageBuffer)
                    )
                }
                is ApiResult.Failure -> {
                    // One retry entry per id, so repeated failures do not grow the set.
                    if (typingUserIds.none { it.id == data.id }) typingUserIds.add(data)
                    handleError(result.error, false)
                }
            }
            // Frees the id after either outcome so a later retry can proceed.
            sendingIds.remove(data.id)
        }
    }

    fun loadMessages(clear: Boolean, limit: Int? = null, messageIdToNavigate: String = "") {
        viewModelScope.launch {
            loadingState.value = true
            presenceChannel.bindEvents()
            // A cleared load pages back from now; otherwise from the oldest buffered timestamp, or
            // 0 when empty. Milliseconds become seconds below, e.g. 1700000000123 becomes
            // 1700000000.
            val startTime = if (clear) System.currentTimeMillis()
                            else messageBuffer.lastOrNull()?.timestamp ?: 0L
            when (val result = repository.getChatMessagesPaged(testCycleId, startTime / 1000, limit)) {
                is ApiResult.Success -> {
                    val newItems = result.data.chatMessages?.map { ChatMessageData(it) }?.toMutableList() ?: emptyList()
                    // An empty page leaves the buffer and room data untouched, even when clear was
                    // requested.
                    if (newItems.isNotEmpty()) {
                        if (clear) messageBuffer.clear()
                        messageBuffer.addAll(newItems)
                        // The newest own message in the buffer is marked DELIVERED.
                        messageBuffer.find { it.author.id == getCurrentUserId() }?.deliveryStatus =
                            MessageDeliveryStatus.DELIVERED
                        // A fresh ChatRoomData, not a copy, so page metadata and the navigation
                        // target replace earlier values.
                        mutableRoomData.value = ChatRoomData(
                            messages = buildDisplayList(messageBuffer),
                            additionalData = ChatMessageAdditionalData(result.data.meta),
                            messageIdToNavigate = messageIdToNavigate
                        )
                    }
                }
                is ApiResult.Failure -> handleError(result.error)
            }
            loadingState.value = false
        }
    }

    /**
     * The two requests run one after the other; a failure is ignored and leaves the previous value
     * in place.
     */
    fun loadCycleDetails(testCycleId: String) {
        viewModelScope.launch {
            when (val result = repository.getChatMessageTags(testCycleId)) {
                is ApiResult.Success -> mutableMessageTags.value = result.data
                is ApiResult.Failure -> {}
            }
            when (val result = repository.fetchChatUpdates(testCycleId)) {
                is ApiResult.Success -> mutableMessageList.value = result.data.chatMessages.orEmpty().map { ChatMessageData(it) }
                is ApiResult.Failure -> {}
            }
        }
    }

    fun sendMessage(testCycleId: String, messageText: String) {
        viewModelScope.launch {
            // The random id lets deliverMessage find and replace this entry once the server
            // answers.
            val pending = ChatMessageData(
                id = UUID.randomUUID().toString(),
                message = messageText,
                author = AuthorData(getCurrentUserId()),
                timestamp = System.currentTimeMillis(),
                ownMessage = true,
                deliveryStatus = MessageDeliveryStatus.PENDING
            )
            messageBuffer.add(0, pending)
            selectedIndex = -1
            mutableRoomData.value = (roomData.value ?: ChatRoomData()).copy(
                messages = buildDisplayList(messageBuffer),
                messageIdToNavigate = ""
            )
            deliverMessage(testCycleId, pending)
        }
    }

    fun switchTestCycle(testCycleId: String, freshLoad: Boolean) {
        viewModelScope.launch {
            // Both branches launch their own coroutines, so this one ends at once.
            if (freshLoad) loadMessages(true)
            else loadCycleDetails(testCycleId)
        }
    }

    fun getRoomData(): LiveData<ChatRoomData> = roomData

    fun getCurrentUserId(): String = repository.getUserId()

    fun getLikedMessage(): LiveData<ChatMessageData> = likedMessage

    fun getMessageList(): LiveData<List<ChatMessageData>> = messageList

    fun getMessageTags(): LiveData<List<ChatMessageTagData>> = messageTags

    fun getChatMessages2(): LiveData<List<ChatMessageData>> = chatMessages

    fun getScrollEvents(): LiveData<Unit> = scrollEvents

    fun getSelection(): LiveData<String> = selection

    /**
     * Based on the list from fetchChatUpdates, not on the message buffer.
     */
    fun hasMessages(): Boolean = !messageList.value.isNullOrEmpty()

    fun toggleLike(messageId: String, isLiked: Boolean) {
        viewModelScope.launch {
            loadingState.value = true
            // isLiked picks the repository call; on failure nothing is published or logged.
            val result: ApiResult<ChatMessageData> = if (isLiked) {
                repository.getChatMessage2(messageId)
            } else {
                repository.getChatMessageById(messageId)
            }
            when (result) {
                is ApiResult.Success -> {
                    mutableLikedMessage.value = result.data
                    trackLikeEvent(isLiked)
                }
                is ApiResult.Failure -> {}
            }
            loadingState.value = false
        }
    }

    private fun trackLikeEvent(liked: Boolean) {
        val event = if (liked) "test_chat_message_liked" else "test_chat_message_unliked"
        analytics.logEvent(event, mapOf("test_id" to testCycleId))
    }

    fun addMention(messageTag: String) {
        if (messageTag.isNotBlank() && !mentionTags.contains(messageTag)) {
            mentionTags.add(messageTag)
        }
    }

    private fun highlightMention(spannable: Editable, mention: String, color: Int) {
        val indices = mutableListOf<Int>()
        // Example: for "@ann hi @ann", startsWith gives 0 and endsWith gives 12 - 4 = 8; inner
        // matches are space-delimited, and the +1 skips the leading space.
        if (spannable.startsWith("$mention ") || spannable.toString() == mention) indices.add(0)
        Regex(Regex.escape(" $mention ")).findAll(spannable).forEach { indices.add(it.range.first + 1) }
        if (spannable.endsWith(" $mention")) indices.add(spannable.length - mention.length)
        indices.forEach { idx ->
            val end = idx + mention.length
            spannable.setSpan(ForegroundColorSpan(color), idx, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), idx, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    fun applyMentionHighlights(text: Editable?, color: Int) {
        // Returns before removing anything, so existing spans stay when there is no text or no
        // tag.
        if (text.isNullOrBlank() || mentionTags.isEmpty()) return
        // Removes every color and bold span in the text, not only mention spans, before
        // reapplying.
        text.getSpans(0, text.length, ForegroundColorSpan::class.java).forEach { text.removeSpan(it) }
        text.getSpans(0, text.length, StyleSpan::class.java).forEach { text.removeSpan(it) }
        // The filter checks for the bare tag, then highlightMention searches for it with the "@"
        // prefix.
        mentionTags.filter { text.contains(it) }.forEach { highlightMention(text, "@$it", color) }
    }

    fun getPresenceFlow(): LiveData<Int> = presenceChannel.getUserCountLiveData()

    override fun onCleared() {
        // Removing the callback ends the self-reposting retry loop on the main looper.
        handler.removeCallbacks(refreshTask)
        presenceChannel.unbindEvents()
        presenceChannel.disconnect()
        super.onCleared()
    }
}
