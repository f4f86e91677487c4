/*
 * Keeps the notification list and one error slot, loading the list on creation. Refresh,
 * mark-all-read and clear-all each run in their own coroutine through launchCatching: success
 * clears the error and any exception stores its message. The unread count is derived from the list
 * and kept up to date from the start.
 */
package com.jaldeza.kvsynology.presentation.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.domain.model.NotificationItem
import com.jaldeza.kvsynology.domain.repository.NotificationsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val repository: NotificationsRepository,
) : ViewModel() {
    private val _notifications = MutableStateFlow<List<NotificationItem>>(emptyList())
    val notifications: StateFlow<List<NotificationItem>> = _notifications.asStateFlow()

    /** Read by the drawer and dashboard badges. */
    val unreadCount: StateFlow<Int> = _notifications.map { list -> list.count { !it.isRead } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    init {
        // Runs on creation, so the list fills without any user action.
        refresh()
    }

    fun refresh() = launchCatching { _notifications.value = repository.getNotifications() }

    /**
     * The list is fetched again only when the repository returns true; on false it stays as it was
     * and the error is still cleared.
     */
    fun markAllRead() = launchCatching { if (repository.markAllRead()) _notifications.value = repository.getNotifications() }

    fun clearAll() = launchCatching { if (repository.clearAll()) _notifications.value = repository.getNotifications() }

    private fun launchCatching(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
                // Reached only when the block did not throw, so a success clears an earlier error.
                _error.value = null
            } catch (e: Exception) {
                // A message of null leaves error null, so the screen shows no error row for that
                // failure.
                _error.value = e.message
            }
        }
    }
}
