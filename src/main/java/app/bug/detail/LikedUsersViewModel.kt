package app.bug.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.ChatMessageRepository
import io.test.android.data.model.ChatMessageData
import io.test.android.data.model.MessageLikedUsersData
import kotlinx.coroutines.launch

// Who liked a chat message (LikedUsersFragment), written from the sheet's calls and ChatMessageRepository: the likes of
// the message (`markChatRead` asks the server for them), and taking back the tester's own like (`getChatMessageById`
// unlikes the message), which answers the message with its new like count.
class LikedUsersViewModel(
    private val repository: ChatMessageRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    private val mutableLikedUsers = MutableLiveData<List<MessageLikedUsersData>>()
    val likedUsers: LiveData<List<MessageLikedUsersData>> = mutableLikedUsers
    private val mutableMessageData = MutableLiveData<ChatMessageData>()
    val messageData: LiveData<ChatMessageData> = mutableMessageData

    fun getCurrentUserId(): String = repository.getUserId()

    fun loadLikes(messageId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.markChatRead(messageId)) {
                is ApiResult.Success -> mutableLikedUsers.value = result.data.likes.orEmpty().map { MessageLikedUsersData(it) }
                is ApiResult.Failure -> handleError(result.error)
            }
            loadingState.value = false
        }
    }

    fun toggleLike(messageId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.getChatMessageById(messageId)) {
                is ApiResult.Success -> mutableMessageData.value = result.data
                is ApiResult.Failure -> handleError(result.error)
            }
            loadingState.value = false
        }
    }
}
