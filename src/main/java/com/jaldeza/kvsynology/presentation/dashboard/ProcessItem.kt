/*
 * Renders the process at a given list index as a ProcessRow inside a lazy list.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jaldeza.kvsynology.domain.model.DsmProcess

/** Lightweight process row item. */
@Composable
internal fun LazyItemScope.ProcessItem(index: Int, items: List<DsmProcess>) {
    // An index outside items' bounds throws IndexOutOfBoundsException.
    ProcessRow(process = items[index])
}
