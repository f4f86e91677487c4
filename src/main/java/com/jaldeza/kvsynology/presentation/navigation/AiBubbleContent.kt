/*
 * Renders the AI chat launcher as a Material 3 floating action button, sized by AiFabSize and
 * coloured with synologyBlue, that holds no state and only passes taps on to onClick.
 */
package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.presentation.theme.synologyBlue

@Composable
internal fun AiBubbleContent(onClick: () -> Unit) {
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.size(AiFabSize),
        containerColor = synologyBlue,
        contentColor = Color.White,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 6.dp,
            pressedElevation = 10.dp,
        ),
    ) {
        Icon(
            imageVector = Icons.Default.AutoAwesome,
            contentDescription = "AI Chat",
        )
    }
}
