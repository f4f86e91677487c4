/*
 * Holds one installed package as the screens show it. It is not serializable, so it is built by
 * hand.
 */
package com.jaldeza.kvsynology.domain.model

/** An installed package; [isContainerRelated] for Container Manager and packages that run on it. */
data class PackageItem(
    val id: String,
    val name: String,
    val version: String,
    val status: String,
    val description: String = "",
    val isContainerRelated: Boolean = false,
) {
    /**
     * This is an exact lower-case match.
     */
    val isRunning: Boolean get() = status == "running"
}
