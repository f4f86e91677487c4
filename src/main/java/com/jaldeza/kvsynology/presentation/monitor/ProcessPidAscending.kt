/*
 * Compares DsmProcess values on pid alone; ties give zero.
 */
package com.jaldeza.kvsynology.presentation.monitor

import com.jaldeza.kvsynology.domain.model.DsmProcess

/**
 * Orders processes by PID, ascending.
 */
internal class ProcessPidAscending : Comparator<DsmProcess> {
    override fun compare(a: DsmProcess, b: DsmProcess): Int {
        // compareValues ranks a null below any other value.
        return compareValues(a.pid, b.pid)
    }
}
