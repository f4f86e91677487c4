/*
 * Draws the traffic screen's content: a tab row above an area whose contents depend on the loading
 * state of a traffic summary. The class is a composable function of the scaffold padding, so it
 * can be passed wherever a content lambda is expected. It holds the screen's states and reads them
 * during composition, so a change to any of them recomposes it. Tab 0 lists country statistics and
 * filtered connections, and every other tab lists interfaces.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem
import com.jaldeza.kvsynology.domain.model.TrafficSummary
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

/**
 * The states are passed in, not created here, so their values outlive this object and the caller
 * and view model own their updates.
 */
internal class TrafficScreenBody(
    private val selectedTab: MutableIntState,
    private val strings: AppStrings,
    private val trafficState: State<UiState<TrafficSummary>>,
    private val directionFilter: State<String>,
    private val searchQuery: State<String>,
    private val autoRefresh: State<Boolean>,
    private val viewModel: TrafficViewModel,
    private val selectedConn: MutableState<NetworkConnectionItem?>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(padding)) {
            TabRow(selectedTabIndex = selectedTab.intValue) {
                TrafficTabs(selectedTab, strings)
            }
            // Any UiState other than Loading, Error or Success leaves the area under the tabs
            // empty.
            when (val state = trafficState.value) {
                is UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                is UiState.Error -> Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
                    Text(state.message, color = MaterialTheme.colorScheme.error)
                }
                is UiState.Success -> {
                    val traffic = state.data
                    // Only index 0 selects the connections view; any other index falls through to
                    // the interfaces list.
                    if (selectedTab.intValue == 0) {
                        // The filter runs again on each recomposition. Direction "all" keeps every
                        // direction, and a blank query keeps every row. For example, the query
                        // "NGINX" keeps a connection whose processName is "nginx", since both
                        // fields are compared ignoring case.
                        val filtered = traffic.connections
                            .filter {
                                (directionFilter.value == "all" || it.direction == directionFilter.value) &&
                                    (searchQuery.value.isBlank() ||
                                        it.remoteAddress.contains(searchQuery.value, ignoreCase = true) ||
                                        it.processName.contains(searchQuery.value, ignoreCase = true))
                            }
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            item { TrafficAutoRefreshCard(strings, traffic, autoRefresh) }
                            item { TrafficSearchField(searchQuery, viewModel) }
                            item { TrafficDirectionFilter(directionFilter, viewModel) }
                            // The header is built from strings and then invoked with the item
                            // scope as receiver, the same pattern the row helpers below use.
                            item { TrafficByCountryHeader(strings)(this) }
                            // Each row gets the whole list plus its index rather than a single
                            // element.
                            items(traffic.topCountries.size) { CountryRowItemContent(traffic.topCountries, traffic)(this, it) }
                            item { ActiveConnectionsHeader(strings, filtered)(this) }
                            // The header above still shows its count when the filter leaves
                            // nothing, and this message takes the place of the rows.
                            if (filtered.isEmpty()) item { TrafficEmptyMessage() }
                            // Every row receives the same mutable selection state, so any row can
                            // read or change which connection is selected.
                            items(filtered.size) { ConnectionItemContent(filtered, selectedConn)(this, it) }
                        }
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            items(traffic.interfaces.size) { InterfaceItemContent(traffic.interfaces)(this, it) }
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
