package com.jaldeza.kvsynology.presentation.dashboard

/** Default item content type for LazyListScope: always null. */
internal fun NullContentType(): (Any?) -> Nothing? = { null }
