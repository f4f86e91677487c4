package com.jaldeza.kvsynology.data.remote.dsm.response

import kotlinx.serialization.Serializable

/**
 * Generic wrapper for Synology DSM API responses.
 *
 * All DSM endpoints return:
 * ```json
 * { "success": true, "data": { ... } }
 * { "success": false, "error": { "code": 105 } }
 * ```
 */
@Serializable
data class DsmApiResponse<T>(
    val success: Boolean,
    val data: T? = null,
    val error: DsmError? = null,
)
