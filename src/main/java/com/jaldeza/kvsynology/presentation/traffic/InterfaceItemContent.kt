/*
 * Draws one network interface card of a lazy list, chosen by index.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.domain.model.NetworkInterfaceInfo

class InterfaceItemContent(val items: List<NetworkInterfaceInfo>)

/**
 * If index is outside items, the lookup throws.
 */
@Composable operator fun InterfaceItemContent.invoke(scope: LazyItemScope, index: Int) { NetworkInterfaceCard(items[index]) }
