package com.jaldeza.kvsynology.domain.model

/** One sample of the NAS's load, in percent. */
data class SystemUtilization(
    val cpuPercent: Double = 0.0,
    val memoryPercent: Double = 0.0,
)
