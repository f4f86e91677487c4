package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "Tải xuống" (Download) takes no receiver, unlike the RowScope label lambdas in this package.
 */
internal val DownloadMenuText: @Composable () -> Unit = {
    Text("Tải xuống")
}
