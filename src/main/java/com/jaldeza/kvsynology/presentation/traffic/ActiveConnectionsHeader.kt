/*
 * Renders the header item of the active connections list: an 8dp gap, then a bold title made of
 * the localized label and the number of connections in brackets. The class holds the strings and
 * list, and the invoke extension draws them inside a lazy list item.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

/**
 * The number shown is the size of this list when the header composes.
 */
internal class ActiveConnectionsHeader(val strings: AppStrings, val filteredConns: List<NetworkConnectionItem>)

/**
 * The Spacer comes before the Text, so the gap sits above the title; for example, three
 * connections give the label followed by "(3)".
 */
@Composable internal operator fun ActiveConnectionsHeader.invoke(scope: LazyItemScope) { Spacer(modifier = Modifier.height(8.dp)); Text(text = "${strings.activeConnectionsList} (${filteredConns.size})", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
