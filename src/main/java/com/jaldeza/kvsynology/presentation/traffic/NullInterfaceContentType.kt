package com.jaldeza.kvsynology.presentation.traffic

// Default content type for the network interfaces list items: none.
object NullInterfaceContentType : (Any?) -> Nothing? { override operator fun invoke(item: Any?): Nothing? = null }
