package com.jaldeza.kvsynology.presentation.traffic

// Maps an index of the traffic-by-country list to the key of the country at that index.
class CountryItemKey(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? { override operator fun invoke(index: Int): Any? = key(items[index]) }
