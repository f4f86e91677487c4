package com.jaldeza.kvsynology.presentation.traffic

// Maps an index of the active connections list to the content type of the connection at that index.
class ConnectionItemContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? { override operator fun invoke(index: Int): Any? = contentType(items[index]) }
