/*
 * Shows a near-full-screen modal editor for a text file, keeping the editable text and an
 * unsaved-changes flag as local state and handing both, with their setters, to
 * FileEditorDialogContent, which draws the editor. Saving leaves through onSave and closing
 * through onDismiss.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.jaldeza.kvsynology.domain.model.FileItem

@Composable
fun FileEditorDialog(
    file: FileItem,
    initialContent: String?,
    isSaving: Boolean,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starting text for the editor; empty when no content was loaded
    val loadedContent    = initialContent ?: ""
    // Editable working copy, reset whenever the initial content changes
    var currentContent   by remember(initialContent) { mutableStateOf(loadedContent) }
    // Unsaved-changes flag
    var hasChanges       by remember { mutableStateOf(false) }

    // Turning off usePlatformDefaultWidth lifts the platform's dialog width limit, so the card's
    // 95% width fraction is measured against the full screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties       = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .fillMaxHeight(0.9f),
            shape  = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            // The arguments are positional, so their order must match FileEditorDialogContent's
            // parameters; the two lambdas are the setters for hasChanges and currentContent.
            FileEditorDialogContent(
                initialContent, file, hasChanges, { hasChanges = it }, onSave,
                currentContent, { currentContent = it }, isSaving, onDismiss,
            )
        }
    }
}
