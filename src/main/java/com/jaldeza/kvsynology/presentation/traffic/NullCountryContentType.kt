package com.jaldeza.kvsynology.presentation.traffic

// Default content type for the traffic-by-country list items: none.
object NullCountryContentType : (Any?) -> Nothing? { override operator fun invoke(item: Any?): Nothing? = null }
