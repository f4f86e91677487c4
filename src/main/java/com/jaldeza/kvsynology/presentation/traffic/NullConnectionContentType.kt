package com.jaldeza.kvsynology.presentation.traffic

// Default content type for the active connections list items: none.
object NullConnectionContentType : (Any?) -> Nothing? { override operator fun invoke(item: Any?): Nothing? = null }
