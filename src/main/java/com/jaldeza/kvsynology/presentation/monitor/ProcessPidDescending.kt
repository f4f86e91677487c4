/*
 * Compares DsmProcess values on pid alone; ties give zero.
 */
package com.jaldeza.kvsynology.presentation.monitor

import com.jaldeza.kvsynology.domain.model.DsmProcess

/**
 * Orders processes by PID, descending.
 */
internal class ProcessPidDescending : Comparator<DsmProcess> {
    override fun compare(a: DsmProcess, b: DsmProcess): Int {
        // Swapped arguments: pid 40 versus 7 is negative, so 40 sorts first.
        return compareValues(b.pid, a.pid)
    }
}
