package com.jaldeza.kvsynology.presentation.dashboard

import com.jaldeza.kvsynology.domain.model.DsmProcess

/** Maps an item index to the key of the item at that index. */
internal fun ProcessItemKey(key: (DsmProcess) -> Any, items: List<DsmProcess>): (Int) -> Any =
    { index -> key(items[index]) }
