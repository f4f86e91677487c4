/*
 * Defines the app's named colours, which the theme and the screens import from here.
 */
package com.jaldeza.kvsynology.presentation.theme

import androidx.compose.ui.graphics.Color

val synologyBlue = Color(0xFF0086E5)
val synologyBlueDark = Color(0xFF005A9E)
val synologyEmerald = Color(0xFF10B981)
val synologyAmber = Color(0xFFF59E0B)
val synologyRose = Color(0xFFF43F5E)

// The capitalised names used by some screens refer to the same colours.
@get:JvmName("getSynologyBlueAlias")
val SynologyBlue get() = synologyBlue
/**
 * SynologyEmerald and synologyEmerald would otherwise share the JVM getter name getSynologyEmerald
 * and clash; each alias needs its own name for the same reason.
 */
@get:JvmName("getSynologyEmeraldAlias")
val SynologyEmerald get() = synologyEmerald
@get:JvmName("getSynologyAmberAlias")
val SynologyAmber get() = synologyAmber
@get:JvmName("getSynologyRoseAlias")
val SynologyRose get() = synologyRose
