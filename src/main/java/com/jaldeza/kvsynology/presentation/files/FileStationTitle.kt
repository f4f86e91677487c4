/*
 * Draws a single full-width header row that shows the current folder path, read from a State so
 * the row recomposes whenever the path changes. When the path is below the root, a small
 * back-arrow button comes before the text and calls the view model's navigateUp. Otherwise only
 * the path text appears.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun FileStationTitle(
    currentPath: State<String>,
    viewModel: FileStationViewModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The "up" button is only offered below the root folder
        if (currentPath.value != "/" && currentPath.value.isNotEmpty()) {
            // The button is hidden for both the root "/" and an empty path: "/photos" shows it, ""
            // does not. The click goes straight to navigateUp through a method reference.
            IconButton(
                onClick = viewModel::navigateUp,
                modifier = Modifier.size(32.dp),
                content = { Icon(Icons.Default.ArrowBack, "Up", modifier = Modifier.size(18.dp)) }
            )
            // The gap appears only with the button, so at the root the text starts at the row's
            // padding edge.
            Spacer(Modifier.width(8.dp))
        }
        // Shows the raw path string unchanged, for example "/" at the root.
        androidx.compose.material3.Text(
            text = currentPath.value,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold
        )
    }
}
