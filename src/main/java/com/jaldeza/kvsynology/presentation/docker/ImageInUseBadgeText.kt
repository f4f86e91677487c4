/*
 * Draws the label of the badge shown for an image, as an object with a parameterless composable
 * `invoke`. The text carries its own padding, so the badge's size follows from the text alone.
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

internal object ImageInUseBadgeText {
    /**
     * Because the padding sits on the Text itself, any background or border a caller draws around
     * it includes 6dp on each side and 2dp above and below.
     */
    @Composable
    operator fun invoke() {
        // This uses the same padding, color, size and weight as PackageBadgeText. Keep the two
        // in step so the badges match.
        Text(
            "Đang dùng",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = synologyBlue,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
