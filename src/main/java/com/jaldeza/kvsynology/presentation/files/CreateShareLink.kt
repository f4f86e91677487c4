/*
 * Binds one file to the view model as a no-argument callback; invoking it calls createShareLink
 * with that file.
 */
package com.jaldeza.kvsynology.presentation.files

import com.jaldeza.kvsynology.domain.model.FileItem

internal class CreateShareLink(
    private val viewModel: FileStationViewModel,
    private val file: FileItem
) : () -> Unit {
    override fun invoke() {
        viewModel.createShareLink(file)
    }
}
