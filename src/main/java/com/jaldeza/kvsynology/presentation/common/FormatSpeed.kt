package com.jaldeza.kvsynology.presentation.common

/** A rate in bytes per second as B/s, KB/s, MB/s or GB/s. */
fun formatSpeed(bytesPerSecond: Long): String {
    if (bytesPerSecond < 1024) return "$bytesPerSecond B/s"
    var value = bytesPerSecond / 1024.0
    for (unit in listOf("KB/s", "MB/s")) {
        if (value < 1024) return "%.1f %s".format(value, unit)
        value /= 1024
    }
    return "%.1f GB/s".format(value)
}
