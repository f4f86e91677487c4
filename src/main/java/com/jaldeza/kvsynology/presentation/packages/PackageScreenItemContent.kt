package com.jaldeza.kvsynology.presentation.packages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.jaldeza.kvsynology.domain.model.PackageItem

private class PackageScreenItemContent(
        private val items: List<PackageItem>,
        private val onOpenDocker: () -> Unit,
        private val viewModel: PackageViewModel,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
            scope: LazyItemScope,
            index: Int,
            composer: Composer,
            changed: Int,
    ) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        var dirty = changed
        // When bits 1–2 of changed are clear, scope is compared here: 4 means changed, 2
        // unchanged.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Same check for index in bits 5–6: 32 means changed, 16 unchanged.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress())
                    traceEventStart(
                            -632812321,
                            dirty,
                            -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                    )
            val item = items[index]
            // Starts this row's group; it must stay paired with endReplaceGroup below.
            composer.startReplaceGroup(1622761765)
            // Only container-related items get the Docker action; all others receive null.
            PackageRow(
                    app = item,
                    callback = PackageItemRowCallback(viewModel, item),
                    onOpenDocker = if (item.isContainerRelated) onOpenDocker else null,
                    `$composer` = composer,
                    `$changed` = 0,
                    `$default` = 0
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
