/*
 * Draws one filter chip in a lazy list of categories, where each entry pairs a category key with
 * its display name. Tapping a chip writes its key into the shared selectedCategory state, and
 * every chip whose key equals that state shows as selected.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.ServicesCategoryItem(
    index: Int,
    items: List<Pair<String, String>>,
    selectedCategory: MutableState<String>
) {
    // The index must lie within items, because an out-of-range index throws.
    val item = items[index]
    val category = item.first
    val displayName = item.second
    // If items holds duplicate keys, all chips with that key are selected together.
    val isSelected = selectedCategory.value == category
    // The click lambda is remembered per category key, so recompositions reuse it instead of
    // creating a new one.
    val onCategorySelected = remember<() -> Unit>(category) {
        { selectedCategory.value = category }
    }
    FilterChip(
        selected = isSelected,
        onClick = onCategorySelected,
        label = { Text(displayName) }
    )
}
