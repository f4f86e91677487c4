/*
 * Draws the storage screen title in bold.
 */
package com.jaldeza.kvsynology.presentation.storage

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Suppress("ktlint:standard:function-naming")
internal object StorageTitleText {
    /**
     * With no colour or size given, both come from the surrounding text style.
     */
    @Composable
    fun invoke() {
        // A fixed literal rather than an AppStrings entry, so it stays the same whatever
        // LocalAppStrings provides.
        Text(text = "Quản lý lưu trữ", fontWeight = FontWeight.Bold)
    }
}
