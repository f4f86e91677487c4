package com.jaldeza.kvsynology.presentation.traffic

// Maps an index of the network interfaces list to the key of the interface at that index.
class InterfaceItemKey(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? { override operator fun invoke(index: Int): Any? = key(items[index]) }
