package com.jaldeza.kvsynology.presentation.dashboard

/** Default item content type for LazyListScope: always null. */
private fun NullItemKey(): (Any?) -> Nothing? = { null }
