/*
 * Draws a full-width, single-line search field with a search icon and rounded corners, inside a
 * lazy list item. Its text is read from the searchQuery state, and every edit goes straight to the
 * view model's setSearchQuery. The field shows only what that state holds, so typed text appears
 * only once the state reflects the new query.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun LazyItemScope.ResourceMonitorSearchItem(
    searchQuery: State<String>,
    viewModel: ResourceMonitorViewModel,
    strings: AppStrings,
) {
    OutlinedTextField(
        value = searchQuery.value,
        onValueChange = { viewModel.setSearchQuery(it) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { SearchPlaceholder(strings) },
        leadingIcon = {
            Icon(
                Icons.Default.Search,
                null,
                Modifier.size(18.dp),
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
}
