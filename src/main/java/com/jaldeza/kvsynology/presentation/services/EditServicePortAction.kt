package com.jaldeza.kvsynology.presentation.services

import androidx.compose.runtime.MutableState
import com.jaldeza.kvsynology.domain.model.ServiceItem

internal class EditServicePortAction(
    private val service: ServiceItem,
    private val serviceToEditPort: MutableState<ServiceItem?>
) : () -> Unit {
    override fun invoke() {
        // Setting the state marks this service as the one whose port is edited.
        serviceToEditPort.value = service
    }
}
