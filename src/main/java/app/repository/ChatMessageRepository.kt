/*
 * Wraps a TesterApi and UserPreferences so chat callers get each remote result through
 * safeApiCall, and can read the stored token and user id directly. Remote calls are suspend
 * functions. Responses are wrapped in data classes such as ChatMessageData. Sending first builds a
 * ChatMessage stamped with the stored user id and the current time.
 */
package app.repository

import app.network.safeApiCall
import app.prefs.UserPreferences
import io.test.android.api.request.ChatMessageRequest
import io.test.android.api.response.ChatMessage
import io.test.android.data.model.Author
import io.test.android.data.model.ChatMessageData
import io.test.android.data.model.ChatMessageTagData
import tester.api.TesterApi

class ChatMessageRepository(
  private val preferences: UserPreferences,
  private val apiService: TesterApi
) {
  /**
   * A missing stored token becomes an empty string rather than null.
   */
  fun getAccessToken(): String = preferences.getApiToken().orEmpty()

  suspend fun fetchChatUpdates(chatId: String) = safeApiCall { apiService.getChatAnnouncements(chatId) }

  // A missing count falls back to 25 messages per page.
  suspend fun getChatMessagesPaged(
    chatId: String,
    before: Long,
    count: Int?
  ) = safeApiCall { apiService.getChatMessagesPaged(chatId, before, count ?: 25) }

  fun getUserId(): String = preferences.getUserId()

  suspend fun markChatRead(chatId: String) = safeApiCall { apiService.getChatMessageLikes(chatId) }

  suspend fun getChatMessageTags(chatId: String) =
    safeApiCall {
      // A null tags list yields an empty list inside the safeApiCall result.
      apiService.getChatMessageRecipients(chatId).tags
        ?.map { ChatMessageTagData(it) } ?: emptyList()
    }

  suspend fun getChatMessage2(messageId: String) =
    safeApiCall { ChatMessageData(apiService.likeChatMessage(messageId).chatMessage) }

  /**
   * The timestamp is whole seconds: 1700000000999 ms divided by 1000 gives 1700000000, and the
   * remainder is dropped.
   */
  suspend fun sendChatMessage(chatId: String, message: String, title: String) =
    ChatMessage(
      body = message, label = title,
      author = Author(this@ChatMessageRepository.getUserId()),
      timestamp = (System.currentTimeMillis() / 1000L)
    ).let { chatMessage ->
      safeApiCall {
        apiService.createChatMessage(
          chatId,
          ChatMessageRequest(chatMessage)
        )
      }
    }

  suspend fun getChatMessageById(messageId: String) =
    safeApiCall { ChatMessageData(apiService.unlikeChatMessage(messageId).chatMessage) }

  companion object
}
