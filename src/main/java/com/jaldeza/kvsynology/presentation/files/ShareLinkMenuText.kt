package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "Chia sẻ liên kết DSM" (Share DSM link) has no receiver, so it fits any () -> Unit slot.
 */
internal val ShareLinkMenuText: @Composable () -> Unit = {
    Text("Chia sẻ liên kết DSM")
}
