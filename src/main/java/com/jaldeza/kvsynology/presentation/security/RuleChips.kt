/*
 * Emits three rounded chips into the caller's FlowRow, showing the port, the protocol and the
 * source. The port and source arrive already formatted, but the protocol is read from the rule
 * itself. All three chips share the same shape, surfaceVariant colour, padding and 11sp size, so a
 * style change must be made in each one.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.domain.model.FirewallRule

/**
 * FlowRowScope belongs to the experimental layout API, so this opt-in is needed to use it as the
 * receiver.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.RuleChips(displayPort: String, rule: FirewallRule, displaySource: String) {
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        // The port and source chips use fixed Vietnamese prefixes rather than text from
        // AppStrings.
        Text(
            text = "Cổng: $displayPort",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            fontSize = 11.sp,
        )
    }
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        // Upper-casing makes a protocol such as "tcp" show as TCP, and this is the only chip in
        // SemiBold.
        Text(
            text = rule.protocol.uppercase(),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Text(
            text = "Nguồn: $displaySource",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            fontSize = 11.sp,
        )
    }
}
