package com.jaldeza.kvsynology.presentation.traffic

// Maps an index of the traffic-by-country list to the content type of the country at that index.
class CountryItemContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? { override operator fun invoke(index: Int): Any? = contentType(items[index]) }
