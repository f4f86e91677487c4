/*
 * Supplies a lazy-list item body that frames service summary content in a full-width card with
 * rounded corners and the theme's surface color. Because the class implements a composable taking
 * LazyItemScope, an instance can be passed directly as an item body; the received scope is never
 * used.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.ServiceItem

internal class ServiceCardItem(
    private val activeCount: Int,
    private val allServices: List<ServiceItem>,
    private val totalPortsCount: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            // Inside Card's content lambda, this is the card's ColumnScope, handed to
            // ServiceCardContent with the counts and list unchanged.
            ServiceCardContent(activeCount, allServices, totalPortsCount).invoke(this)
        }
    }
}
