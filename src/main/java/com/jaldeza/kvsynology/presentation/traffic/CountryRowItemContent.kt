/*
 * Draws one row of the traffic-by-country list, passing CountryRow the country at that index and
 * the overall connection total.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.domain.model.CountryTrafficSummary
import com.jaldeza.kvsynology.domain.model.TrafficSummary

class CountryRowItemContent(val items: List<CountryTrafficSummary>, val trafficSummary: TrafficSummary)

/**
 * Every row gets the same totalConnections from one TrafficSummary; an index outside items throws.
 */
@Composable operator fun CountryRowItemContent.invoke(scope: LazyItemScope, index: Int) { val country = items[index]; CountryRow(country, trafficSummary.totalConnections) }
