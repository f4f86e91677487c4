/*
 * Shows the localized save rule label; its RowScope receiver limits calls to Row content, such as
 * a button body.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun RowScope.SaveRuleText(strings: AppStrings) {
    Text(strings.saveRule)
}
