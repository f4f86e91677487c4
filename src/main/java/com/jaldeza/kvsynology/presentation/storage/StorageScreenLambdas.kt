package com.jaldeza.kvsynology.presentation.storage

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsStorageScreenKt {

    /**
     * Each val is built once with the object, so every caller shares the same lambda instance.
     */
    val lambda1: @Composable () -> Unit = {
        StorageScreenLambda1.invoke()
    }

    val lambda2: @Composable () -> Unit = {
        StorageScreenLambda2.invoke()
    }

    val lambda3: @Composable () -> Unit = {
        StorageScreenLambda3.invoke()
    }

    val lambda4: @Composable () -> Unit = {
        StorageScreenLambda4.invoke()
    }
}
