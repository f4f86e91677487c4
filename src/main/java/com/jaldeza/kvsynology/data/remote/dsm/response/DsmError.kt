package com.jaldeza.kvsynology.data.remote.dsm.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * DSM error detail returned when [DsmApiResponse.success] is false.
 */
@Serializable
data class DsmError(
    val code: Int = 0,
    val errors: JsonObject? = null,
)
