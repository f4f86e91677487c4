/*
 * Binds one file to the view model as a no-argument callback; invoking it passes that file to
 * startEditing.
 */
package com.jaldeza.kvsynology.presentation.files

import com.jaldeza.kvsynology.domain.model.FileItem

internal class StartEditing(
    private val viewModel: FileStationViewModel,
    private val file: FileItem
) : () -> Unit {
    override fun invoke() {
        viewModel.startEditing(file)
    }
}
