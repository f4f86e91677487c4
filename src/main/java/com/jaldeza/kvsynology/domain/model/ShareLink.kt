package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

/** A DSM sharing link to a file or folder. */
@Serializable
data class ShareLink(val url: String, val id: String = "")
