package com.jaldeza.kvsynology.presentation.traffic

// Maps an index of the active connections list to the key of the connection at that index.
class ConnectionItemKey(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? { override operator fun invoke(index: Int): Any? = key(items[index]) }
