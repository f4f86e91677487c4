/*
 * Compares DsmProcess values on name alone; ties give zero.
 */
package com.jaldeza.kvsynology.presentation.monitor

import com.jaldeza.kvsynology.domain.model.DsmProcess

/**
 * Orders processes by name, descending.
 */
internal class ProcessNameDescending : Comparator<DsmProcess> {
    override fun compare(a: DsmProcess, b: DsmProcess): Int {
        // Swapped arguments reverse the ascending result, so the greater name sorts first.
        return compareValues(b.name, a.name)
    }
}
