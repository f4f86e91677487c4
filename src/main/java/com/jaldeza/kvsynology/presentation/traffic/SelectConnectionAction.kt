package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.runtime.MutableState
import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem

// Marks the tapped connection as the selected one.
internal class SelectConnectionAction(private val conn: NetworkConnectionItem, private val selectedConn: MutableState<NetworkConnectionItem?>) : () -> Unit { override operator fun invoke() { selectedConn.value = conn } }
