/*
 * Wraps a category label string as a no-argument composable that shows it as plain text.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CategoryLabelContent(private val catLabel: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(catLabel)
    }
}
