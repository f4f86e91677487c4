/*
 * Compares DsmProcess values on memory alone; ties give zero.
 */
package com.jaldeza.kvsynology.presentation.monitor

import com.jaldeza.kvsynology.domain.model.DsmProcess

/**
 * Orders processes by memory usage, ascending.
 */
internal class ProcessMemoryAscending : Comparator<DsmProcess> {
    override fun compare(a: DsmProcess, b: DsmProcess): Int {
        // compareValues ranks a null below any other value.
        return compareValues(a.memory, b.memory)
    }
}
