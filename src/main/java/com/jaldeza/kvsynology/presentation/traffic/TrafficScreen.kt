/*
 * Renders the network traffic screen and the rows and cards its body uses. TrafficScreen collects
 * the view model's state, filter, search and auto-refresh flows and passes them on as State
 * objects, so each piece reads the current value where it draws. Tapping a connection stores it in
 * selectedConn, which opens a details dialog whose buttons call kickSession or blockIp. Their
 * results come back as snackbar messages through the messages flow.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.domain.model.CountryTrafficSummary
import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem
import com.jaldeza.kvsynology.domain.model.NetworkInterfaceInfo
import com.jaldeza.kvsynology.domain.model.TrafficSummary
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

/** Title of the second tab, which lists the network interfaces. */
internal fun AppStrings.geoViewTitle(): String = networkInterfaces

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrafficScreen(onOpenDrawer: () -> Unit, viewModel: TrafficViewModel = hiltViewModel()) {
    val strings = LocalAppStrings.current
    val trafficState = viewModel.state.collectAsState()
    val directionFilter = viewModel.directionFilter.collectAsState()
    val searchQuery = viewModel.searchQuery.collectAsState()
    val autoRefresh = viewModel.autoRefresh.collectAsState()
    // Starts on the first tab; plain remember keeps it across recompositions but not when the
    // activity is recreated.
    val selectedTab = remember { mutableIntStateOf(0) }
    val selectedConn = remember { mutableStateOf<NetworkConnectionItem?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the view model, so collection starts once and lasts while the screen is shown;
    // messages sent while it is away wait in the view model's buffered channel.
    LaunchedEffect(viewModel) { viewModel.messages.collect(SnackbarMessageCollector(snackbarHostState)) }
    // TrafficScreenBody returns a function, which is then called with the Scaffold's content
    // padding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { GeoIpTitle(strings).Content() },
                navigationIcon = { MenuIconButton(onOpenDrawer).Content() },
                actions = { with(TopBarActions(viewModel, autoRefresh, strings)) { Content() } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { TrafficScreenBody(selectedTab, strings, trafficState, directionFilter, searchQuery, autoRefresh, viewModel, selectedConn)(it) }
    // The dialog shows only while a connection is selected; close clears the selection, which
    // removes it.
    selectedConn.value?.let { conn ->
        val close = { selectedConn.value = null }
        AlertDialog(
            onDismissRequest = close,
            title = { Text(strings.connectionDetails) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(conn.remoteAddress, fontWeight = FontWeight.Bold)
                    Text("${strings.protocol}: ${conn.protocol} • ${strings.port}: ${conn.localPort}")
                    Text("${conn.processName} • ${conn.who} • ${conn.direction}")
                    // An empty country string hides this line.
                    if (conn.country.isNotEmpty()) Text(conn.country)
                }
            },
            confirmButton = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Both actions close the dialog at once without waiting; the outcome arrives
                    // later as a snackbar message.
                    OutlinedButton(onClick = { viewModel.kickSession(conn); close() }) {
                        with(KickSessionButtonContent(strings)) { Content() }
                    }
                    // Uses the colour scheme's error colour, which KVSynologyTheme sets to
                    // synologyRose.
                    Button(
                        onClick = { viewModel.blockIp(conn); close() },
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    ) { with(BlockIpButtonContent(strings)) { Content() } }
                }
            },
            dismissButton = { TextButton(onClick = close) { Text(strings.close) } },
        )
    }
}

@Composable
internal fun TrafficMenuIcon() {
    Icon(imageVector = Icons.Default.Menu, contentDescription = "Menu")
}

@Composable
internal fun TrafficAutoRefreshCard(strings: AppStrings, traffic: TrafficSummary, autoRefresh: State<Boolean>) {
    Card(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Two equal weights split the card width in half between the summary and speed
            // columns.
            Column(Modifier.weight(1f)) { TrafficSummaryContent(strings, traffic) }
            Column(Modifier.weight(1f)) { TrafficSpeedContent(traffic) }
        }
        // Reads autoRefresh here, so the label appears and disappears with the auto-refresh
        // switch.
        if (autoRefresh.value) {
            // The 5s in this fixed label matches the 5_000 ms delay in
            // TrafficViewModel.setAutoRefresh; changing one means changing the other.
            Text("Tự động làm mới (5s)", Modifier.padding(start = 14.dp, bottom = 10.dp), color = synologyEmerald, fontSize = 11.sp)
        }
    }
}

@Composable
internal fun TrafficSearchField(searchQuery: State<String>, viewModel: TrafficViewModel) {
    // The field shows searchQuery and writes each edit straight to the view model, so every
    // keystroke round-trips through its StateFlow.
    OutlinedTextField(
        value = searchQuery.value,
        onValueChange = viewModel::setSearchQuery,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(LocalAppStrings.current.search) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        singleLine = true,
    )
}

@Composable
internal fun TrafficDirectionFilter(directionFilter: State<String>, viewModel: TrafficViewModel) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The values match the three directions TrafficViewModel documents; a chip is selected
        // when its value equals the current filter, and the inbound and outbound labels are fixed
        // literals, not AppStrings.
        listOf("all" to LocalAppStrings.current.all, "inbound" to "Vào", "outbound" to "Ra").forEach { (value, label) ->
            FilterChip(directionFilter.value == value, { viewModel.setDirectionFilter(value) }, label = { Text(label) })
        }
    }
}

@Composable
internal fun TrafficEmptyMessage() {
    // A fixed literal, not read from AppStrings.
    Text("Không có kết nối phù hợp", color = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
internal fun CountryRow(country: CountryTrafficSummary, totalConnections: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row {
            Text(country.country, Modifier.weight(1f))
            Text("${country.connections}", fontWeight = FontWeight.Bold)
        }
        // Progress is this country's share of all connections, so 30 of 120 gives 0.25; a total of
        // 0 gives 0 instead of dividing by zero.
        LinearProgressIndicator(
            progress = { if (totalConnections == 0) 0f else country.connections.toFloat() / totalConnections },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
internal fun ConnectionItemRow(conn: NetworkConnectionItem, onSelect: () -> Unit) {
    // The whole card is the click target for onSelect.
    Card(onClick = onSelect, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(conn.remoteAddress, fontWeight = FontWeight.Bold)
                Text("${conn.processName} • ${conn.direction}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            ConnectionProtocolText(conn).Content()
        }
    }
}

@Composable
internal fun NetworkInterfaceCard(nic: NetworkInterfaceInfo) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(nic.name, fontWeight = FontWeight.Bold)
                Text(nic.ip, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            NetworkInterfaceStatusText(nic).Content()
        }
    }
}
