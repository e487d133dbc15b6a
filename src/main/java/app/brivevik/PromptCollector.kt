package app.brivevik

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BriveVikViewModel.collectPrompts() {
    chatGptClient.generatedOutputs().collectLatest { generatedData ->
        chatGptClient.reset()

        if (generatedData == null || generatedData.isValid().not())
            return@collectLatest

        if (generatedData.inputId == promptInputDataFor.promptInputId) {
            requestId = generatedData.outputId
            requestAiSuggestionFor(requestId)
        }
    }

    chatGptClient.errorMessages().collectLatest { errorMessage ->
        if (errorMessage.isBlank())
            return@collectLatest

        applyAiSuggestions()
        chatGptClient.reset()

        errorEventFor.value = errorMessage
    }
}
