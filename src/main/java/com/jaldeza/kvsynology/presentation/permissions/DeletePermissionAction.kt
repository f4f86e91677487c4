/*
 * Zero-argument action that asks the view model to delete the permission named by
 * access.targetName.
 */
package com.jaldeza.kvsynology.presentation.permissions

import com.jaldeza.kvsynology.domain.model.FolderUserAccess

private class DeletePermissionAction(
    private val viewModel: PermissionsViewModel,
    private val access: FolderUserAccess,
) : () -> Unit {
    override fun invoke() {
        viewModel.deletePermission(access.targetName)
    }
}
