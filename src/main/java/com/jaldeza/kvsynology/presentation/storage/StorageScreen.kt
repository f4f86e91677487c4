/*
 * Shows storage volumes from StorageViewModel.volumes as a lazy list, or a spinner, an empty
 * message or an error in its place. StorageScreen only routes state. VolumeCard draws one
 * StorageVolume as a header row, a badge or rose status text, and a usage bar with formatted
 * sizes.
 */
package com.jaldeza.kvsynology.presentation.storage

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.domain.model.StorageVolume
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyBlue
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald
import com.jaldeza.kvsynology.presentation.theme.synologyRose

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageScreen(onOpenDrawer: () -> Unit, viewModel: StorageViewModel = hiltViewModel()) {
    val state by viewModel.volumes.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = StorageScreenLambdas.title,
                navigationIcon = { StorageScreenOpenDrawerIcon(onOpenDrawer)() },
                actions = { StorageScreenRefreshAction(viewModel)(this) },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // Loading and Empty match by equality as single objects, while Error and Success match
            // by type so their fields can be read.
            when (val current = state) {
                UiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // Empty gets a message, but a Success holding an empty list draws an empty
                // LazyColumn.
                UiState.Empty -> Text("Chưa có volume nào", Modifier.padding(16.dp))
                is UiState.Error -> Text(current.message, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
                is UiState.Success -> {
                    val volumes = current.data
                    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Each volume's id is its key, so ids must be unique within the list
                        // because LazyColumn rejects duplicate keys; the cast expects the key
                        // lambda to be handed StorageVolume values.
                        items(
                            volumes.size,
                            StorageScreenItemKey({ (it as StorageVolume).id }, volumes),
                            StorageScreenItemContentType(StorageScreenNullContentType, volumes),
                        ) { i -> StorageScreenItemContent(volumes)(this, i) }
                    }
                }
            }
        }
    }
}

@Composable
internal fun VolumeCard(volume: StorageVolume) {
    val strings = LocalAppStrings.current
    val context = LocalContext.current
    // Destructuring takes total first and used second; swapping them would invert both the bar and
    // the usage text.
    val (total, used) = volume.size
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.Storage, null, tint = synologyBlue)
                // weight(1f) gives the path column all leftover row width, pushing the status to
                // the row's end.
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(volume.path, fontWeight = FontWeight.Bold)
                    // uppercase() uses the invariant locale, so btrfs shows as BTRFS whatever the
                    // device language.
                    Text(volume.fsType.uppercase(), style = MaterialTheme.typography.bodySmall)
                }
                // Only the exact lowercase string normal gets the badge; any other value,
                // including Normal, is shown raw in rose.
                if (volume.status == "normal") {
                    Surface(color = synologyEmerald.copy(alpha = 0.12f), shape = RoundedCornerShape(8.dp)) {
                        StorageScreenLambdas.normalStatusText()
                    }
                } else {
                    Text(volume.status, color = synologyRose, fontWeight = FontWeight.Bold)
                }
            }
            // When total is 0 or less the bar shows 0 rather than dividing by it; used 250 of
            // total 1000 gives 0.25.
            LinearProgressIndicator(progress = { if (total > 0) used.toFloat() / total else 0f }, modifier = Modifier.fillMaxWidth())
            // Both byte counts go through the platform Formatter with this context, which picks
            // the unit and number style.
            Text("${strings.storageUsage}: ${Formatter.formatFileSize(context, used)} / ${Formatter.formatFileSize(context, total)}")
        }
    }
}
