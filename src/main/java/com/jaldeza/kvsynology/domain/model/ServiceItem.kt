package com.jaldeza.kvsynology.domain.model

/** A file or network service of the NAS: [id] is smb, nfs, afp, ftp or ssh; [category] file or terminal. */
data class ServiceItem(
    val id: String,
    val category: String,
    val port: Int,
    val enabled: Boolean,
)
