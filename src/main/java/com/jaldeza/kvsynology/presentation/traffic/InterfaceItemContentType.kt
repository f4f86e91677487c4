package com.jaldeza.kvsynology.presentation.traffic

// Maps a lazy list index to the content type of the item at that index.
class ItemContentTypeLambda3(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? { override operator fun invoke(index: Int): Any? = contentType(items[index]) }
