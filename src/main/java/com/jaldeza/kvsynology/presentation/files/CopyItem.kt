/*
 * Binds one file to the view model as a no-argument callback that passes it to copyItem.
 */
package com.jaldeza.kvsynology.presentation.files

import com.jaldeza.kvsynology.domain.model.FileItem

private class CopyItem(
    private val viewModel: FileStationViewModel,
    private val file: FileItem
) : () -> Unit {
    override fun invoke() {
        viewModel.copyItem(file)
    }
}
