/*
 * Remembers one file item and whether it was cut rather than copied.
 */
package com.jaldeza.kvsynology.presentation.files

import com.jaldeza.kvsynology.domain.model.FileItem

data class FileClipboard(
    val isCut: Boolean,
    val item: FileItem
)
