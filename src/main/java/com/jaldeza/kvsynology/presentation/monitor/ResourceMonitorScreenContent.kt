/*
 * Lays out the resource monitor as one scrolling list. Fixed summary, history, header, search,
 * filter and sort items come first, then process items chosen by the current UiState. On success,
 * the processes are filtered by search query and filter key, then sorted by the chosen field and
 * direction. This happens each time the list content is rebuilt from the passed State values. The
 * inspectedProcess and processToKill holders are handed unchanged to every process row.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.DsmProcess
import com.jaldeza.kvsynology.domain.model.SystemUtilization
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun ResourceMonitorScreenContent(padding: PaddingValues, telemetry: State<SystemUtilization>, history: State<List<SystemUtilization>>, strings: AppStrings, searchQuery: State<String>, viewModel: ResourceMonitorViewModel, filter: State<String>, sortBy: State<String>, sortDesc: State<Boolean>, processesState: State<UiState<List<DsmProcess>>>, inspectedProcess: MutableState<DsmProcess?>, processToKill: MutableState<DsmProcess?>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { SystemSummary(telemetry) }
        item { UtilizationHistory(history.value) }
        item { ProcessHeader(strings) }
        item { ResourceMonitorSearchItem(searchQuery, viewModel, strings) }
        item { FilterChips(filter, viewModel, strings) }
        item { SortBar(sortBy, sortDesc, viewModel, strings) }
        // Loading, Error and Empty each add a single placeholder item in place of process rows.
        when (val current = processesState.value) {
            is UiState.Loading -> item { ProcessesLoadingIndicator() }
            is UiState.Error -> item { ProcessesError(current) }
            is UiState.Empty -> item { NoProcessesPlaceholder() }
            is UiState.Success -> {
                // A process passes the search when the query is blank, the name contains the query
                // ignoring case, or the pid's decimal text contains it. For example, query "12"
                // matches pid 3120.
                val filtered = current.data.filter { process ->
                    val query = searchQuery.value
                    val matchesQuery = query.isBlank() ||
                            process.name.contains(query, ignoreCase = true) ||
                            process.pid.toString().contains(query)
                    // Any unrecognized filter key keeps every process. Thresholds are strict, so a
                    // process at exactly 5.0 cpu does not count as high.
                    val matchesFilter = when (filter.value) {
                        "highCpu" -> process.cpu > 5.0
                        "highRam" -> process.memory > 5.0
                        "running" -> process.status.equals("running", ignoreCase = true)
                        "system" -> process.user.equals("root", ignoreCase = true)
                        else -> true
                    }
                    matchesQuery && matchesFilter
                }.let { processes ->
                    val desc = sortDesc.value
                    // An unrecognized sort key keeps the filtered order as received. Sorts are
                    // stable, so ties keep their source order. Name sorting is case-sensitive, so
                    // "Zeta" comes before "alpha".
                    when (sortBy.value) {
                        "pid" -> if (desc) processes.sortedByDescending { it.pid } else processes.sortedBy { it.pid }
                        "name" -> if (desc) processes.sortedByDescending { it.name } else processes.sortedBy { it.name }
                        "cpu" -> if (desc) processes.sortedByDescending { it.cpu } else processes.sortedBy { it.cpu }
                        "memory" -> if (desc) processes.sortedByDescending { it.memory } else processes.sortedBy { it.memory }
                        else -> processes
                    }
                }

                // This is reached when no process passes the search and filter, or when Success
                // carries an empty list.
                if (filtered.isEmpty()) {
                    item { NoMatchingProcesses() }
                } else {
                    // Each row is keyed by pid, and Compose requires keys to be unique within a
                    // list, so duplicate pids would fail. The contentType lambda returns null for
                    // all rows.
                    items(
                        filtered.size,
                        key = ProcessItemKey({ (it as DsmProcess).pid }, filtered),
                        contentType = ProcessItemContentType({ null }, filtered),
                    ) { ProcessItemContent(filtered, inspectedProcess, processToKill)(this, it) }
                }
            }
        }
    }
}
