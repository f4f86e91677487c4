/*
 * Wraps one category key as a no-argument click handler that writes the key into the shared
 * selected-category state.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.runtime.MutableState

internal class SelectCategoryAction(
    private val catKey: String,
    private val selectedCategory: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Writing the shared state recomposes its readers with the newly chosen category.
        selectedCategory.value = catKey
    }
}
