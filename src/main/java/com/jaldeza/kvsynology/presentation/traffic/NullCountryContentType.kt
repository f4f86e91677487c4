package com.jaldeza.kvsynology.presentation.traffic

// Default content type for lazy list items: none.
object NullItemContentType : (Any?) -> Nothing? { override operator fun invoke(item: Any?): Nothing? = null }
