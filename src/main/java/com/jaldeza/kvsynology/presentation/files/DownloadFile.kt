/*
 * A no-argument callback that passes a captured Android Context and a file to the view model's
 * downloadFile, so a click handler needs no arguments.
 */
package com.jaldeza.kvsynology.presentation.files

import android.content.Context

import com.jaldeza.kvsynology.domain.model.FileItem

private class DownloadFile(
    private val viewModel: FileStationViewModel,
    private val context: Context,
    private val file: FileItem
) : () -> Unit {
    override fun invoke() {
        viewModel.downloadFile(context, file)
    }
}
