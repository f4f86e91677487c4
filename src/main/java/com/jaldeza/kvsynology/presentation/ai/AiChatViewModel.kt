package com.jaldeza.kvsynology.presentation.ai

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.domain.model.ChatMessage
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.repository.SystemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The local assistant ("dsm-local-assistant"): it answers from the NAS's own data, read through
 * [systemRepository], and from the open session; nothing leaves the phone.
 */
@HiltViewModel
class AiChatViewModel @Inject constructor(
    private val systemRepository: SystemRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {
    val suggestions = listOf(
        "CPU đang dùng bao nhiêu?",
        "RAM còn trống bao nhiêu?",
        "Nhiệt độ NAS?",
        "Thông tin hệ thống",
        "Tiến trình nào tốn tài nguyên nhất?",
    )

    private val _messages = MutableStateFlow<List<ChatMessage>>(emptyList())
    val messages: StateFlow<List<ChatMessage>> = _messages.asStateFlow()

    private val _isGenerating = MutableStateFlow(false)
    val isGenerating: StateFlow<Boolean> = _isGenerating.asStateFlow()

    fun sendMessage(text: String) {
        val question = text.trim()
        if (question.isEmpty() || _isGenerating.value) return
        _messages.value += ChatMessage(role = "user", content = question)
        _isGenerating.value = true
        viewModelScope.launch {
            val reply = try {
                answer(question.lowercase())
            } catch (e: Exception) {
                "Không lấy được dữ liệu từ NAS: ${e.message}"
            }
            _messages.value += ChatMessage(role = "assistant", content = reply)
            _isGenerating.value = false
        }
    }

    fun clearHistory() {
        _messages.value = emptyList()
    }

    private suspend fun answer(q: String): String = when {
        listOf("tiến trình", "process").any { it in q } ->
            systemRepository.getProcesses().sortedByDescending { it.cpu }.take(5).joinToString(
                "\n", "Các tiến trình dùng nhiều CPU nhất:\n",
            ) { "• ${it.name} (PID ${it.pid}): CPU ${it.cpu}%, RAM ${it.memory}%" }
        "cpu" in q -> "CPU đang dùng ${systemRepository.getTelemetryFlow().first().cpuPercent.toInt()}%."
        listOf("ram", "bộ nhớ", "memory").any { it in q } ->
            "RAM đang dùng ${systemRepository.getTelemetryFlow().first().memoryPercent.toInt()}%."
        listOf("nhiệt", "temp").any { it in q } -> "Nhiệt độ hệ thống: ${systemRepository.getSystemInfo().temperature}°C."
        listOf("hệ thống", "thông tin", "system", "model", "phiên", "tài khoản").any { it in q } -> {
            val info = systemRepository.getSystemInfo()
            val session = authRepository.session.value
            "NAS ${info.model} (${info.firmware}), serial ${info.serial}, RAM ${info.ramSize} MB, " +
                "hoạt động ${info.upTime}.\n" +
                (session?.let { "Đang đăng nhập: ${it.account}@${it.host}" + if (it.isDemo) " (demo)." else "." }
                    ?: "Chưa đăng nhập.")
        }
        else -> "Tôi trả lời từ dữ liệu của chính NAS. Hãy hỏi về: mức dùng CPU, RAM, nhiệt độ, " +
            "thông tin hệ thống và phiên đăng nhập, hoặc các tiến trình tốn tài nguyên nhất."
    }
}
