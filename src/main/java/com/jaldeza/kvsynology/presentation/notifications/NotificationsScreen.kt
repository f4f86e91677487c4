/*
 * Shows notifications in two places. One is a full screen whose top bar refreshes, marks all as
 * read and clears all through NotificationsViewModel, and which lists its entries with
 * PopupNotificationItem. The other is a dialog that draws a list handed to it, with rows keyed by
 * notification id. PopupNotificationItem colors the level icon by the item's level, bolds unread
 * titles, hides an empty message and formats the timestamp in the device's locale and time zone.
 * Both the error text and the empty text come before any rows.
 */
package com.jaldeza.kvsynology.presentation.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.domain.model.NotificationItem
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyAmber
import com.jaldeza.kvsynology.presentation.theme.synologyBlue
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald
import com.jaldeza.kvsynology.presentation.theme.synologyRose
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(onOpenDrawer: () -> Unit, viewModel: NotificationsViewModel = hiltViewModel()) {
    // Gives access to the app's localized labels; some labels here are literal strings instead.
    val strings = LocalAppStrings.current
    // collectAsState recomposes the list whenever the view model replaces its notifications.
    val notifications by viewModel.notifications.collectAsState()
    // Null while the latest action succeeded; otherwise it holds the failed action's message.
    val error by viewModel.error.collectAsState()
    // Top-bar actions call the view model directly, and each launches its own coroutine.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(strings.notifications) },
                navigationIcon = { IconButton(onClick = onOpenDrawer) { Icon(Icons.Default.Menu, contentDescription = null) } },
                actions = {
                    IconButton(onClick = viewModel::refresh) { Icon(Icons.Default.Refresh, contentDescription = strings.refresh) }
                    IconButton(onClick = viewModel::markAllRead) { Icon(Icons.Default.DoneAll, contentDescription = "Đánh dấu tất cả đã đọc") }
                    IconButton(onClick = viewModel::clearAll) { Icon(Icons.Default.DeleteSweep, contentDescription = "Xóa tất cả") }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Appears above the rows and stays until a later action succeeds, since launchCatching
            // clears the error on success.
            error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            // Also shows before the first load finishes and after a failed load, because the list
            // starts empty; a failed first load shows the error and this text together.
            if (notifications.isEmpty()) item { Text("Không có thông báo") }
            // Rows are addressed by index with no key, so they are matched by position when the
            // list changes.
            items(notifications.size) { PopupNotificationItem(notifications[it]) }
        }
    }
}

/** The list the root shows over the screen when the notifications button is tapped. */
@Composable
fun NotificationsPopup(notifications: List<NotificationItem>, onDismiss: () -> Unit) {
    // Supplies the dialog's title and close labels.
    val strings = LocalAppStrings.current
    // Tapping outside, pressing back or pressing close all call onDismiss; the caller decides
    // whether to hide the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(strings.notifications) },
        text = {
            if (notifications.isEmpty()) Text("Không có thông báo")
            else LazyColumn(modifier = Modifier.heightIn(max = 400.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Keyed by notification id, so ids must be distinct within the list, since lazy
                // list keys may not repeat. The list's height is capped at 400dp and scrolls
                // beyond that.
                items(
                    count = notifications.size,
                    key = NotificationItemKey({ (it as NotificationItem).id }, notifications),
                    contentType = NotificationItemContentType(NullContentType, notifications),
                ) { NotificationItemContent(notifications)(this, it) }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(strings.close) } },
    )
}

@Composable
fun PopupNotificationItem(item: NotificationItem) {
    // Levels are compared in lower case, so "Error" and "danger" both give rose, while an unknown
    // or empty level falls back to blue.
    val color = when (item.level.lowercase()) {
        "success" -> synologyEmerald
        "warning" -> synologyAmber
        "danger", "error" -> synologyRose
        else -> synologyBlue
    }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // The 2dp top padding lines the icon up with the title's first line, and the end padding
        // spaces it from the text.
        Column(modifier = Modifier.padding(top = 2.dp, end = 10.dp)) { NotificationLevelIcon(item, color)() }
        Column {
            // Unread items get a bold title and read ones a normal weight.
            Text(item.title, fontWeight = if (item.isRead) FontWeight.Normal else FontWeight.Bold)
            // The message line is left out entirely when empty, so no blank row appears.
            if (item.message.isNotEmpty()) Text(item.message, style = MaterialTheme.typography.bodySmall)
            // time is taken as seconds since the epoch and multiplied into milliseconds: a time of
            // 60 becomes Date(60000), one minute past the epoch, shown as hours:minutes then
            // day/month/year in the device's zone.
            Text(
                SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()).format(Date(item.time * 1000)),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
