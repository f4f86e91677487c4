/*
 * Holds ready-made composable slot lambdas for the storage screen's title, menu icon, refresh icon
 * and normal status text, each forwarding to the invoke of the object with the matching name.
 */
package com.jaldeza.kvsynology.presentation.storage

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object StorageScreenLambdas {

    /**
     * Each val is built once with the object, so every caller shares the same lambda instance.
     */
    val title: @Composable () -> Unit = {
        StorageTitleText.invoke()
    }

    val menuIcon: @Composable () -> Unit = {
        StorageMenuIcon.invoke()
    }

    val refreshIcon: @Composable () -> Unit = {
        StorageRefreshIcon.invoke()
    }

    val normalStatusText: @Composable () -> Unit = {
        NormalStatusText.invoke()
    }
}
