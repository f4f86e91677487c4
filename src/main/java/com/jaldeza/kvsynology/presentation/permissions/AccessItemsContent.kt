/*
 * Renders the FolderUserAccess at a given lazy-list index as an AclAccessCard. Clicking the card
 * stores that access in accessToEditState for the caller to observe. Deleting asks the view model
 * to remove the permission by its targetName.
 */
package com.jaldeza.kvsynology.presentation.permissions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.domain.model.FolderUserAccess

internal class AccessItemsContent(
    private val items: List<FolderUserAccess>,
    private val accessToEditState: androidx.compose.runtime.MutableState<FolderUserAccess?>,
    private val viewModel: PermissionsViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val access: FolderUserAccess = items[index]
        AclAccessCard(
            access = access,
            onClick = {
                accessToEditState.value = access
            },
            onDelete = {
                viewModel.deletePermission(access.targetName)
            },
        )
    }
}
