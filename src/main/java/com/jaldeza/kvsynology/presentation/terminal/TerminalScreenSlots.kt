package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsTerminalScreenKt {

    /**
     * Built once with the object and shared by every caller.
     */
    val lambda1: @Composable () -> Unit = {
        TerminalScreenLambda1.invoke()
    }

    val lambda2: @Composable () -> Unit = {
        TerminalScreenLambda2.invoke()
    }
}
