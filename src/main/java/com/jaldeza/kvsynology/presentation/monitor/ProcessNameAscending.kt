/*
 * Compares DsmProcess values on name alone; ties give zero.
 */
package com.jaldeza.kvsynology.presentation.monitor

import com.jaldeza.kvsynology.domain.model.DsmProcess

/**
 * Orders processes by name, ascending.
 */
internal class ProcessNameAscending : Comparator<DsmProcess> {
    override fun compare(a: DsmProcess, b: DsmProcess): Int {
        // compareValues ranks a null below any other value.
        return compareValues(a.name, b.name)
    }
}
