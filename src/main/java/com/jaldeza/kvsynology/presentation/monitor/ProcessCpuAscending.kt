/*
 * Compares DsmProcess values on cpu alone; ties give zero.
 */
package com.jaldeza.kvsynology.presentation.monitor

import com.jaldeza.kvsynology.domain.model.DsmProcess

/**
 * Orders processes by CPU usage, ascending.
 */
internal class ProcessCpuAscending : Comparator<DsmProcess> {
    override fun compare(a: DsmProcess, b: DsmProcess): Int {
        // compareValues ranks a null below any other value.
        return compareValues(a.cpu, b.cpu)
    }
}
