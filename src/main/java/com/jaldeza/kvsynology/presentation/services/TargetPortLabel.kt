/*
 * Composes one literal Vietnamese Text, which changing the app language in settings leaves
 * unchanged.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Field label meaning "Destination port"; it shows text only and holds no value.
 */
@androidx.compose.runtime.Composable
internal fun TargetPortLabel() {
    Text("Cổng đích")
}
