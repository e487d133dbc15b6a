/*
 * Collects the client's event flow, loading suggestions only for valid results whose input id
 * matches the current prompt, and then collects its error flow.
 */
package app.brivevik

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BriveVikViewModel.collectPrompts() {
    chatGptClient.getEventFlow().collectLatest { generatedData ->
        chatGptClient.reset()

        if (generatedData == null || generatedData.isValid().not())
            return@collectLatest

        if (generatedData.inputId == promptInputData.promptInputId) {
            requestId = generatedData.outputId
            loadAiSuggestions(requestId)
        }
    }

    // This collection starts only once the event flow completes, since collectLatest suspends
    // until then.
    chatGptClient.getErrorFlow().collectLatest { errorMessage ->
        if (errorMessage.isNullOrBlank())
            return@collectLatest

        applyAiSuggestions()
        chatGptClient.reset()

        errorEvent.value = errorMessage
    }
}
