package com.jaldeza.kvsynology.presentation.traffic

// Maps a lazy list index to the key of the item at that index.
class ItemKeyLambda3(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? { override operator fun invoke(index: Int): Any? = key(items[index]) }
