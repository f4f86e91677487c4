/*
 * Adapts the Switch's Boolean callback to ServicesViewModel.toggleService, binding one service so
 * that each list row gets its own handler.
 */
package com.jaldeza.kvsynology.presentation.services

import com.jaldeza.kvsynology.domain.model.ServiceItem

internal class ToggleServiceAction(
    private val viewModel: ServicesViewModel,
    private val service: ServiceItem
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Sends only the service id and the requested on/off state.
        viewModel.toggleService(service.id, enabled)
    }
}
