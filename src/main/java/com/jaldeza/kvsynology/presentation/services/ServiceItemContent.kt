/*
 * Builds the composable body for one row of the services list. Given an index, it looks up that
 * ServiceItem and checks the shared togglingIds set to tell whether a toggle is in flight. It then
 * passes UnifiedServiceCard a toggle handler and an edit-port handler built from
 * serviceToEditPort, the state ServicesScreen watches to open its port dialog.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.jaldeza.kvsynology.domain.model.ServiceItem

class ServiceItemContent(
    private val items: List<ServiceItem>,
    private val togglingIds: State<Set<String>>,
    private val viewModel: ServicesViewModel,
    private val serviceToEditPort: MutableState<ServiceItem?>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // items must be the same list whose size the LazyColumn counts, or index can fall outside
        // it and throw.
        val item = items[index]
        // Reading togglingIds.value here recomposes this item whenever the set of toggling ids
        // changes.
        val isToggling = togglingIds.value.contains(item.id)

        val onToggle = ToggleServiceAction(viewModel, item)
        // Keyed on item, so the handler is rebuilt only for a new service; onToggle above is
        // recreated on every recomposition.
        val onEditPortRequested = remember(item) {
            EditServicePortAction(item, serviceToEditPort)
        }

        UnifiedServiceCard(
            service = item,
            onToggle = onToggle,
            onEditPortRequested = onEditPortRequested,
            isToggling = isToggling
        )
    }
}
