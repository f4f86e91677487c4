/*
 * Draws the filled trash-can icon tinted synologyRose and labels it with the localized delete
 * text; it has no click handling of its own.
 */
package com.jaldeza.kvsynology.presentation.download

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyRose

@Composable
internal fun DeleteIconContent(strings: AppStrings) {
    // Because contentDescription is non-null, accessibility services announce this icon using
    // strings.delete.
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = strings.delete,
        tint = synologyRose,
    )
}
