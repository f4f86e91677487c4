/*
 * Renders the services screen by collecting ServicesViewModel's services, togglingIds and message
 * flows, then showing a summary card, a row of category chips and one card per service in a
 * LazyColumn. Three remembered holders keep screen-local state: selectedCategory filters the list,
 * serviceToEditPort opens the port dialog when it is non-null, and the snackbar host shows each
 * message. User actions go back to the view model: toggles through ToggleServiceAction, new ports
 * from the dialog through saveServicePort. The reload that follows each action updates the
 * collected flows, which recomposes the screen.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.domain.model.ServiceItem
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicesScreen(onOpenDrawer: () -> Unit, viewModel: ServicesViewModel = hiltViewModel()) {
    val strings = LocalAppStrings.current
    val state by viewModel.services.collectAsState()
    // togglingIds is kept as a State rather than delegated with by, so its value is read inside
    // each list item by ServiceItemContent instead of here.
    val togglingIds = viewModel.togglingIds.collectAsState()
    val message by viewModel.message.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds "all", "file" or "terminal". The value "all" turns filtering off. Because it uses
    // remember and not rememberSaveable, it returns to "all" whenever the screen is recreated.
    val selectedCategory = remember { mutableStateOf("all") }
    // A non-null value composes the port dialog at the end of this function, and setting it back
    // to null closes the dialog.
    val serviceToEditPort = remember { mutableStateOf<ServiceItem?>(null) }
    // In each pair, the first value is the key compared with ServiceItem.category in the filter
    // below, and the second is the localized chip label.
    val categories = listOf("all" to strings.all, "file" to strings.fileSharingTab, "terminal" to strings.terminal)

    // Keyed on message. showSnackbar suspends until the snackbar is dismissed or times out, and
    // only then does clearMessage reset the value to null, so the same text can appear again
    // later. A new message that arrives meanwhile restarts the effect and cancels the snackbar
    // already on screen.
    LaunchedEffect(message) {
        message?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearMessage()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { TopBarTitle(strings)() },
                navigationIcon = { IconButton(onClick = onOpenDrawer) { ServicesMenuIcon() } },
                actions = { TopBarActions(viewModel, strings)(this) },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        when (val s = state) {
            is UiState.Success -> {
                val allServices = s.data
                // Re-filtered on every recomposition. With "file" selected, only services whose
                // category equals "file" remain, while "all" keeps every service.
                val shown = allServices.filter { selectedCategory.value == "all" || it.category == selectedCategory.value }
                // Counted from allServices and not from shown, so the summary is the same
                // whichever chip is selected.
                val running = allServices.filter { it.enabled }
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The third argument counts distinct ports among running services. For
                    // example, running services on ports 21, 21 and 22 give 2.
                    val summary = ServiceCardItem(running.size, allServices, running.map { it.port }.toSet().size)
                    // One instance serves every row. It indexes into shown, the same list whose
                    // size is passed to items below.
                    val serviceContent = ServiceItemContent(shown, togglingIds, viewModel, serviceToEditPort)
                    item { summary(this) }
                    item {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The key lambda casts each element to Pair and takes its first value,
                            // the category key.
                            items(
                                categories.size,
                                key = CategoryItemKey({ (it as Pair<*, *>).first!! }, categories),
                                contentType = CategoryItemContentType(NullCategoryContentType, categories),
                            ) { i -> ServicesCategoryItem(i, categories, selectedCategory) }
                        }
                    }
                    // Rows are keyed by ServiceItem.id, so Compose keeps each row's remembered
                    // edit handler with its service when filtering removes or reorders rows. Ids
                    // must be unique within shown, or LazyColumn throws.
                    items(
                        shown.size,
                        key = ServiceItemKey({ (it as ServiceItem).id }, shown),
                        contentType = ServiceItemContentType(NullServiceContentType, shown),
                    ) { i -> serviceContent(this, i) }
                }
            }
            is UiState.Error -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(s.message, color = MaterialTheme.colorScheme.error)
            }
            else -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    // The typed text is remembered per service, so opening the dialog for another service starts
    // from that service's current port.
    serviceToEditPort.value?.let { service ->
        val port = remember(service) { mutableStateOf(service.port.toString()) }
        // Confirm passes the raw text to saveServicePort, which does the validation, and closes
        // the dialog at once. An invalid value or a failed save comes back later as a snackbar
        // message.
        AlertDialog(
            onDismissRequest = { serviceToEditPort.value = null },
            confirmButton = {
                Button(onClick = {
                    viewModel.saveServicePort(service.id, port.value)
                    serviceToEditPort.value = null
                }) { SavePortButtonText() }
            },
            dismissButton = { TextButton(onClick = { serviceToEditPort.value = null }) { PortDialogCancelButtonText() } },
            title = { PortDialogTitle() },
            text = {
                OutlinedTextField(
                    value = port.value,
                    onValueChange = { port.value = it },
                    label = { PortFieldLabel() },
                    placeholder = { PortFieldPlaceholder() },
                    singleLine = true,
                )
            },
        )
    }
}

/** Summary card body: running services, all services and the ports the running ones listen on. */
internal class ServiceCardContent(
    private val activeCount: Int,
    private val allServices: List<ServiceItem>,
    private val totalPortsCount: Int,
) {
    /**
     * invoke has no operator modifier and implements no function type, so callers must call
     * invoke(scope) by name.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        val strings = LocalAppStrings.current
        // Weight 1 gives the text column all the width the badge leaves free, which pushes the
        // badge to the right edge.
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(strings.activeServices, fontWeight = FontWeight.Bold)
                // For example, 5 services with 3 distinct running ports renders "5", the localized
                // services word, "· 3", then the localized port word.
                Text(
                    "${allServices.size} ${strings.services} · $totalPortsCount ${strings.port}",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Surface(shape = RoundedCornerShape(8.dp), color = synologyEmerald.copy(alpha = 0.12f)) {
                ActiveCountLabel(activeCount)()
            }
        }
    }
}

/**
 * Calls onToggle with the Switch's new checked value and onEditPortRequested from the port button.
 * It changes no state itself.
 */
@Composable
internal fun UnifiedServiceCard(
    service: ServiceItem,
    onToggle: (Boolean) -> Unit,
    onEditPortRequested: () -> Unit,
    isToggling: Boolean,
) {
    val strings = LocalAppStrings.current
    // Every id other than smb, nfs, afp or ftp, including an unknown one, gets the SSH label.
    val name = when (service.id) {
        "smb" -> strings.smbService
        "nfs" -> strings.nfsService
        "afp" -> strings.afpService
        "ftp" -> strings.ftpService
        else -> strings.sshService
    }
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(name, fontWeight = FontWeight.Bold)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ServiceCategoryText(service)
                        ServiceStatusBadge(service)
                    }
                }
                // While this service's toggle is in flight, the spinner replaces the Switch, so a
                // second toggle cannot start before the reload.
                if (isToggling) {
                    CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    // checked comes from service.enabled in the last loaded list, so the Switch
                    // only moves once ServicesViewModel has reloaded.
                    Switch(checked = service.enabled, onCheckedChange = onToggle)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                ServicePortText(service)
                Spacer(Modifier.weight(1f))
                // DSM lets only FTP and SSH change their port.
                if (service.id == "ftp" || service.id == "ssh") TextButton(onClick = onEditPortRequested) { ChangePortButtonContent() }
            }
        }
    }
}
