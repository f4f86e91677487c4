package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The EditNote icon has a null description, so screen readers skip it. The default tint applies.
 */
internal val EditContentMenuIcon: @Composable () -> Unit = {
    Icon(Icons.Default.EditNote, null)
}
