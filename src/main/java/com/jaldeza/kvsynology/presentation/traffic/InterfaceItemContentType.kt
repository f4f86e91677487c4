package com.jaldeza.kvsynology.presentation.traffic

// Maps an index of the network interfaces list to the content type of the interface at that index.
class InterfaceItemContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? { override operator fun invoke(index: Int): Any? = contentType(items[index]) }
