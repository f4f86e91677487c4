package com.jaldeza.kvsynology.presentation.ai

/** Click handler that sends a suggestion prompt. */
internal class AiChatSendPrompt(
    private val viewModel: AiChatViewModel,
    private val prompt: String,
) : () -> Unit {
    /**
     * Sends the prompt fixed at construction, unchanged, on every click.
     */
    override fun invoke() = viewModel.sendMessage(prompt)
}
