/*
 * Draws one row of the active connections list by index, and makes tapping that row write its
 * connection into a selection state that all rows share.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem

/**
 * Every row's action writes to selectedConn, so the connection tapped last is the one held.
 */
class ConnectionItemContent(val items: List<NetworkConnectionItem>, val selectedConn: MutableState<NetworkConnectionItem?>)

/**
 * If index is outside items, the lookup throws; remember keyed on conn keeps the same action until
 * the connection at this index changes.
 */
@Composable operator fun ConnectionItemContent.invoke(scope: LazyItemScope, index: Int) { val conn = items[index]; val onSelect = remember(conn) { SelectConnectionAction(conn, selectedConn) }; ConnectionItemRow(conn, onSelect) }
