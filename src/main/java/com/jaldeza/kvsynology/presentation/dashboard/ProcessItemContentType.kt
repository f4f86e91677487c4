package com.jaldeza.kvsynology.presentation.dashboard

import com.jaldeza.kvsynology.domain.model.DsmProcess

/** Maps an item index to the content type of the item at that index. */
internal fun ProcessItemContentType(contentType: (DsmProcess) -> Any?, items: List<DsmProcess>): (Int) -> Any? =
    { index -> contentType(items[index]) }
