/*
 * Shows packages from PackageViewModel: a card list when the state is Success, the error text on
 * Error, and a progress bar for any other state. PackageRow draws one card with version, run
 * state, a start/stop switch and, when given a callback, a button that opens Docker.
 * PackageItemRowCallback turns the switch's "start" or "stop" into togglePackage for its own item,
 * and the view model then reloads the list. The refresh button calls loadPackages.
 */
package com.jaldeza.kvsynology.presentation.packages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.domain.model.PackageItem
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackageScreen(
    onOpenDrawer: () -> Unit,
    onNavigateToDocker: () -> Unit,
    viewModel: PackageViewModel = hiltViewModel(),
) {
    // Recomposes whenever the view model replaces its UiState.
    val state by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = packageScreenTitle,
                navigationIcon = { IconButton(onClick = onOpenDrawer, content = packageMenuIcon) },
                actions = { IconButton(onClick = { viewModel.loadPackages() }, content = packageRefreshIcon) },
            )
        },
    ) { padding ->
        when (val s = state) {
            is UiState.Success -> {
                // The rows index into this list, so it must be the same list the key and content
                // type mappers received.
                val packages = s.data
                LazyColumn(
                    Modifier.padding(padding),
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Keyed by package id, so ids must be distinct within the list, since lazy
                    // list keys may not repeat.
                    items(
                        packages.size,
                        PackageScreenItemsKeyMapper({ it.id }, packages),
                        PackageScreenItemsContentTypeMapper(PackageScreenItemsDefaultContentType, packages),
                    ) { i -> PackageScreenItemContent(packages, onNavigateToDocker, viewModel)(this, i) }
                }
            }
            is UiState.Error -> Text(s.message, Modifier.padding(padding).padding(16.dp), color = MaterialTheme.colorScheme.error)
            else -> LinearProgressIndicator(Modifier.padding(padding).fillMaxWidth())
        }
    }
}

/** One package: name, version and state, a start/stop switch and, where given, the way to Docker. */
@Composable
internal fun PackageRow(app: PackageItem, callback: (String) -> Unit, onOpenDocker: (() -> Unit)? = null) {
    // Gives the localized running and stopped labels.
    val strings = LocalAppStrings.current
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(app.name, fontWeight = FontWeight.Bold)
                // Shows the version and the run state joined by a middle dot.
                Text(
                    "${app.version} · ${if (app.isRunning) strings.running else strings.stopped}",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The Docker button appears only when a callback is given, so rows without one show
            // only the switch.
            if (onOpenDocker != null) IconButton(onClick = onOpenDocker, content = openInDockerIcon)
            // The switch shows app.isRunning, not a local state: after a tap on a stopped package,
            // callback("start") fires but the switch stays off until a reloaded list reports it
            // running.
            Switch(checked = app.isRunning, onCheckedChange = { callback(if (it) "start" else "stop") })
        }
    }
}

/**
 * Binds one package to the view model so its row can report the switch action without a lambda.
 */
internal class PackageItemRowCallback(
    private val viewModel: PackageViewModel,
    private val item: PackageItem,
) : (String) -> Unit {
    override fun invoke(action: String) {
        // Passes the item's id with the action string unchanged.
        viewModel.togglePackage(item.id, action)
    }
}
