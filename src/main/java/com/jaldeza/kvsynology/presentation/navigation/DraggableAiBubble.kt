package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

internal val AiFabSize = 56.dp

/**
 * The AI bubble over the screen at [x], [y] (fractions 0..1 of the room it can move in); a drag
 * moves it and reports the new fractions when it ends.
 */
@Composable
fun DraggableAiBubble(visible: Boolean, x: Float, y: Float, onPositionChange: (Float, Float) -> Unit, onClick: () -> Unit) {
    if (!visible) return
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val fab = with(LocalDensity.current) { AiFabSize.toPx() }
        val roomX = (constraints.maxWidth - fab).coerceAtLeast(1f)
        val roomY = (constraints.maxHeight - fab).coerceAtLeast(1f)
        var pos by remember(x, y) { mutableStateOf(x to y) }
        val report by rememberUpdatedState(onPositionChange)
        Box(
            Modifier
                .offset { IntOffset((pos.first * roomX).roundToInt(), (pos.second * roomY).roundToInt()) }
                // Keyed on x and y too: each stored position brings a new pos state to drag.
                .pointerInput(roomX, roomY, x, y) {
                    detectDragGestures(onDragEnd = { report(pos.first, pos.second) }) { change, drag ->
                        change.consume()
                        pos = (pos.first + drag.x / roomX).coerceIn(0f, 1f) to (pos.second + drag.y / roomY).coerceIn(0f, 1f)
                    }
                },
        ) {
            AiBubbleContent(onClick)
        }
    }
}
