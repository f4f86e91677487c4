/*
 * Draws the label of a bold blue badge as an object with a parameterless composable `invoke`. The
 * colour comes from the theme's synologyBlue, but the size, weight and padding are literal values,
 * so a style change here must be made by hand in ImageInUseBadgeText too.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.presentation.theme.synologyBlue

internal object PackageBadgeText {
    @Composable
    operator fun invoke() {
        // The padding widens the badge by 12dp and heightens it by 4dp around the 10sp text.
        // ImageInUseBadgeText shares this exact style.
        Text(
            "Gói",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = synologyBlue,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
